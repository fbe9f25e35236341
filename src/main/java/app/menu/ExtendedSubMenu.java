/*
 * Joins Android's SubMenu with ExtendedMenu without declaring new methods.
 */
package app.menu;

import android.view.SubMenu;

public interface ExtendedSubMenu extends SubMenu, ExtendedMenu {
}
