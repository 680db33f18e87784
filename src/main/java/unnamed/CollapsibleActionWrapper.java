/*
 * Wraps an action view in a frame layout so that it can act as an action view container.
 */
package unnamed;

import android.view.CollapsibleActionView;
import android.view.View;
import android.widget.FrameLayout;

public final class CollapsibleActionWrapper extends FrameLayout implements ActionViewContainer {

    public final CollapsibleActionView actionView;

    public CollapsibleActionWrapper(View actionView) {
        super(actionView.getContext());
      // The cast throws ClassCastException unless the view implements CollapsibleActionView.
      this.actionView = (CollapsibleActionView)actionView;
      this.addView(actionView);
   }
}
