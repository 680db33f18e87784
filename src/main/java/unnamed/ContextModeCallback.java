/*
 * Ties an ActionBarContextView's visibility to its animation. onStart makes the view visible and
 * clears suppressed. onCancel sets suppressed, so the following onEnd changes nothing. Otherwise
 * onEnd clears the view's stored animation and applies finalVisibility.
 */
package unnamed;

import androidx.appcompat.widget.ActionBarContextView;

public final class ContextModeCallback implements ViewAnimationCallback {
    public final ActionBarContextView actionBarView;
    public byte finalVisibility;
    public boolean suppressed;

    public ContextModeCallback(ActionBarContextView actionBarContextView) {
        this.actionBarView = actionBarContextView;
        this.suppressed = false;
    }

    @Override // unnamed.ViewAnimationCallback
    public final void onEnd() {
        if (this.suppressed) {
            return;
        }
        this.actionBarView.visibilityAnim = null;
        ActionBarContextView.applyVisibility(this.actionBarView, this.finalVisibility);
    }

    @Override // unnamed.ViewAnimationCallback
    public final void onCancel() {
        this.suppressed = true;
    }

    @Override // unnamed.ViewAnimationCallback
    public final void onStart() {
        ActionBarContextView.makeVisible(this.actionBarView);
        this.suppressed = false;
    }
}
