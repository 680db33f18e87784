/*
 * Abstract pair of setters; the subclasses apply them through decor view flags or the window's
 * insets controller.
 */
package unnamed;

/**
 * Sets the system bars' icon colours: true gives dark icons, for a light bar.
 */
public abstract class SystemBarsController {

    public abstract void setLightStatusBars(boolean light);

    public abstract void setLightNavigationBars(boolean light);
}
