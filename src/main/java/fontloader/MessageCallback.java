package fontloader;

import android.os.Handler;
import android.os.Message;

/**
 * Routes the worker thread's messages back to TimedHandlerThread. A what of 0 is the delayed
 * idle-quit check. A what of 1 carries a Runnable to run, after which that check is armed again.
 */
class MessageCallback implements Handler.Callback {

    final TimedHandlerThread owner;

    MessageCallback(TimedHandlerThread owner) {
        this.owner = owner;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                owner.quitIfIdle();
                break;
            case 1:
                owner.runAndScheduleQuit((Runnable)msg.obj);
                break;
        }
        return true;
    }
}
