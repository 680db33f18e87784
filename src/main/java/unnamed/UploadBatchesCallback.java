/*
 * Binder-style interface through which a batch list in UploadBatches can be delivered.
 */
package unnamed;

import android.os.IInterface;

public interface UploadBatchesCallback extends IInterface {
    void onBatches(UploadBatches b);
}
