/*
 * Runs a Callable on the worker thread, then posts a ReplyDelivery holding this task and the
 * result to the Handler captured on the caller's thread.
 */
package fontloader;

import android.os.Handler;

import java.util.concurrent.Callable;

class ReplyTask implements Runnable {

    final TimedHandlerThread owner;

    final Callable callable;

    final Handler handler;

    final ResultCallback callback;

    ReplyTask(TimedHandlerThread owner, Callable callable,
              Handler handler, ResultCallback callback) {
        this.owner = owner;
        this.callable = callable;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The value stays null when the callable throws, so a reply is still posted and the
        // failure arrives as a null result.
        Object result = null;
        try {
            result = callable.call();
        } catch (Exception e) {
        }
        handler.post(new ReplyDelivery(this, result));
    }
}
