/*
 * An immutable value that RatingState.register builds with the launch count it read.
 */
package rating;

/**
 * Says that a rating prompt is due, after the given number of counted launches.
 */
public class ReadyEvent {

    public final int launches;

    public ReadyEvent(int launches) {
        this.launches = launches;
    }
}
