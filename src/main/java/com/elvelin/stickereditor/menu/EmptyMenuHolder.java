package com.elvelin.stickereditor.menu;

/**
 * Declares no members and has no behaviour.
 */
class EmptyMenuHolder {
}
