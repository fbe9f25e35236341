/*
 * A callback that RatingState.register calls synchronously, at most once per call.
 */
package rating;

/**
 * Told when a rating prompt is due.
 */
public interface ReadyListener {
    void onReady(ReadyEvent event);
}
