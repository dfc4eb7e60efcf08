// Stand-in for BluetoothKit (com.inuker.bluetooth:library), which the registry does not serve: only
// the members the app calls.
package com.inuker.bluetooth.library.connect.response;

import java.util.UUID;

public interface BleNotifyResponse {
    void onNotify(UUID service, UUID character, byte[] value);

    void onResponse(int code);
}
