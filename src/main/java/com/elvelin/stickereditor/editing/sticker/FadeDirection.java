/*
 * The two directions a fade can run: in and out.
 */
package com.elvelin.stickereditor.editing.sticker;

public enum FadeDirection {IN, OUT}
