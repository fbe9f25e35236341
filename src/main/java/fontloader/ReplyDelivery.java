/*
 * Pairs a ReplyTask with its result, so the result can be posted to a Handler as a Runnable.
 */
package fontloader;

/**
 * Runs on the caller's handler and hands a ReplyTask's result to its callback.
 */
class ReplyDelivery implements Runnable {

    final ReplyTask task;

    final Object result;

    ReplyDelivery(ReplyTask task, Object result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public void run() {
        task.callback.onResult(result);
    }
}
