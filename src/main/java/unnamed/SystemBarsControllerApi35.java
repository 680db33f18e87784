package unnamed;

import android.view.Window;

/**
 * Keeps its parent's behaviour exactly; it adds only a constructor that passes the window on.
 */
public final class SystemBarsControllerApi35 extends SystemBarsControllerApi30 {

    public SystemBarsControllerApi35(Window window) {
        super(window);
    }
}
