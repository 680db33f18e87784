/*
 * Turns the two light-bar switches into the matching appearance bits of the window's insets
 * controller.
 */
package unnamed;

import android.view.Window;
import android.view.WindowInsetsController;

/**
 * Through the window's insets controller.
 */
public class SystemBarsControllerApi30 extends SystemBarsController {
    public final Window window;

    public SystemBarsControllerApi30(Window window) {
        this.window = window;
    }

    @Override
    public void setLightStatusBars(boolean light) {
        setAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, light);
    }

    @Override
    public void setLightNavigationBars(boolean light) {
        setAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, light);
    }

    private void setAppearance(int appearance, boolean on) {
        // The second argument is the mask, so only this one bit changes: on passes the bit to set
        // it, off passes 0 to clear it, and the other bar's bit stays as it was.
        window.getInsetsController().setSystemBarsAppearance(on ? appearance : 0, appearance);
    }
}
