/*
 * Unit tests, run under Robolectric, for how RxBus annotations are scanned. The first test scans a
 * listener with two subscriber methods and one producer. It checks that subscribers are keyed by
 * (tag, event type), that a producer's target is the listener instance itself, and that scanning
 * caches producers by class. The second test passes six classes to fillSubscribers, each with one
 * malformed annotated method. For every one it expects an IllegalArgumentException and no
 * subscriber cache entry.
 */
package app.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.hwangjr.rxbus.annotation.Produce;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.entity.EventType;
import com.hwangjr.rxbus.entity.ProducerEvent;
import com.hwangjr.rxbus.entity.SubscriberEvent;
import com.hwangjr.rxbus.thread.EventThread;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Finder.DEFAULT / AnnotationScanner: a listener's @Subscribe and @Produce methods are found by
 * (tag, event type); malformed annotated methods are rejected.
 */
@RunWith(RobolectricTestRunner.class)
public class AnnotationScannerTest {

    public static class Listener {
        @Subscribe
        public void onText(String text) {
        }

        /**
         * Two tags register this one method twice, as ("a", Integer) and ("b", Integer).
         */
        @Subscribe(thread = EventThread.IO, tags = {@Tag("a"), @Tag("b")})
        public void onNumber(Integer number) {
        }

        /**
         * Keyed by its return type, String, under the default tag.
         */
        @Produce
        public String produceText() {
            return "x";
        }
    }

    /**
     * Expected to be rejected: the subscriber takes two arguments.
     */
    public static class TwoArguments {
        @Subscribe
        public void on(String a, String b) {
        }
    }

    /**
     * Expected to be rejected: the event type is an interface.
     */
    public static class InterfaceEvent {
        @Subscribe
        public void on(Runnable r) {
        }
    }

    /**
     * Expected to be rejected: the subscriber is package-private.
     */
    public static class NotPublic {
        @Subscribe
        void on(String s) {
        }
    }

    /**
     * Expected to be rejected: the producer takes an argument.
     */
    public static class ProducerWithArgument {
        @Produce
        public String produce(String s) {
            return s;
        }
    }

    /**
     * Expected to be rejected: the producer returns nothing.
     */
    public static class VoidProducer {
        @Produce
        public void produce() {
        }
    }

    /**
     * Expected to be rejected: two producers share the same (default tag, String) key.
     */
    public static class TwoProducersOneType {
        @Produce
        public String one() {
            return "1";
        }

        @Produce
        public String two() {
            return "2";
        }
    }

    @Test
    public void findsSubscribersAndProducersByTagAndType() {
        Listener listener = new Listener();
        Map<EventType, Set<SubscriberEvent>> subscribers = Finder.DEFAULT.findSubscribers(listener);
        // Three keys: one for the untagged onText under the default tag, plus one for each of
        // onNumber's two tags.
        assertEquals(3, subscribers.size());
        assertEquals(1, subscribers.get(new EventType("rxbus_default_tag", String.class)).size());
        assertTrue(subscribers.containsKey(new EventType("a", Integer.class)));
        assertTrue(subscribers.containsKey(new EventType("b", Integer.class)));

        Map<EventType, ProducerEvent> producers = Finder.DEFAULT.findProducers(listener);
        assertEquals(1, producers.size());
        // assertSame checks that the producer holds the very listener instance that was scanned.
        assertSame(listener, producers.get(new EventType("rxbus_default_tag", String.class)).getTarget());
        assertTrue(AnnotationScanner.PRODUCERS_CACHE.containsKey(Listener.class));
    }

    @Test
    public void rejectsMalformedMethods() {
        Class<?>[] malformed = {TwoArguments.class, InterfaceEvent.class, NotPublic.class,
                ProducerWithArgument.class, VoidProducer.class, TwoProducersOneType.class};
        for (Class<?> listenerClass : malformed) {
            try {
                AnnotationScanner.fillSubscribers(listenerClass, new HashMap<>());
                // Reached only when no exception was thrown; fail's AssertionError is not an
                // IllegalArgumentException, so it escapes the catch and ends the test.
                fail(listenerClass.getSimpleName() + " accepted");
            } catch (IllegalArgumentException expected) {
            }
            // nothing is cached for a rejected class
            assertFalse(AnnotationScanner.SUBSCRIBERS_CACHE.containsKey(listenerClass));
        }
    }
}
