/*
 * Wraps a platform View.AccessibilityDelegate, forwards event and node-info setup to it, and adds
 * custom action handling. performAccessibilityAction first looks in a view tag for a registered
 * action with the requested id, then asks the wrapped delegate. For the clickable-span action it
 * finally clicks a span found through a second view tag. The helper field is an adapter built
 * around this wrapper.
 */
package unnamed;

import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.SparseArray;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.torlavel.mubaiworldapp.R;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

public class AccessibilityDelegateWrapper {
    /**
     * This shared base delegate is used by the no-argument constructor.
     */
    public static final View.AccessibilityDelegate DEFAULT_DELEGATE = new View.AccessibilityDelegate();
    public final View.AccessibilityDelegate delegate;
    public final AccessibilityDelegateAdapter helper;

    public AccessibilityDelegateWrapper() {
        this(DEFAULT_DELEGATE);
    }

    public AccessibilityDelegateWrapper(View.AccessibilityDelegate accessibilityDelegate) {
        this.delegate = accessibilityDelegate;
        this.helper = new AccessibilityDelegateAdapter(this);
    }

    public void dispatchInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        this.delegate.onInitializeAccessibilityEvent(view, accessibilityEvent);
    }

    public void dispatchInitializeNodeInfo(View view, NodeInfoWrapper nodeInfo) {
        this.delegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
    }

    public boolean performAccessibilityAction(View view, int action, Bundle bundle) {
        // The tag holds AccessibilityActionWrapper entries. A view without the tag gets an empty
        // list, so the search finds nothing.
        List list = (List) view.getTag(R.id.tag_accessibility_actions);
        if (list == null) {
            list = Collections.EMPTY_LIST;
        }
        boolean clicked = false;
        // Walks the registered actions up to the one with this id and performs it
        int index = 0;
        for (; index < list.size() && ((AccessibilityActionWrapper) list.get(index)).getId() != action; index++) {
        }
        // Only the first entry with a matching id is tried; if its perform returns false, the
        // action goes to the wrapped delegate.
        if (index < list.size() && ((AccessibilityActionWrapper) list.get(index)).perform(view, bundle)) {
            return true;
        }
        // The wrapped delegate is asked next. The clickable-span path runs only if it declines
        // the action, the id is accessibility_action_clickable_span and the bundle is non-null.
        boolean handled = this.delegate.performAccessibilityAction(view, action, bundle);
        if (handled || action != R.id.accessibility_action_clickable_span || bundle == null) {
            return handled;
        }
        // A missing span id becomes -1, which is then looked up like any other key.
        int spanId = bundle.getInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", -1);
        SparseArray sparseArray = (SparseArray) view.getTag(R.id.tag_accessibility_clickable_spans);
        if (sparseArray != null) {
            // Spans are held weakly, so a span that has been collected resolves to null and
            // nothing is clicked.
            WeakReference weakReference = (WeakReference) sparseArray.get(spanId);
            if (weakReference != null) {
                ClickableSpan clickableSpan = (ClickableSpan) weakReference.get();
                if (clickableSpan != null) {
                    // The span is clicked only if it still appears in the view's current text, so
                    // an id left over from earlier text has no effect.
                    CharSequence text = view.createAccessibilityNodeInfo().getText();
                    ClickableSpan[] clickableSpanArr = text instanceof Spanned ? ((Spanned) text).getSpans(0, text.length(), ClickableSpan.class) : null;
                    int spanIndex = 0;
                    while (clickableSpanArr != null && spanIndex < clickableSpanArr.length) {
                        if (clickableSpan.equals(clickableSpanArr[spanIndex])) {
                            clickableSpan.onClick(view);
                            clicked = true;
                            break;
                        }
                        spanIndex++;
                    }
                }
            }
        }
        return clicked;
    }
}
