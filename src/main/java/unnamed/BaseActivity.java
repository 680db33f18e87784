/*
 * Abstract Activity base that MainActivity extends; it adds no behaviour.
 */
package unnamed;

import android.app.Activity;

public abstract class BaseActivity extends Activity {
}
