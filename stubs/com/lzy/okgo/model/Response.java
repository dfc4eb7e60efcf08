// Stand-in for OkGo's (com.lzy.net:okgo, not served) response of a call. The app only names the
// type, so it has no members.
package com.lzy.okgo.model;

public final class Response<T> {
}
