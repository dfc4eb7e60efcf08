package app.request;

import com.lzy.okgo.request.base.Request;

public interface RequestCall<T> {
    Request getRequest();
    zd.CallResponse<T> execute() throws Exception;
    void enqueue(td.RequestCallback<T> callback);
    void cancel();
    boolean isExecuted();
    boolean isCanceled();
    RequestCall<T> clone();

}
