/*
 * Finds a listener class's methods marked with Subscribe or Produce and turns them into event
 * entries bound to one listener instance. findProducers and findSubscribers check a per-class
 * cache first. On a miss they call fillProducers or fillSubscribers, and both of those run
 * scanClass, which fills both kinds of map and stores both in the caches. A scan started by either
 * lookup therefore also fills the other cache for that class. Cached entries hold only the Method
 * and its EventThread, and each lookup wraps them again with the listener it was given.
 */
package app.bus;

import com.hwangjr.rxbus.thread.EventThread;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import com.hwangjr.rxbus.annotation.Produce;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.entity.EventType;
import com.hwangjr.rxbus.entity.ProducerEvent;
import com.hwangjr.rxbus.entity.SubscriberEvent;

/**
 * AnnotationScanner, fill the Producers and Subscribers from registered subscriber
 */
public final class AnnotationScanner {
    /**
     * Per-class producer map keyed by tag and event type, with one method per key. The inner maps
     * are plain HashMaps stored by reference and reused for every later lookup of the class.
     */
    public static final ConcurrentMap<Class<?>, Map<EventType, ThreadedMethod>> PRODUCERS_CACHE =
            new ConcurrentHashMap<Class<?>, Map<EventType, ThreadedMethod>>();

    /**
     * Per-class subscriber map. Unlike producers, one key may hold several methods, and one method
     * appears under every tag it declares.
     */
    public static final ConcurrentMap<Class<?>, Map<EventType, Set<ThreadedMethod>>> SUBSCRIBERS_CACHE =
            new ConcurrentHashMap<Class<?>, Map<EventType, Set<ThreadedMethod>>>();

    /**
     * Builds a new map and new ProducerEvent objects on each call, each pairing a cached method
     * and thread with this listener. A class with no producers yields an empty map.
     */
    public static Map<EventType, ProducerEvent> findProducers(Object listener) {
        Class<?> listenerClass = listener.getClass();
        Map<EventType, ProducerEvent> methods = new HashMap<EventType, ProducerEvent>();
        Map<EventType, ThreadedMethod> flattenedProducers = PRODUCERS_CACHE.get(listenerClass);

        // On a miss, scanClass stores the map it fills in PRODUCERS_CACHE, so the next call for
        // the same class skips reflection.
        if (null == flattenedProducers) {
            flattenedProducers = new HashMap<EventType, ThreadedMethod>();
            fillProducers(listenerClass, flattenedProducers);
        }

        if (!flattenedProducers.isEmpty()) {
            for (Map.Entry<EventType, ThreadedMethod> e : flattenedProducers
                    .entrySet()) {
                ProducerEvent wmp = new ProducerEvent(listener,
                        ThreadedMethod.getMethod(e.getValue()), ThreadedMethod.getThread(e.getValue()));
                methods.put(e.getKey(), wmp);
            }
        }
        return methods;
    }

    /**
     * Same flow as findProducers, except that each key gets a fresh set holding one
     * SubscriberEvent per cached method, all bound to this listener.
     */
    public static Map<EventType, Set<SubscriberEvent>> findSubscribers(Object listener) {
        Class<?> listenerClass = listener.getClass();
        Map<EventType, Set<SubscriberEvent>> methods = new HashMap<EventType, Set<SubscriberEvent>>();
        Map<EventType, Set<ThreadedMethod>> flattenedSubscribers = SUBSCRIBERS_CACHE
                .get(listenerClass);

        if (null == flattenedSubscribers) {
            flattenedSubscribers = new HashMap<EventType, Set<ThreadedMethod>>();
            fillSubscribers(listenerClass, flattenedSubscribers);
        }

        if (!flattenedSubscribers.isEmpty()) {
            for (Map.Entry<EventType, Set<ThreadedMethod>> e : flattenedSubscribers
                    .entrySet()) {
                Set<SubscriberEvent> filteredMethods = new HashSet<SubscriberEvent>();
                for (ThreadedMethod method : e.getValue()) {
                    filteredMethods.add(new SubscriberEvent(listener, ThreadedMethod
                            .getMethod(method), ThreadedMethod.getThread(method)));
                }
                methods.put(e.getKey(), filteredMethods);
            }
        }
        return methods;
    }

