package androidx.appcompat.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

/**
 * Stand-in for the shrunk appcompat that the files call, whose names no served appcompat holds:
 * the layout holding the action bar and its show/hide animation.
 */
public class ActionBarOverlayLayout extends FrameLayout {
    public View l;
    public ViewPropertyAnimator H;
    public final Animator.AnimatorListener I = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animator) {
            H = null;
        }
    };

    public ActionBarOverlayLayout(Context context) {
        super(context);
    }

    public void g() {
        if (this.H != null) {
            this.H.cancel();
        }
        this.H = null;
    }
}
