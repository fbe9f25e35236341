/*
 * Declares a fluent dialog API: every setter returns the builder so that calls chain, and show or
 * dismiss ends the chain. Subclasses implement only the String, Drawable and boolean setters. The
 * int overloads look resources up through the stored context and delegate, so they return whatever
 * the abstract setter returns.
 */
package app.alert;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * A dialog built by chained setters. The int overloads resolve resources and call the String or
 * Drawable setters.
 */
public abstract class AlertBuilder {

    protected final Context context;

    public AlertBuilder(Context context) {
        this.context = context;
    }

    public abstract AlertBuilder setTitle(String text);

    public abstract AlertBuilder setContentText(String text);

    public abstract AlertBuilder setCancelText(String text);

    public abstract AlertBuilder setConfirmText(String text);

    public abstract AlertBuilder setImage(Drawable drawable);

    public abstract AlertBuilder setShowCancel(boolean show);

    public abstract AlertBuilder setCancelListener(DialogClickListener cancelAction);

    public abstract AlertBuilder setConfirmListener(ConfirmListener confirmAction);

    public abstract void show();

    public abstract void dismiss();

    public AlertBuilder setTitle(int resId) {
        return setTitle(context.getString(resId));
    }

    public AlertBuilder setContentText(int resId) {
        return setContentText(context.getString(resId));
    }

    public AlertBuilder setCancelText(int resId) {
        return setCancelText(context.getString(resId));
    }

    public AlertBuilder setConfirmText(int resId) {
        return setConfirmText(context.getString(resId));
    }

    public AlertBuilder setImageResource(int resId) {
        // An unknown id throws Resources.NotFoundException here, as getString does in the
        // overloads above.
        return setImage(context.getResources().getDrawable(resId));
    }
}
