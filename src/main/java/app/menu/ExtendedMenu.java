/*
 * Marker interface that adds nothing to Android's Menu.
 */
package app.menu;

import android.view.Menu;

public interface ExtendedMenu extends Menu {
}
