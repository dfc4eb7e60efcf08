package app.bus;

import java.util.Map;
import java.util.Set;

import event.EventType;
import event.Producer;
import event.Subscriber;

/**
 * Finder helps to fetch all the Subscribers and Producers
 */
public interface Finder {

    Map<EventType, Set<Subscriber>> findSubscribers(Object listener);

    Map<EventType, Producer> findProducers(Object listener);

    /**
     * The default finder delegates to AnnotationScanner. Its results therefore share the per-class
     * caches and throw the same IllegalArgumentExceptions for malformed annotated methods.
     */
    Finder DEFAULT = new Finder() {

        @Override
        public Map<EventType, Set<Subscriber>> findSubscribers(Object listener) {
            return AnnotationScanner.findSubscribers(listener);
        }

        @Override
        public Map<EventType, Producer> findProducers(Object listener) {
            return AnnotationScanner.findProducers(listener);
        }
    };
}
