/*
 * Generic tap callback; ImageListAdapter passes the tapped resource id as the value.
 */
package app.events;

/**
 * Receives a tapped item: its position, its value and whether it is locked.
 */
public interface Dispatcher<T> {
    void dispatch(int position, T value, boolean locked);
}
