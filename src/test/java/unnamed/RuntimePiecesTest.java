/*
 * Robolectric tests for runtime classes: a broadcast receiver that unlocks live AppInstance
 * objects once, the dispatch(int) table of two lite message classes, and a job that records its
 * final state and defers completion until a child finishes.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RuntimePiecesTest {
    /**
     * Records the state passed to afterCompletion, so the test can see when and how a job
     * finished.
     */
    static final class Job extends CoroutineJobBase {
        Object done;

        Job(JobContext context) { super(context, true); }

        @Override
        public void afterCompletion(Object state) { done = state; }
    }

    @Test
    public void broadcastUnlocksInstancesOnce() {
        Context app = RuntimeEnvironment.getApplication();
        app.registerReceiver(new CleanupReceiver(app), new IntentFilter("x"), Context.RECEIVER_EXPORTED);
        AppInstance a = new AppInstance("a"), b = new AppInstance("b");
        app.sendBroadcast(new Intent("x"));
        // Robolectric queues broadcasts on the main looper; idling it delivers them before the
        // asserts.
        ShadowLooper.idleMainLooper();
        assertTrue(a.unlocked && b.unlocked);
        a.unlocked = false;
        app.sendBroadcast(new Intent("x"));
        ShadowLooper.idleMainLooper();
        assertFalse(a.unlocked);
    }

    @Test
    public void messagesDispatchEachMethod() {
        // Expected codes: 1 gives a new instance of the same class, 2 a builder and 3 a
        // MessageInfo over the default instance from 4, 5 the same object each time, 6 the byte 1.
        for (LiteMessage m : new LiteMessage[] {new ConfigMessage(), new ProtoMessage()}) {
            Object def = m.dispatch(4);
            assertSame(m.getClass(), m.dispatch(1).getClass());
            assertSame(def, ((MessageBuilder) m.dispatch(2)).defaultInstance);
            assertSame(def, ((MessageInfo) m.dispatch(3)).defaultInstance);
            assertSame(m.dispatch(5), m.dispatch(5));
            assertEquals((byte) 1, m.dispatch(6));
        }
    }

    @Test
    public void jobCompletesAndWaitsForChild() {
        Job parent = new Job(new JobContext());
        Throwable error = new Exception();
        parent.resumeWith(new FailureResult(error));
        assertSame(error, ((FailedState) parent.done).cause);
        parent = new Job(new JobContext());
        Job child = new Job(parent.getContext());
        // The parent's own result is held back until its child completes, so done stays null here.
        parent.resumeWith("p");
        assertNull(parent.done);
        child.resumeWith("c");
        assertEquals("c", child.done);
        assertEquals("p", parent.done);
    }
}
