/*
 * Runs one full session of BleConnectManager against a Robolectric Bluetooth device and
 * qc.BleClient. The session connects, records work states in order, writes the user data to the
 * write characteristic, passes a scale notification and a battery read to ee.DataDispatcher, and
 * disconnects after a delay. setUp sets system properties for the weight and impedance the scale
 * answers with, and tearDown clears them so later tests do not read them. The test advances the
 * paused main looper itself, first to finish the connection and then 300 ms for the disconnect.
 */
package scale;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Looper;

import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.search.SearchResult;
import com.norveto.ppscale.business.ble.BleOptions;
import com.norveto.ppscale.business.state.PPBleWorkState;
import com.norveto.ppscale.vo.PPUserModel;
import com.norveto.ppscale.vo.PPUserSex;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * BleConnectManager on the BluetoothKit stand-in: connect, services, user data, a notify reaching
 * the data dispatch, and the delayed disconnect.
 */
@RunWith(RobolectricTestRunner.class)
public class BleConnectManagerTest {

    /**
     * The same address finds the Robolectric device and keys the client's written packets and
     * connect status.
     */
    private static final String MAC = "CF:E7:00:00:00:01";

    @Before
    public void setUp() {
        // 72.5 kg here becomes 7250 in the notify bytes checked below; the impedance 480 travels
        // the same way.
        System.setProperty("scale.weight", "72.5");
        System.setProperty("scale.impedance", "480");
    }

    @After
    public void tearDown() {
        System.clearProperty("scale.weight");
        System.clearProperty("scale.impedance");
    }

    @Test
    public void connectSendsUserDataAndNotifyReachesDispatch() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front, so calls that Android 12 and later guard with this runtime permission
        // are allowed.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC);
        shadowOf(device).setName("Health Scale");
        qc.BleClient client = new qc.BleClient(app);

        final List<PPBleWorkState> states = new ArrayList<>();
        final int[] connected = {0};
        BleConnectManager manager = new BleConnectManager();
        manager.setBleClient(client);
        manager.setOptions(new BleOptions.BleOptionsBuilder().build());
        // These three values become bytes 1, 30 and 175 of the user-data packet checked below.
        manager.setUserModel(new PPUserModel.PPUserModelBuilder()
                .setSex(PPUserSex.PPUserSexMale).setAge(30).setUserHeight(175).build());
        // The listener appends every reported state, so the list records the order of transitions.
        manager.setWorkStateListener(states::add);
        manager.setConnectCallback(new ScaleDeviceApi.ConnectCallback() {
            @Override
            public void onStateChanged() {
            }

            @Override
            public void onConnected() {
                connected[0]++;
            }

            @Override
            public void onDisconnected() {
            }
        });

        // The connection proceeds through the main looper, so right after the call the manager is
        // only marked as connecting.
        manager.connectDevice(new SearchResult(device, -60, new byte[0]), null);
        assertTrue(manager.connecting);
        // idle runs every task queued on the main looper up to the current simulated time: the
        // connect, service discovery, user-data write and notify.
        shadowOf(Looper.getMainLooper()).idle();

        // Connecting must be reported before Connected.
        assertEquals(PPBleWorkState.PPBleWorkStateConnecting, states.get(0));
        assertEquals(PPBleWorkState.PPBleWorkStateConnected, states.get(1));
        // onConnected fires exactly once for the one successful connection.
        assertEquals(1, connected[0]);
        assertFalse(manager.connecting);
        assertTrue(manager.isDeviceConnected());
        // Asking again for the scale that is already linked starts no attempt, so a later one is not refused.
        manager.connectDevice(new SearchResult(device, -60, new byte[0]), null);
        assertFalse(manager.connecting);
        // The write characteristic became the command target and got the user data (male, 30, 175 cm, kg).
        assertEquals(BluetoothClient.SCALE_WRITE, manager.characteristicUuid);
        // The user data is the first packet the client records for this address.
        assertArrayEquals(new byte[]{0x01, 1, 30, (byte) 175, 0}, client.written.get(MAC).get(0));
        // The scale's notify (0xCF, 7250 x 10 g, 480 ohm) reached the dispatcher.
        ee.DataDispatcher dispatcher = ee.DataDispatcher.getInstance();
        assertArrayEquals(new byte[]{(byte) 0xCF, 0x1C, 0x52, 0x01, (byte) 0xE0}, dispatcher.lastData);
        assertNotNull(dispatcher.lastDevice);
        // Battery read (one byte, 100 %) went through hex text back to 100.
        assertEquals(100, dispatcher.lastBattery.getDeviceType());

        manager.disconnect();
        // The disconnect is delayed, so a plain idle would not run it; 300 simulated milliseconds
        // lets it run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The newest state must be Disconnected once the delayed disconnect has run.
        assertEquals(PPBleWorkState.PPBleWorkStateDisconnected, states.get(states.size() - 1));
        // The manager also drops its current device when it disconnects.
        assertNull(manager.currentDevice);
        assertFalse(client.getConnectStatus(MAC) == 2);
    }
}
