/*
 * The kinds of change a StickerState records: new, add and delete.
 */
package com.elvelin.stickereditor.editing.sticker;

public enum StickerAction {
    NEW,
    ADD,
    DELETE
}
