// Stand-in for an internal of the PP scale SDK (no public coordinates): only the members the app
// calls.
package vc;

import java.util.UUID;

public interface NotifyResponse {
    void onNotify(UUID service, UUID character, byte[] value);

    void onNotifyResult(int code);
}
