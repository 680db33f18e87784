/*
 * Parcelable carrier that moves a list of Bundles across a Parcel, for example to an
 * UploadBatchesCallback.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class UploadBatches implements Parcelable {
    public static final Creator<UploadBatches> CREATOR = new Creator<UploadBatches>() {
        @Override
        public UploadBatches createFromParcel(Parcel in) {
            // Reads the list back as an ArrayList of Bundles, in the same order writeToParcel
            // wrote it, so these two must change together.
            return new UploadBatches(in.createTypedArrayList(Bundle.CREATOR));
        }

        @Override
        public UploadBatches[] newArray(int size) {
            return new UploadBatches[size];
        }
    };

    public final List<Bundle> batches;

    public UploadBatches(List<Bundle> batches) {
        this.batches = batches;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the list with its length first; createTypedArrayList relies on that layout.
        dest.writeTypedList(batches);
    }

    @Override
    public int describeContents() {
        // 0 declares no file descriptors among the contents.
        return 0;
    }
}
