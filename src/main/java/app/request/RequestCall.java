/*
 * Wraps one OkGo request that can run synchronously or by callback, be cancelled, report its state
 * and be cloned.
 */
package app.request;

import com.lzy.okgo.request.base.Request;

public interface RequestCall<T> {
    Request getRequest();
    com.lzy.okgo.model.Response<T> execute() throws Exception;
    void enqueue(com.lzy.okgo.callback.Callback<T> callback);
    void cancel();
    boolean isExecuted();
    boolean isCanceled();
    RequestCall<T> clone();

}
