/*
 * Drawable that forwards its drawing, bounds, alpha, colour filter and opacity to a replaceable
 * inner drawable.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Draws, sizes and colours through an inner drawable, and passes the inner drawable's
 * invalidations on to its own callback.
 */
public final class WrappedDrawable extends Drawable implements Drawable.Callback {
    public Drawable drawable;
    /**
     * Always refers to this object, which is itself the Callback.
     */
    public final Drawable.Callback callback = this;

    public WrappedDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void draw(Canvas canvas) {
        this.drawable.draw(canvas);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // setBounds calls this when the outer bounds change, so the inner drawable is always the
        // same size as this one.
        this.drawable.setBounds(bounds);
    }

    @Override
    public void setAlpha(int alpha) {
        this.drawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.drawable.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Returns the inner drawable's opacity value unchanged, so a drawable that is opaque
        // inside reads as opaque outside.
        return this.drawable.getOpacity();
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        // Ignores who and invalidates the whole of this drawable, so whatever holds it redraws.
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        // Passes the runnable and its time on unchanged, so the inner drawable's animation frames
        // run through the outer callback.
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }
}
