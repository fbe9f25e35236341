/*
 * Receives the text the user typed; each implementation decides what follows.
 */
package com.elvelin.stickereditor.editing;

public interface TextCallback {
	void onText(String text);
}
