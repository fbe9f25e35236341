/*
 * Hands one TypefaceResult to every callback queued under a key in
 * FontRequestQueue.pendingCallbacks. The list is removed under pendingLock first, so each queued
 * list is delivered once.
 */
package fontloader;

import java.util.ArrayList;

final class CallbackDispatcher implements ResultCallback<TypefaceResult> {

    final String key;

    CallbackDispatcher(String key) {
        this.key = key;
    }

    @Override
    public void onResult(TypefaceResult result) {
        ArrayList<ResultCallback<TypefaceResult>> callbacks;
        synchronized (FontRequestQueue.pendingLock) {
            callbacks = FontRequestQueue.pendingCallbacks.get(key);
            if (callbacks == null) {
                return;
            }
            FontRequestQueue.pendingCallbacks.remove(key);
        }
        // The callbacks run after pendingLock is released, so a callback that takes that lock does
        // not block here.
        int i = 0;
        for (; i < callbacks.size(); i++) {
            callbacks.get(i).onResult(result);
        }
    }
}
