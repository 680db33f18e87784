package unnamed;

import androidx.appcompat.widget.ActionBarOverlayLayout;

/**
 * Type 0 animates l to translationY 0. Any other value moves it up by its own height. Both call
 * g() first and store the animator in H.
 */
public final class AnimatorRunnable implements Runnable {
    public final byte type;
    public final ActionBarOverlayLayout layout;

    public AnimatorRunnable(ActionBarOverlayLayout actionBarOverlayLayout, byte b) {
        this.type = b;
        this.layout = actionBarOverlayLayout;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte b = this.type;
        ActionBarOverlayLayout actionBarOverlayLayout = this.layout;
        switch (b) {
            case 0:
                actionBarOverlayLayout.g();
                actionBarOverlayLayout.H = actionBarOverlayLayout.l.animate().translationY(0.0f).setListener(actionBarOverlayLayout.I);
                return;
            default:
                actionBarOverlayLayout.g();
                actionBarOverlayLayout.H = actionBarOverlayLayout.l.animate().translationY(-actionBarOverlayLayout.l.getHeight()).setListener(actionBarOverlayLayout.I);
                return;
        }
    }
}
