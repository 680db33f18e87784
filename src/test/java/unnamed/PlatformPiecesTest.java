/*
 * Robolectric tests that drive platform-facing classes through real framework calls. The
 * line-height test applies a framework text appearance and reads the result back from the view.
 * The binder tests build a request parcel and pass it to UploadBatchesCallbackStub.transact. They
 * then check either the UploadBatches stored into a shared AtomicReference, with a blocked thread
 * woken, or the exception the stub writes into the reply.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.*;
import android.widget.SearchView;
import java.util.Collections;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class PlatformPiecesTest {
    /**
     * Interface descriptor the stub checks first; batchesParcel("other") swaps it out to provoke
     * the SecurityException.
     */
    static final String TOKEN = "com.google.android.gms.measurement.internal.IUploadBatchesCallback";

    @Test
    public void textAppearanceLineHeightReachesView() {
        Context context = RuntimeEnvironment.getApplication();
        // A framework text appearance with android:lineHeight="20sp"; density 1 here.
        int style = context.getResources().getIdentifier("TextAppearance.Toast", "style", "android");
        LineHeightTextView view = new LineHeightTextView(context, null, 0);
        view.setTextAppearance(context, style);
        assertEquals(20, view.getLineHeight());
    }

    /**
     * Writes fields in the order the stub reads them: the descriptor, an int 1 ahead of the
     * parcelable, then the UploadBatches body holding one bundle with k=v.
     */
    private static Parcel batchesParcel(String token) {
        Bundle batch = new Bundle();
        batch.putString("k", "v");
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(token);
        data.writeInt(1);
        new UploadBatches(Collections.singletonList(batch)).writeToParcel(data, 0);
        return data;
    }

    @Test
    public void uploadBatchesTransactionStoresAndWakesWaiter() throws Exception {
        AtomicReference<Object> ref = new AtomicReference<>();
        UploadBatchesCallbackStub stub = new UploadBatchesCallbackStub(new ServiceOwner(), ref);
        // The waiter counts down while holding ref's monitor, and only wait() releases it. So once
        // await returns, the stub's wake-up cannot arrive before the wait and be lost, which would
        // make waiter.get time out.
        CountDownLatch waiting = new CountDownLatch(1);
        Future<?> waiter = Executors.newSingleThreadExecutor().submit(() -> {
            synchronized (ref) {
                waiting.countDown();
                ref.wait();
            }
            return null;
        });
        waiting.await();
        assertTrue(stub.transact(2, batchesParcel(TOKEN), null, 0));
        waiter.get(5, TimeUnit.SECONDS);
        assertEquals("v", ((UploadBatches) ref.get()).batches.get(0).getString("k"));
        // Transaction code 1 is not handled, so transact returns false and stores nothing.
        assertFalse(stub.transact(1, batchesParcel(TOKEN), null, 0));
    }

    @Test
    public void uploadBatchesRejectsWrongTokenAndLeftoverBytes() throws Exception {
        UploadBatchesCallbackStub stub = new UploadBatchesCallbackStub(new ServiceOwner(), new AtomicReference<>());
        Parcel reply = Parcel.obtain();
        // Failures are written into the reply parcel rather than thrown, and readException
        // rethrows them.
        stub.transact(2, batchesParcel("other"), reply, 0);
        assertThrows(SecurityException.class, reply::readException);
        Parcel data = batchesParcel(TOKEN);
        // A trailing int the stub never reads must make it reject the whole parcel.
        data.writeInt(7);
        stub.transact(2, data, reply = Parcel.obtain(), 0);
        assertThrows(BadParcelableException.class, reply::readException);
    }

    @Test
    public void collapsibleActionWrapperHoldsActionView() {
        SearchView actionView = new SearchView(RuntimeEnvironment.getApplication());
        assertSame(actionView, new CollapsibleActionWrapper(actionView).getChildAt(0));
    }
}
