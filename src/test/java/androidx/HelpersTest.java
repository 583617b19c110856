/*
 * Robolectric unit tests for the small helper types: integer progressions, seek points and a
 * constant seek map, the event dispatcher, pending actions and the value supplier. Calls on
 * interfaces are observed through recorder, which logs method names into calls in order.
 */
package androidx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    final List<String> calls = new ArrayList<>();

    /** A T that records the name of each method called on it. */
    <T> T recorder(Class<T> type) {
        // The proxy returns null from every method, so it suits only calls that need no result.
        // All recorders in a test share calls, so their entries interleave in call order.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            this.calls.add(method.getName());
            return null;
        }));
    }

    static List<Integer> all(IntRangeIterator iterator) {
        List<Integer> list = new ArrayList<>();
        iterator.forEachRemaining(list::add);
        return list;
    }

    @Test
    public void progressionsRunForwardBackwardOrNotAtAll() {
        // A progression includes its end when a step lands on it, as in 1, 4, 7 for step 3. A step
        // pointing away from the end yields nothing.
        assertEquals(List.of(1, 4, 7), all(new IntRangeIterator(1, 7, 3)));
        assertEquals(List.of(7, 5, 3), all(new IntRangeIterator(7, 3, -2)));
        assertEquals(List.of(), all(new IntRangeIterator(5, 1, 1)));
        IntRangeIterator iterator = new IntRangeIterator(2, 2, 1);
        // A range of one value yields it once, and a further next throws.
        assertEquals(2, iterator.nextInt());
        assertThrows(NoSuchElementException.class, iterator::next);
    }

    @Test
    public void seekPointsCompareByValueAndPrintOneOrTwoPositions() {
        SeekMap.SeekPoints one = new SeekMap.SeekPoints(new SeekPosition(5, 9));
        // One position and the same position given twice compare equal, and toString prints it
        // only once.
        assertEquals(one, new SeekMap.SeekPoints(new SeekPosition(5, 9), new SeekPosition(5, 9)));
        assertEquals(one.hashCode(), new SeekMap.SeekPoints(new SeekPosition(5, 9)).hashCode());
        assertNotEquals(one, new SeekMap.SeekPoints(new SeekPosition(5, 9), SeekPosition.START));
        assertEquals("[[timeUs=5, position=9]]", one.toString());
        assertEquals("[[timeUs=0, position=0], [timeUs=5, position=9]]", new SeekMap.SeekPoints(SeekPosition.START, new SeekPosition(5, 9)).toString());

        SeekMap map = new SeekMap.ConstantSeekMap(1000, 0);
        assertEquals(1000, map.getDurationUs());
        assertFalse(map.isSeekable());
        // This map is not seekable and gives START for any time; the map built with 64 reports
        // position 64 for time 0.
        assertSame(SeekPosition.START, map.getSeekPoints(500).first);
        assertEquals(new SeekPosition(0, 64), new SeekMap.ConstantSeekMap(1000, 64).getSeekPoints(0).second);
    }

    @Test
    public void eventsArriveOnTheHandlersLooperOnlyWithAListener() {
        PlaybackEventListener listener = recorder(PlaybackEventListener.class);
        new PlaybackEventListener.EventDispatcher(new Handler(Looper.getMainLooper()), listener).dispatchEvent(new DecoderStats());
        // Nothing arrives until the main looper runs, because delivery is posted to the handler.
        assertEquals(List.of(), this.calls);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("onDecoderEnabled"), this.calls);

        // A null listener makes dispatching do nothing, while a null handler is refused when the
        // dispatcher is built.
        new PlaybackEventListener.EventDispatcher(new Handler(Looper.getMainLooper()), null).dispatchEvent(new DecoderStats());
        assertThrows(NullPointerException.class, () -> new PlaybackEventListener.EventDispatcher(null, listener));
    }

    @Test
    public void pendingActionsGoToTheHandlerByWhetherTheValueIsThere() {
        ActionSource source = new ActionSource(recorder(ActionSource.ActionHandler.class));
        MutableLiveData<String> data = new MutableLiveData<>();
        ActionItem item = new ActionItem(data);
        // Before setValue the data holds no value, so the handler gets handleMissing; after it,
        // handlePresent. Each call is preceded by ensureReady.
        new PendingActionRunnable(source, item, recorder(ActionCallback.class)).run();
        data.setValue("ready");
        new PendingActionRunnable(source, item, recorder(ActionCallback.class)).run();
        assertEquals(List.of("ensureReady", "handleMissing", "ensureReady", "handlePresent"), this.calls);
    }

    @Test
    public void provideReadsThroughTheCurrentSupplier() {
        // Each provide goes back to the supplier, so swapping the supplier changes the next
        // result.
        ValueHolder.supplier = () -> () -> "first";
        assertEquals("first", ValueProvider.instance.provide());
        ValueHolder.supplier = () -> () -> "second";
        assertEquals("second", ValueProvider.instance.provide());
    }
}
