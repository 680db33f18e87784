package unnamed;

import androidx.appcompat.widget.ActionBarOverlayLayout;

/**
 * Type 0 animates the action bar to translationY 0. Any other value moves it up by its own height.
 * Both halt the running animation first and store the new animator in its place.
 */
public final class AnimatorRunnable implements Runnable {
    public final byte type;
    public final ActionBarOverlayLayout layout;

    public AnimatorRunnable(ActionBarOverlayLayout actionBarOverlayLayout, byte type) {
        this.type = type;
        this.layout = actionBarOverlayLayout;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                layout.haltActionBarHideOffsetAnimations();
                layout.currentActionBarTopAnimator = layout.actionBarTop.animate().translationY(0.0f).setListener(layout.topAnimatorListener);
                return;
            default:
                layout.haltActionBarHideOffsetAnimations();
                layout.currentActionBarTopAnimator = layout.actionBarTop.animate().translationY(-layout.actionBarTop.getHeight()).setListener(layout.topAnimatorListener);
                return;
        }
    }
}
