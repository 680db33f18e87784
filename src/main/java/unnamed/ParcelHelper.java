/*
 * Parcel helpers: a nullable parcelable is read after an int presence marker, and checkFullyRead
 * confirms that no bytes remain.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelHelper {
    public static Object readParcelable(Parcel p, Parcelable.Creator creator) {
        // A zero marker means null, and nothing more is read.
        return p.readInt() != 0 ? creator.createFromParcel(p) : null;
    }

    public static void checkFullyRead(Parcel p) {
        if (p.dataAvail() > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + p.dataAvail());
        }
    }
}
