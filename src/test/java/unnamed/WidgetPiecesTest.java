/*
 * Robolectric tests for view helpers. An accessibility delegate wrapper is checked on its
 * clickable-span, custom-action and fallthrough paths. An overlay layout is animated by
 * AnimatorRunnable while the looper clock is advanced. A contextual action bar's callback is taken
 * through start, end and cancel. Finally, a drawable made from a wrapped ConstantState must report
 * invalidation as itself.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.drawable.*;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.util.SparseArray;
import android.view.View;
import android.widget.*;
import androidx.appcompat.widget.*;
import com.torlavel.mubaiworldapp.R;
import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WidgetPiecesTest {
    @Test
    public void spanActionClicksSpanOthersGoToDelegate() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        View[] clicked = new View[1];
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                clicked[0] = widget;
            }
        };
        SpannableString text = new SpannableString("link");
        text.setSpan(span, 0, 4, 0);
        view.setText(text);
        // Spans are found by id through this tag: a SparseArray of weak references, keyed by the
        // id that the action's bundle carries, 7 here.
        SparseArray<Object> spans = new SparseArray<>();
        spans.put(7, new WeakReference<>(span));
        view.setTag(R.id.tag_accessibility_clickable_spans, spans);
        // The wrapper's helper is what gets installed on the view; actions it does not handle
        // itself fall through to the wrapped delegate, which accepts only 99.
        view.setAccessibilityDelegate(new AccessibilityDelegateWrapper(new View.AccessibilityDelegate() {
            @Override
            public boolean performAccessibilityAction(View host, int action, Bundle args) {
                return action == 99;
            }
        }).helper);
        Bundle args = new Bundle();
        args.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", 7);
        assertTrue(view.performAccessibilityAction(R.id.accessibility_action_clickable_span, args));
        assertSame(view, clicked[0]);
        assertTrue(view.performAccessibilityAction(99, null));
        View[] performed = new View[1];
        // Custom actions are read from this tag; id 5 runs the wrapper's lambda with the host
        // view.
        view.setTag(R.id.tag_accessibility_actions, java.util.Arrays.asList(
                new AccessibilityActionWrapper(5, (host, bundle) -> (performed[0] = host) != null)));
        assertTrue(view.performAccessibilityAction(5, null));
        assertSame(view, performed[0]);
    }

    @Test
    public void scrollViewBuildsOnItsContext() {
        SelectableScrollView view = new SelectableScrollView(RuntimeEnvironment.getApplication()) {
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {}

            public void onNothingSelected(AdapterView<?> parent) {}
        };
        assertSame(RuntimeEnvironment.getApplication(), view.getContext());
    }

    @Test
    public void runnableShowsAndHidesBar() {
        // Once the activity is set up and the looper idled, the layout is attached and laid out,
        // so the bar's 40 px height is known before any animation starts.
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        ActionBarOverlayLayout layout = new ActionBarOverlayLayout(act);
        layout.actionBarTop = new View(act);
        layout.addView(layout.actionBarTop, new FrameLayout.LayoutParams(100, 40));
        act.setContentView(layout);
        ShadowLooper.idleMainLooper();
        // Mode byte 1 hides the bar by moving it up its own height, so 40 gives -40; mode 0 brings
        // it back to 0. Advancing the looper one second lets each animation finish.
        new AnimatorRunnable(layout, (byte) 1).run();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(-40f, layout.actionBarTop.getTranslationY(), 0f);
        new AnimatorRunnable(layout, (byte) 0).run();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0f, layout.actionBarTop.getTranslationY(), 0f);
    }

    @Test
    public void endAppliesFinalVisibilityUnlessCancelled() {
        ActionBarContextView view = new ActionBarContextView(RuntimeEnvironment.getApplication());
        view.setVisibility(View.GONE);
        // The view starts GONE; onStart shows it and onEnd applies finalVisibility, but after
        // onCancel, onEnd leaves the visibility as it is.
        ContextModeCallback cb = new ContextModeCallback(view);
        cb.finalVisibility = View.GONE;
        cb.onStart();
        assertEquals(View.VISIBLE, view.getVisibility());
        cb.onEnd();
        assertEquals(View.GONE, view.getVisibility());
        cb.onStart();
        cb.onCancel();
        cb.onEnd();
        assertEquals(View.VISIBLE, view.getVisibility());
    }

    @Test
    public void newDrawableForwardsInvalidation() {
        Drawable.ConstantState state = new ColorDrawable().getConstantState();
        // newDrawable wraps a fresh drawable from the state; its invalidations must reach the
        // callback with the wrapper, not the inner drawable, as who.
        WrappedDrawable w = (WrappedDrawable) new DrawableStateWrapper(state).newDrawable();
        Drawable[] seen = new Drawable[1];
        w.setCallback(new Drawable.Callback() {
            public void invalidateDrawable(Drawable who) {
                seen[0] = who;
            }

            public void scheduleDrawable(Drawable who, Runnable what, long when) {}

            public void unscheduleDrawable(Drawable who, Runnable what) {}
        });
        w.drawable.invalidateSelf();
        assertSame(w, seen[0]);
    }
}
