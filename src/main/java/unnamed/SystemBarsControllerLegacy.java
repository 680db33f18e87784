/*
 * Applies light-bar requests as bits in the window decor view's system UI visibility.
 */
package unnamed;

import android.view.View;
import android.view.Window;

/**
 * Through the decor view's system UI flags. Before API 26 the navigation bar has no light form.
 */
public class SystemBarsControllerLegacy extends SystemBarsController {
    public final Window window;

    public SystemBarsControllerLegacy(Window window) {
        this.window = window;
    }

    @Override
    public void setLightStatusBars(boolean light) {
        setFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, light);
    }

    @Override
    public void setLightNavigationBars(boolean light) {
    }

    protected final void setFlag(int flag, boolean on) {
        View decor = window.getDecorView();
        // Reads the current flags first so that only this bit changes: with flags F|G, clearing F
        // leaves G, and setting F again gives F|G.
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(on ? flags | flag : flags & ~flag);
    }
}
