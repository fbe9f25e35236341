/*
 * Single-method hook that DialogDismissListener runs when an unlock dialog is confirmed.
 */
package com.elvelin.stickereditor.engagement;

public interface UnlockCallback {
    void onUnlock();
}
