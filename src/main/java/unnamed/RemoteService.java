/*
 * Binder interface with no methods beyond asBinder from IInterface.
 */
package unnamed;

import android.os.IInterface;

public interface RemoteService extends IInterface {
}
