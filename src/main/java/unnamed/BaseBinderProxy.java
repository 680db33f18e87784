/*
 * Client-side binder wrapper holding the remote IBinder, a calling package name and a log level.
 * asBinder returns that remote binder unchanged.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public class BaseBinderProxy implements IInterface {
    public final IBinder remote;
    public final String callingPackage;
    public final byte logLevel;

    public BaseBinderProxy(IBinder remote, String callingPackage, byte logLevel) {
        this.remote = remote;
        this.callingPackage = callingPackage;
        this.logLevel = logLevel;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
