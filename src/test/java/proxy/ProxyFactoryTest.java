package proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * ProxyFactory: calls reach the target inline (sync) or on the main looper (async), unless the
 * filter drops them.
 */
@RunWith(RobolectricTestRunner.class)
public class ProxyFactoryTest {

    public interface Greeter {
        String greet(String name);

        int count();
    }

    public static class RecordingGreeter implements Greeter {
        public final List<String> calls = new ArrayList<>();
        public Thread lastThread;

        @Override
        public String greet(String name) {
            lastThread = Thread.currentThread();
            calls.add(name);
            if (name == null) throw new IllegalStateException("no name");
            return "hi " + name;
        }

        @Override
        public int count() {
            return calls.size();
        }
    }

    @Test
    public void syncProxyWithAndWithoutFilter() {
        RecordingGreeter target = new RecordingGreeter();
        Greeter plain = ProxyFactory.createProxy(target, Greeter.class, null);
        assertEquals("hi ann", plain.greet("ann"));
        assertEquals(1, plain.count());

        // the filter drops greet("bob") and lets other calls through
        Greeter filtered = ProxyFactory.createProxy(target, Greeter.class,
                (proxy, method, args) -> args != null && "bob".equals(args[0]));
        assertNull(filtered.greet("bob"));
        assertEquals("hi cat", filtered.greet("cat"));
        assertEquals(List.of("ann", "cat"), target.calls);
    }

    @Test
    public void failingFilterOrTargetGivesNull() {
        RecordingGreeter target = new RecordingGreeter();
        // a throwing filter is logged and the call goes on
        Greeter proxy = ProxyFactory.createProxy(target, Greeter.class, (p, method, args) -> {
            throw new RuntimeException("filter broke");
        });
        assertEquals("hi dan", proxy.greet("dan"));
        // an exception of the target becomes null
        assertNull(proxy.greet(null));
        assertEquals(2, target.calls.size());
    }

    @Test
    public void asyncProxyRunsOnMainLooper() throws Exception {
        RecordingGreeter target = new RecordingGreeter();
        Greeter proxy = ProxyFactory.createProxyWithoutFilter(target, Greeter.class);

        Object[] result = new Object[]{"unset"};
        Thread caller = new Thread(() -> result[0] = proxy.greet("eve"));
        caller.start();
        caller.join();
        // returns null at once; the call waits for the main looper
        assertNull(result[0]);
        assertTrue(target.calls.isEmpty());

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("eve"), target.calls);
        assertSame(Looper.getMainLooper().getThread(), target.lastThread);

        // a primitive return type cannot take the null of an async call
        try {
            proxy.count();
            fail("expected NullPointerException");
        } catch (NullPointerException expected) {
        }
    }
}
