/*
 * Lookup contract for the bus: given a listener object, it returns that listener's subscriber and
 * producer entries keyed by event type. DEFAULT hands both calls to AnnotationScanner, so its
 * results come from that class's per-class cache.
 */
package app.bus;

import java.util.Map;
import java.util.Set;

import com.hwangjr.rxbus.entity.EventType;
import com.hwangjr.rxbus.entity.ProducerEvent;
import com.hwangjr.rxbus.entity.SubscriberEvent;

/**
 * Finder helps to fetch all the Subscribers and Producers
 */
public interface Finder {

    Map<EventType, Set<SubscriberEvent>> findSubscribers(Object listener);

    Map<EventType, ProducerEvent> findProducers(Object listener);

    Finder DEFAULT = new Finder() {

        @Override
        public Map<EventType, Set<SubscriberEvent>> findSubscribers(Object listener) {
            return AnnotationScanner.findSubscribers(listener);
        }

        @Override
        public Map<EventType, ProducerEvent> findProducers(Object listener) {
            return AnnotationScanner.findProducers(listener);
        }
    };
}
