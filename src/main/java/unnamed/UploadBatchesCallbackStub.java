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
            return false;
        }

        UploadBatches parcelable = (UploadBatches) ParcelHelper.readParcelable(data, UploadBatches.CREATOR);
        ParcelHelper.checkFullyRead(data);

        onBatches(parcelable);

        return true;
    }

    @Override
    public final void onBatches(UploadBatches callback) {
        synchronized (resultRef) {
            owner.logger().verbose.log(callback.batches.size(), "[sgtm] Got upload batches from service. count");
            resultRef.set(callback);
            resultRef.notifyAll();
        }
    }
}
