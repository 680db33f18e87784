/*
 * Runnable whose type picks an action; only type 9 does anything.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.torlavel.mubaiworldapp.MainActivity;

/**
 * Type 9 opens MainActivity and finishes the splash.
 */
public final class DispatchRunnable implements Runnable {
    public final byte type;
    public final Activity activity;

    public DispatchRunnable(Activity activity, byte type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (type) {
            case 9:
                activity.startActivity(new Intent(activity, MainActivity.class));
                // Finishing after the start takes this activity off the back stack, so pressing
                // back in MainActivity does not return to it.
                activity.finish();
        }
    }
}
