// Stand-in for BluetoothKit (com.inuker.bluetooth:library), which the registry does not serve: only
// the members the app calls.
package com.inuker.bluetooth.library.connect.response;

public interface BleResponse<T> {
    void onResponse(int code, T data);
}
