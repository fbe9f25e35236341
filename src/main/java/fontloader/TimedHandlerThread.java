/*
 * Runs tasks on one lazily started HandlerThread that stops itself after keepAliveMillis of
 * idleness. postToThread starts the thread when needed, cancels any pending quit and sends the
 * task as message 1. runAndScheduleQuit runs the task and re-arms a delayed message 0, and
 * quitIfIdle stops the thread if no task is queued. The field lock guards thread and handler
 * across these steps. callWithTimeout blocks for a result, while callAsync replies later through
 * the caller's Handler.
 */
package fontloader;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class TimedHandlerThread {

    private final String threadName;

    private final int threadPriority;

    private final int keepAliveMillis;

    private int startCount;

    private final Object lock = new Object();

    private Handler handler;

    private HandlerThread thread;

    private Handler.Callback callback =  new MessageCallback(this);

    /**
     * @param keepAliveMillis After the background thread has no active tasks, it will sleep
     *                        for keepAliveMillis before stopping itself.
     */
    public TimedHandlerThread(String threadName, int threadPriority,
                              int keepAliveMillis) {
        this.threadName = threadName;
        this.threadPriority = threadPriority;
        this.keepAliveMillis = keepAliveMillis;
        this.startCount = 0;
    }

    /**
     * Runs on the worker for each message 1. The task runs outside lock so other threads can post
     * meanwhile. Afterwards any earlier quit message is replaced by one due keepAliveMillis after
     * this task ended.
     */
    final void runAndScheduleQuit(Runnable task) {
        task.run();
        synchronized (lock) {
            handler.removeMessages(0);
            handler.sendMessageDelayed(
                    handler.obtainMessage(0),
                    keepAliveMillis);
        }
    }

    final void quitIfIdle() {
        synchronized (lock) {
            // A queued task means work arrived after the quit was scheduled, so the thread is
            // kept. Otherwise both fields are nulled and the next post starts a fresh thread.
            if (!handler.hasMessages(1)) {
                thread.quit();
                thread = null;
                handler = null;
            }
        }
    }

    private void postToThread(Runnable task) {
        synchronized (lock) {
            if (thread == null) {
                thread = new HandlerThread(threadName, threadPriority);
                thread.start();
                handler = new Handler(thread.getLooper(), callback);
                startCount++;
            }
            // Dropping message 0 stops an old idle timer from quitting the thread while this task
            // waits in the queue.
            handler.removeMessages(0);
            handler.sendMessage(handler.obtainMessage(1, task));
        }
    }

    public <T> T callWithTimeout(Callable<T> callable, int timeout)
            throws InterruptedException {
        ReentrantLock lock = new ReentrantLock();
        Condition condition = lock.newCondition();
        AtomicReference<T> reference = new AtomicReference<>();
        AtomicBoolean running = new AtomicBoolean(true);
        postToThread(new CallWithResultTask(this, reference,
                callable, lock, running,
                condition));
        lock.lock();
        try {
            // The task may finish before this thread takes the lock. Its signal then had no
            // waiter, so the flag is checked first.
            if (!running.get()) {
                return reference.get();
            }
            long waitNanos = TimeUnit.MILLISECONDS.toNanos(timeout);
            do {
                try {
                    // awaitNanos returns the time left, so a spurious wakeup waits only for the
                    // remainder. After an interrupt the wait restarts with the same remaining
                    // time.
                    waitNanos = condition.awaitNanos(waitNanos);
                } catch (InterruptedException ie) {}
                if (!running.get()) {
                    return reference.get();
                }
            } while (waitNanos > 0L);
            // The timeout has passed with the task still running; the task is not cancelled and
            // may finish later.
            throw new InterruptedException("timeout");
        } finally {
            lock.unlock();
        }
    }

    public <T> void callAsync(Callable<T> callable, ResultCallback<T> callback) {
        // new Handler() binds to the calling thread's Looper, so callAsync needs a thread that has
        // one.
        Handler callerHandler = new Handler();
        postToThread(new ReplyTask(this, callable,
                callerHandler, callback));
    }
}
