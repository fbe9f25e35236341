/*
 * Holds process-wide static state shared by every font request: a lock object and the callbacks
 * awaiting each key's TypefaceResult.
 */
package fontloader;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Callbacks waiting for a font, by request key, guarded by pendingLock.
 */
final class FontRequestQueue {

    static final Object pendingLock = new Object();

    static final HashMap<String, ArrayList<ResultCallback<TypefaceResult>>> pendingCallbacks = new HashMap<>();
}
