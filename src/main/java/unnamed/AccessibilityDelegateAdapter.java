/*
 * Bridges the platform accessibility delegate to AccessibilityDelegateWrapper. Each callback is
 * forwarded with the same view, and each action result goes back unchanged to the platform. Node
 * info is wrapped so the wrapper works with one type.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * The platform delegate that a view holds: hands its calls to the wrapper.
 */
public final class AccessibilityDelegateAdapter extends View.AccessibilityDelegate {
    public final AccessibilityDelegateWrapper wrapper;

    public AccessibilityDelegateAdapter(AccessibilityDelegateWrapper accessibilityDelegateWrapper) {
        this.wrapper = accessibilityDelegateWrapper;
    }

    @Override // android.view.View.AccessibilityDelegate
    public void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        this.wrapper.dispatchInitializeAccessibilityEvent(view, accessibilityEvent);
    }

    @Override // android.view.View.AccessibilityDelegate
    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        // A new NodeInfoWrapper is made on every call. It holds the platform object itself, so
        // anything set through it reaches the node the platform passed in.
        this.wrapper.dispatchInitializeNodeInfo(view, new NodeInfoWrapper(accessibilityNodeInfo));
    }

    @Override // android.view.View.AccessibilityDelegate
    public boolean performAccessibilityAction(View view, int action, Bundle bundle) {
        return this.wrapper.performAccessibilityAction(view, action, bundle);
    }
}
