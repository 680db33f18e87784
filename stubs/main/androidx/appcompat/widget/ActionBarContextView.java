package androidx.appcompat.widget;

import android.content.Context;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

/**
 * Stand-in for appcompat's contextual action bar and its visibility animation: a served appcompat
 * keeps these members package-private, out of the files' reach.
 */
public class ActionBarContextView extends FrameLayout {
    /**
     * setVisibility never cancels this animator here, unlike appcompat, which cancels it on a
     * change.
     */
    public ViewPropertyAnimator visibilityAnim;

    public ActionBarContextView(Context context) {
        super(context);
    }

    public static void makeVisible(ActionBarContextView actionBarContextView) {
        actionBarContextView.setVisibility(VISIBLE);
    }

    public static void applyVisibility(ActionBarContextView actionBarContextView, int visibility) {
        actionBarContextView.setVisibility(visibility);
    }
}
