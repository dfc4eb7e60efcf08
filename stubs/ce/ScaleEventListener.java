// Stand-in for an internal of the PP scale SDK (no public coordinates): only the members the app
// calls.
package ce;

/**
 * 秤事件监听（标记接口，经 BleClient.registerListener 登记）
 */
public interface ScaleEventListener {
}
