/*
 * Carries one activity result as a single object, which MainActivity hands to ResultHandler.
 */
package unnamed;

import android.content.Intent;

/**
 * An activity's answer: its result code and the intent that came with it.
 */
public final class ActivityOutcome {
    public final int resultCode;
    public final Intent data;

    public ActivityOutcome(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
