/*
 * Binder proxy that passes the remote binder, calling package and log level to BaseBinderProxy and
 * exposes it as a RemoteService.
 */
package unnamed;

import android.os.IBinder;

public final class BinderProxy extends BaseBinderProxy implements RemoteService {
  public BinderProxy(IBinder remote, String callingPackage, byte logLevel) {
    super(remote, callingPackage, logLevel);
  }
}
