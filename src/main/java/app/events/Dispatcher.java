package app.events;

/**
 * Receives a tapped item: its tag, its value and whether it is locked.
 */
public interface Dispatcher<T> {
    void dispatch(int tag, T value, boolean locked);
}
