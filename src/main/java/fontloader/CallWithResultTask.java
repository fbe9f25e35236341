/*
 * Runs a Callable on the worker thread for TimedHandlerThread.callWithTimeout. It stores the
 * result, then clears the shared running flag and signals the condition the waiting caller sleeps
 * on.
 */
package fontloader;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

class CallWithResultTask implements Runnable {

    final TimedHandlerThread owner;

    final AtomicReference result;

    final Callable callable;

    final ReentrantLock lock;

    final AtomicBoolean running;

    final Condition done;

    CallWithResultTask(TimedHandlerThread owner, AtomicReference result,
            Callable callable, ReentrantLock lock, AtomicBoolean running,
            Condition done) {
        this.owner = owner;
        this.result = result;
        this.callable = callable;
        this.lock = lock;
        this.running = running;
        this.done = done;
    }

    @Override
    public void run() {
        try {
            // An exception from the callable is swallowed, so the reference keeps its earlier
            // value (null as callWithTimeout creates it).
            result.set(callable.call());
        } catch (Exception e) {
        }
        lock.lock();
        try {
            // Running is cleared under the lock before signal, even after a failed call. This lets
            // the waiter tell a finished task from a spurious or timed-out wakeup.
            running.set(false);
            done.signal();
        } finally {
            lock.unlock();
        }
    }
}
