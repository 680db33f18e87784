/*
 * Runnable that applies an action, picked by a byte code, to a view.
 */
package unnamed;

import android.view.View;

/**
 * Type 1 settles the view back to its own size.
 */
public final class ViewDispatchRunnable implements Runnable {
    public final byte type;
    public final View view;

    public ViewDispatchRunnable(View view, byte type) {
        this.type = type;
        this.view = view;
    }

    @Override
    public final void run() {
        // Codes other than 1 match no case, so run does nothing for them.
        switch (type) {
            case 1:
                // Animates to scale 1 on both axes over 150 ms from the current scale.
                view.animate().scaleX(1f).scaleY(1f).setDuration(150).start();
        }
    }
}
