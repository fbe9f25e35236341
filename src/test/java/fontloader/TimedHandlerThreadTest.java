/*
 * Exercises TimedHandlerThread and the font result path under Robolectric's paused main looper. A
 * worker thread is reused while it lives and replaced once it ends, and a call that outlives its
 * limit fails. Queued font callbacks hear a dispatched result once, and bad results become failure
 * codes.
 */
package fontloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import fontcallbacks.FontRequestCallback;

@RunWith(RobolectricTestRunner.class)
public class TimedHandlerThreadTest {

    @Test
    public void callsRunOnTheWorkerAndRepliesOnTheCallersLooper() throws Exception {
        TimedHandlerThread worker = new TimedHandlerThread("fonts", 0, 100);
        final List<Object> replies = new ArrayList<>();
        // The reply, which is the worker's own looper, reaches replies only when the main looper
        // runs.
        worker.callAsync(() -> Looper.myLooper(), replies::add);
        Thread first = worker.callWithTimeout(Thread::currentThread, 1000);
        assertNotSame(Thread.currentThread(), first);
        // The reply waits on the paused main looper, so nothing has arrived yet.
        assertEquals(0, replies.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, replies.size());
        assertNotSame(Looper.getMainLooper(), replies.get(0));

        // While the worker lives, calls reuse its thread.
        assertSame(first, worker.callWithTimeout(Thread::currentThread, 1000));
        // The worker schedules its quit check just after replying, so the clock moves on until
        // that check has run.
        for (int i = 0; i < 50 && first.isAlive(); i++) {
            // Each round moves the clock 200 ms and gives the thread 20 ms to end, and the 50
            // rounds bound the wait.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            first.join(20);
        }
        // After the old thread ends, the next call starts a new one.
        assertNotSame(first, worker.callWithTimeout(Thread::currentThread, 1000));
    }

    @Test
    public void aCallPastItsTimeoutThrows() throws Exception {
        TimedHandlerThread worker = new TimedHandlerThread("fonts", 0, 100);
        try {
            // The task sleeps 500 ms against a 50 ms limit.
            worker.callWithTimeout(() -> {
                Thread.sleep(500);
                return 1;
            }, 50);
            fail();
        } catch (InterruptedException expected) {
            assertEquals("timeout", expected.getMessage());
        }
    }

    @Test
    public void pendingCallbacksGetTheTypefaceOnceAndFailuresTheirCode() {
        final List<String> heard = new ArrayList<>();
        FontRequestCallback callback = new FontRequestCallback() {
            @Override
            public void onFontRetrieved(Typeface typeface, Handler handler) {
                heard.add("font " + (typeface == Typeface.DEFAULT));
            }

            @Override
            public void onFontFailed(int reason, Handler handler) {
                heard.add("failed " + reason);
            }
        };
        ArrayList<ResultCallback<TypefaceResult>> waiting = new ArrayList<>(Arrays.asList(
                new TypefaceResultCallback(callback, null), new TypefaceResultCallback(callback, null)));
        FontRequestQueue.pendingCallbacks.put("sans", waiting);
        new CallbackDispatcher("sans").onResult(new TypefaceResult(Typeface.DEFAULT, 0));
        new CallbackDispatcher("sans").onResult(new TypefaceResult(Typeface.DEFAULT, 0));
        // The second dispatch for "sans" reached no callback, so each callback heard the typeface
        // once.
        assertEquals(Arrays.asList("font true", "font true"), heard);

        heard.clear();
        // A null result counts as failure code 1, while a result without a typeface passes on its
        // own code.
        new TypefaceResultCallback(callback, null).onResult(null);
        new TypefaceResultCallback(callback, null).onResult(new TypefaceResult(null, 3));
        assertEquals(Arrays.asList("failed 1", "failed 3"), heard);
    }
}
