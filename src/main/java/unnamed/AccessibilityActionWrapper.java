/*
 * Pairs an accessibility action id with an optional Command that perform runs on a view with the
 * action's arguments.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public final class AccessibilityActionWrapper {
    public final int id;
    public final Command command;

    public AccessibilityActionWrapper(int id, Command command) {
        this.id = id;
        this.command = command;
    }

    public int getId() {
        return this.id;
    }

    /** Runs the action's command; an action with none reports failure. */
    public boolean perform(View view, Bundle bundle) {
        return this.command != null && this.command.perform(view, bundle);
    }

    /**
     * Its boolean return is passed back as the action's success.
     */
    public interface Command {
        boolean perform(View view, Bundle bundle);
    }
}
