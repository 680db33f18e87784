/*
 * Drawable constant state that passes theme and configuration queries to a wrapped state and
 * returns each new drawable inside a WrappedDrawable. Each newDrawable variant creates the inner
 * drawable from the delegate with the same arguments. It then sets the wrapper's callback as the
 * inner drawable's callback, so the inner drawable's invalidation and scheduling requests reach
 * the wrapper.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class DrawableStateWrapper extends Drawable.ConstantState {
    public final Drawable.ConstantState delegate;

    public DrawableStateWrapper(Drawable.ConstantState constantState) {
        this.delegate = constantState;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final boolean canApplyTheme() {
        return this.delegate.canApplyTheme();
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final int getChangingConfigurations() {
        return this.delegate.getChangingConfigurations();
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable() {
        WrappedDrawable wrapped = new WrappedDrawable(null);
        wrapped.drawable = this.delegate.newDrawable();
        // The callback is set only after the inner drawable is assigned; without it, the inner
        // drawable's redraw requests would reach no one.
        wrapped.drawable.setCallback(wrapped.callback);
        return wrapped;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable(Resources resources) {
        WrappedDrawable wrapped = new WrappedDrawable(null);
        wrapped.drawable = this.delegate.newDrawable(resources);
        wrapped.drawable.setCallback(wrapped.callback);
        return wrapped;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable(Resources resources, Resources.Theme theme) {
        WrappedDrawable wrapped = new WrappedDrawable(null);
        wrapped.drawable = this.delegate.newDrawable(resources, theme);
        wrapped.drawable.setCallback(wrapped.callback);
        return wrapped;
    }
}
