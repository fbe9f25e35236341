/*
 * Single-method generic callback; ReplyDelivery invokes it with the stored result.
 */
package fontloader;

/**
 * Receives the result of a call run on a TimedHandlerThread.
 */
public interface ResultCallback<T> {
    void onResult(T result);
}
