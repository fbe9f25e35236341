/*
 * Gesture states for sticker touch handling: none, drag, zoom and rotate.
 */
package com.elvelin.stickereditor.editing.sticker;

public enum TouchMode {
    NONE,
    DRAG,
    ZOOM,
    ROTATE
}
