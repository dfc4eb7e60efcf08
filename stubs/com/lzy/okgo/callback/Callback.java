// Stand-in for OkGo's (com.lzy.net:okgo, not served) callback of an asynchronous call. The app only
// names the type, so it has no members.
package com.lzy.okgo.callback;

public interface Callback<T> {
}
