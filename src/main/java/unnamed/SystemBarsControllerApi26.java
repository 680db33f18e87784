package unnamed;

import android.view.View;
import android.view.Window;

/**
 * Adds the light navigation bar to the flag-based controller through the inherited setFlag; status
 * bar handling is unchanged from its parent.
 */
public class SystemBarsControllerApi26 extends SystemBarsControllerLegacy {

    public SystemBarsControllerApi26(Window window) {
        super(window);
    }

    @Override
    public void setLightNavigationBars(boolean light) {
        setFlag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, light);
    }
}
