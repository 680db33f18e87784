/*
 * Plain JUnit tests for value classes. They cover flag constants and their defaults, and a
 * provider whose mode byte picks the model it creates. They also cover offset windows over
 * CompactList, a supplier that keeps one instance, and an invoker that forwards a Throwable to a
 * handler and compares by that handler.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.List;

import org.junit.Test;

public class ValuePiecesTest {
    /**
     * Fixed five-item list whose window is the whole array, start 0 and end 5, so subList offsets
     * can be checked against known letters.
     */
    static final class Letters extends CompactList {
        final Object[] items = {"a", "b", "c", "d", "e"};

        public Object get(int i) { return items[i]; }
        public int size() { return items.length; }
        public int getStart() { return 0; }
        public int getEnd() { return items.length; }
        public Object[] internalArray() { return items; }
    }

    @Test
    public void flagsHoldNamesAndDefaults() {
        FlagValue f = (FlagValue) ExperimentFlags.experimentReportingFlag;
        assertEquals("measurement.experiment.enable_phenotype_experiment_reporting", f.name);
        assertEquals(true, f.defaultValue);
        assertEquals("measurement.gmscore_client_telemetry", GmscoreFlags.TELEMETRY_FLAG.name);
        assertEquals(false, GmscoreFlags.TELEMETRY_FLAG.defaultValue);
        assertEquals("measurement.set_default_event_parameters_propagate_clear.client.dev",
                MeasurementFlags.CLIENT_DEV_FLAG.name);
    }

    @Test
    public void factoryProviderPicksModelByMode() {
        assertTrue(((FlagModel) new FactoryProvider((byte) 0).create(Object.class)).flag);
        assertTrue(new FactoryProvider((byte) 1).create(Object.class) instanceof PlainModel);
    }

    @Test
    public void subListIsABoundedCheckedWindow() {
        CompactList sub = new Letters().subList(1, 4);
        assertEquals(List.of("b", "c", "d"), sub);
        // Indices of inner are relative to sub: sub starts at 1, so inner's 1..3 covers backing
        // 2..4, giving c, d and a start of 2.
        CompactList inner = sub.subList(1, 3);
        assertEquals(List.of("c", "d"), inner);
        assertEquals(2, inner.getStart());
        assertThrows(IndexOutOfBoundsException.class, () -> sub.get(3));
        assertThrows(IndexOutOfBoundsException.class, () -> sub.get(-1));
        // Bounds come from the window, not the array: end 4 exceeds sub's size 3 even though the
        // backing array has an index 4.
        assertThrows(IndexOutOfBoundsException.class, () -> sub.subList(2, 4));
        assertThrows(IndexOutOfBoundsException.class, () -> sub.subList(2, 1));
        assertThrows(IndexOutOfBoundsException.class, () -> sub.subList(-1, 1));
    }

    @Test
    public void singletonSupplierSuppliesOneValue() {
        Object value = SingletonSupplier.INSTANCE.get();
        assertTrue(value instanceof SuppliedValue);
        assertSame(value, SingletonSupplier.INSTANCE.get());
    }

    @Test
    public void throwableInvokerCallsHandler() {
        Throwable[] got = new Throwable[1];
        ThrowableHandler handler = t -> got[0] = t;
        ThrowableInvoker invoker = new ThrowableInvoker(handler);
        Throwable error = new Throwable();
        // invoke passes the Throwable to the handler and returns the shared unit value.
        assertSame(UnitValue.INSTANCE, invoker.invoke(error));
        assertSame(error, got[0]);
        ThrowableInvoker same = new ThrowableInvoker(handler);
        // Invokers over the same handler are equal and hash alike; a different handler makes them
        // unequal.
        assertEquals(invoker, same);
        assertEquals(invoker.hashCode(), same.hashCode());
        assertNotEquals(invoker, new ThrowableInvoker((ThrowableHandler) t -> { }));
        assertEquals("function invoke (Kotlin reflection is not available)", invoker.toString());
    }
}
