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

/**
 * Wraps a platform AccessibilityDelegate. With no argument it uses a shared default instance.
 */
public class AccessibilityDelegateWrapper {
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

    public boolean performAccessibilityAction(View view, int i, Bundle bundle) {
        List list = (List) view.getTag(R.id.tag_accessibility_actions);
        if (list == null) {
            list = Collections.EMPTY_LIST;
        }
        boolean clicked = false;
        // Walks the registered actions up to the one with this id and performs it
        int i2 = 0;
        for (; i2 < list.size() && ((AccessibilityActionWrapper) list.get(i2)).getId() != i; i2++) {
        }
        if (i2 < list.size() && ((AccessibilityActionWrapper) list.get(i2)).perform(view, bundle)) {
            return true;
        }
        // The wrapped delegate is asked next. The clickable-span path runs only if it declines
        // the action, the id is accessibility_action_clickable_span and the bundle is non-null.
        boolean performAccessibilityAction = this.delegate.performAccessibilityAction(view, i, bundle);
        if (performAccessibilityAction || i != R.id.accessibility_action_clickable_span || bundle == null) {
            return performAccessibilityAction;
        }
        // A missing span id reads as -1.
        int i3 = bundle.getInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", -1);
        SparseArray sparseArray = (SparseArray) view.getTag(R.id.tag_accessibility_clickable_spans);
        if (sparseArray != null) {
            WeakReference weakReference = (WeakReference) sparseArray.get(i3);
            if (weakReference != null) {
                // The span is held weakly, so it may already have been cleared. That path returns
                // false.
                ClickableSpan clickableSpan = (ClickableSpan) weakReference.get();
                if (clickableSpan != null) {
                    CharSequence text = view.createAccessibilityNodeInfo().getText();
                    // The span must still appear in the view's current text; otherwise nothing is
                    // clicked. Text that is not Spanned never matches.
                    ClickableSpan[] clickableSpanArr = text instanceof Spanned ? (ClickableSpan[]) ((Spanned) text).getSpans(0, text.length(), ClickableSpan.class) : null;
                    int i4 = 0;
                    while (clickableSpanArr != null && i4 < clickableSpanArr.length) {
                        if (clickableSpan.equals(clickableSpanArr[i4])) {
                            clickableSpan.onClick(view);
                            clicked = true;
                            break;
                        }
                        i4++;
                    }
                }
            }
        }
        // Returns true only when a span's onClick ran.
        return clicked;
    }
}
