/*
 * Binder stub for the upload-batches callback. It accepts only transaction code 2, reads an
 * UploadBatches parcelable, and hands it over by storing it in the shared AtomicReference and
 * waking any thread waiting on that reference's monitor.
 */
package unnamed;

import android.os.Parcel;

import java.util.concurrent.atomic.AtomicReference;

public final class UploadBatchesCallbackStub extends BinderStub implements UploadBatchesCallback {
    public final AtomicReference resultRef;
    public final ServiceOwner owner;

    public UploadBatchesCallbackStub(ServiceOwner owner, AtomicReference resultRef) {
        super("com.google.android.gms.measurement.internal.IUploadBatchesCallback");
        this.owner = owner;
        this.resultRef = resultRef;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        if (code != 2) {
            // Returning false for other codes reports the transaction as not handled here.
            return false;
        }

        UploadBatches uploadBatches = (UploadBatches) ParcelHelper.readParcelable(data, UploadBatches.CREATOR);
        // Checks that the parcel holds no unread data after the single parcelable.
        ParcelHelper.checkFullyRead(data);

        onBatches(uploadBatches);

        return true;
    }

    @Override
    public final void onBatches(UploadBatches uploadBatches) {
        // The value is set and notifyAll is called inside the same monitor, so a waiter that
        // checks resultRef under that lock cannot miss the result.
        synchronized (resultRef) {
            owner.logger().verbose.log(uploadBatches.batches.size(), "[sgtm] Got upload batches from service. count");
            resultRef.set(uploadBatches);
            resultRef.notifyAll();
        }
    }
}