    /**
     * Only methods declared on listenerClass itself are examined, because getDeclaredMethods
     * leaves out inherited ones. A broken rule throws IllegalArgumentException, and because the
     * cache writes come last, a failed scan caches nothing for the class.
     */
    public static void scanClass(Class<?> listenerClass, Map<EventType, ThreadedMethod> flattenedProducers,
                                 Map<EventType, Set<ThreadedMethod>> flattenedSubscribers) {

        final Method[] methods = listenerClass.getDeclaredMethods();
        for (Method method : methods) {
            // Bridge methods are skipped so that only the real method declaration is registered.
            if (method.isBridge()) {
                continue;
            }
            if (method.isAnnotationPresent(Subscribe.class)) {
                Class<?>[] parmTypes = method.getParameterTypes();
                if (parmTypes.length != 1) {
                    throw new IllegalArgumentException("Method " + method
                            + " has @Subscribe annotation but requires "
                            + parmTypes.length
                            + " arguments.  Methods must require a single argument.");
                }

                // The class of the single parameter becomes the event type, so a handler for a
                // subclass event gets a separate key from a handler for its superclass.
                Class<?> eventType = parmTypes[0];
                if (eventType.isInterface()) {
                    throw new IllegalArgumentException("Method " + method
                            + " has @Subscribe annotation on " + eventType
                            + " which is an interface.  Subscription must be on a concrete class type.");
                }

                if ((method.getModifiers() & Modifier.PUBLIC) == 0) {
                    throw new IllegalArgumentException("Method " + method
                            + " has @Subscribe annotation on " + eventType
                            + " but is not 'public'.");
                }

                Subscribe annotation = method.getAnnotation(Subscribe.class);
                EventThread thread = annotation.thread();
                Tag[] annotationTags = annotation.tags();
                // A null tags array counts as zero tags, and the do-while below still turns zero
                // into one pass using the default tag.
                int annotationTagsSize = annotationTags == null ? 0 : annotationTags.length;
                // Tags are read from last to first. For tags {A, B}, size 2 registers B, size 1
                // registers A, and the pre-decrement to 0 ends the loop. With no tags, the single
                // pass uses rxbus_default_tag.
                do {
                    String tag = annotationTagsSize > 0 ? annotationTags[annotationTagsSize - 1].value() :
                            "rxbus_default_tag";
                    EventType type = new EventType(tag, eventType);
                    Set<ThreadedMethod> methodSet = flattenedSubscribers.get(type);
                    if (null == methodSet) {
                        methodSet = new HashSet<ThreadedMethod>();
                        flattenedSubscribers.put(type, methodSet);
                    }
                    // The set compares ThreadedMethod objects by identity because that class
                    // defines no equals, so each tag key gets its own entry.
                    methodSet.add(new ThreadedMethod(thread, method));
                } while (--annotationTagsSize > 0);
            } else if (method.isAnnotationPresent(Produce.class)) {
                Class<?>[] parmTypes = method.getParameterTypes();
                if (parmTypes.length != 0) {
                    throw new IllegalArgumentException("Method " + method
                            + "has @Produce annotation but requires "
                            + parmTypes.length
                            + " arguments.  Methods must require zero arguments.");
                }
                // This compares against the boxed Void class. A primitive void return is caught by
                // the Void.TYPE check further down.
                if (method.getReturnType() == Void.class) {
                    throw new IllegalArgumentException("Method " + method
                            + " has a return type of void.  Must declare a non-void type.");
                }

                // The declared return type, not the runtime class of the returned value, becomes
                // the event type.
                Class<?> eventType = method.getReturnType();
                if (eventType.isInterface()) {
                    throw new IllegalArgumentException("Method " + method
                            + " has @Produce annotation on " + eventType
                            + " which is an interface.  Producers must return a concrete class type.");
                }
                if (eventType.equals(Void.TYPE)) {
                    throw new IllegalArgumentException("Method " + method
                            + " has @Produce annotation but has no return type.");
                }

                if ((method.getModifiers() & Modifier.PUBLIC) == 0) {
                    throw new IllegalArgumentException("Method " + method
                            + " has @Produce annotation on " + eventType
                            + " but is not 'public'.");
                }

                Produce annotation = method.getAnnotation(Produce.class);
                EventThread thread = annotation.thread();
                Tag[] annotationTags = annotation.tags();
                int annotationTagsSize = annotationTags == null ? 0 : annotationTags.length;
                do {
                    String tag = annotationTagsSize > 0 ? annotationTags[annotationTagsSize - 1].value() :
                            "rxbus_default_tag";
                    EventType type = new EventType(tag, eventType);
                    // A class may have only one producer per tag and type. A second method for the
                    // same key throws here, and so does one method that lists the same tag twice.
                    if (flattenedProducers.containsKey(type)) {
                        throw new IllegalArgumentException("Producer for type " + type
                                + " has already been registered.");
                    }
                    flattenedProducers.put(type, new ThreadedMethod(thread, method));
                } while (--annotationTagsSize > 0);
            }
        }
        // Both maps are cached even when one is empty, which marks the class as scanned for both
        // kinds and replaces any maps stored by an earlier scan.
        PRODUCERS_CACHE.put(listenerClass, flattenedProducers);
        SUBSCRIBERS_CACHE.put(listenerClass, flattenedSubscribers);
    }

    /**
     * The throwaway subscriber map passed here is still cached by scanClass.
     */
    public static void fillProducers(Class<?> listenerClass,
                                     Map<EventType, ThreadedMethod> flattenedProducers) {
        scanClass(listenerClass, flattenedProducers,
                new HashMap<EventType, Set<ThreadedMethod>>());
    }

    public static void fillSubscribers(Class<?> listenerClass,
                                       Map<EventType, Set<ThreadedMethod>> flattenedSubscribers) {
        scanClass(listenerClass, new HashMap<EventType, ThreadedMethod>(),
                flattenedSubscribers);
    }

    /**
     * Pairs a handler method with the EventThread named in its annotation. The caches keep these
     * so that a lookup only needs to attach a listener.
     */
    public static class ThreadedMethod {
        public EventThread thread;
        public Method method;

        public ThreadedMethod(EventThread thread, Method method) {
            this.thread = thread;
            this.method = method;
        }

        public static Method getMethod(ThreadedMethod en) {
            return en.method;
        }

        public static EventThread getThread(ThreadedMethod en) {
            return en.thread;
        }

    }
}
