/*
 * A two-method callback; onAllLoaded carries no data, only the fact that loading is done.
 */
package promocommon;

import promomodel.PromoApp;

/**
 * Told when a promoted app is tapped and when the grid's icons have loaded.
 */
public interface CrossPromoteListener {
    void onAppClicked(PromoApp app);

    void onAllLoaded();
}
