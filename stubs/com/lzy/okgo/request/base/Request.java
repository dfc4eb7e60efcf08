// Stand-in for OkGo's (com.lzy.net:okgo, not served) base request type. The app only names the
// type, so it has no members.
package com.lzy.okgo.request.base;

public abstract class Request<T, R extends Request> {
}
