/*
 * Runnable that MainActivity posts on the main looper. Its type decides whether a finished page
 * blocks the error screen.
 */
package unnamed;

import android.view.View;

import com.torlavel.mubaiworldapp.MainActivity;

/**
 * Type 4 shows the error layout. Type 3, the load timeout, shows it only while no page has finished.
 */
public final class ActivityTask implements Runnable {
    public final byte type;
    public final MainActivity activity;

    public ActivityTask(MainActivity activity, byte type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Type 3 leaves the page alone once a load has finished. Type 4 and any other value always
        // show the error.
        if (type == 3 && activity.pageFinished) {
            return;
        }
        activity.layoutError.setVisibility(View.VISIBLE);
        // Also stops the refresh spinner and hides progress, so the error screen never sits under
        // a loading state.
        activity.swipeRefreshLayout.setRefreshing(false);
        activity.finishLoading();
    }
}
