// Stand-in for an internal of the PP scale SDK (no public coordinates): only the members the app
// calls.
package vc;

/**
 * 连接结果；profile 为 BleGattProfile
 */
public interface ConnectResponse {
    void onResponse(int code, Object profile);
}
