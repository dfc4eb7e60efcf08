// Stand-in for an internal of the PP scale SDK (no public coordinates): only the members the app
// calls.
package vc;

/**
 * 读特征值结果；data 为 byte[]
 */
public interface ReadResponse {
    void onResponse(int code, Object data);
}
