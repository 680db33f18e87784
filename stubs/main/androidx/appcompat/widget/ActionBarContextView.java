package androidx.appcompat.widget;

import android.content.Context;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

/**
 * Stand-in for the shrunk appcompat that the files call, whose names no served appcompat holds:
 * the contextual action bar and its visibility animation.
 */
public class ActionBarContextView extends FrameLayout {
    public ViewPropertyAnimator n;

    public ActionBarContextView(Context context) {
        super(context);
    }

    public static void a(ActionBarContextView actionBarContextView) {
        actionBarContextView.setVisibility(VISIBLE);
    }

    public static void b(ActionBarContextView actionBarContextView, int i) {
        actionBarContextView.setVisibility(i);
    }
}
