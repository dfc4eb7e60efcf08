/*
 * Initialises ServiceHub with the application's base context. It then checks that the hub's
 * context is the Application object itself, that a system service is found by its class, and that
 * a class with no matching service yields null.
 */
package app.services;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * ServiceHub.init makes the hub on the application context; getService gives back services by class.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceHubTest {

    @Test
    public void initAndGetService() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceHub.init(app.getBaseContext());

        ServiceHub hub = ServiceHub.getInstance();
        // assertSame shows the hub keeps the application, not the base context it was given.
        assertSame(app, hub.getContext());
        assertNotNull(hub.getService(ConnectivityManager.class));
        assertNull(hub.getService(String.class));
    }
}
