// Stand-in for an internal of the PP scale SDK (no public coordinates): only the members the app
// calls.
package je;

/**
 * 指令发送结果
 */
public interface ProtocolCallback {
    void onComplete();

    void onFailed();
}
