package androidx.appcompat.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

/**
 * Stand-in for appcompat's layout holding the action bar and its show/hide animation: a served
 * appcompat keeps these members package-private, out of the files' reach.
 */
public class ActionBarOverlayLayout extends FrameLayout {
    public View actionBarTop;
    public ViewPropertyAnimator currentActionBarTopAnimator;
    public final Animator.AnimatorListener topAnimatorListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animator) {
            currentActionBarTopAnimator = null;
        }
    };

    public ActionBarOverlayLayout(Context context) {
        super(context);
    }

    /**
     * Only cancels the animator; appcompat's version also removes its posted hide-offset
     * runnables.
     */
    public void haltActionBarHideOffsetAnimations() {
        if (this.currentActionBarTopAnimator != null) {
            this.currentActionBarTopAnimator.cancel();
        }
        this.currentActionBarTopAnimator = null;
    }
}
