/*
 * Checks that PassThroughInterceptor returns the exact call object it was given, both with the
 * flag as constructed and after its enabled field is set to false.
 */
package app.request;

import static org.junit.Assert.assertSame;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import org.junit.Test;

/**
 * PassThroughInterceptor hands the call back unchanged, whatever the flag says.
 */
public class PassThroughInterceptorTest {

    @Test
    public void returnsTheSameCall() {
        // Every method of this call is an empty stub, so the assertions can only compare object
        // identity and never run a request.
        RequestCall<String> call = new RequestCall<String>() {
            public Request getRequest() { return null; }
            public Response<String> execute() { return null; }
            public void enqueue(Callback<String> callback) { }
            public void cancel() { }
            public boolean isExecuted() { return false; }
            public boolean isCanceled() { return false; }
            public RequestCall<String> clone() { return this; }
        };
        Interceptor<String, RequestCall<String>> interceptor = new PassThroughInterceptor<>();
        RequestFlag flag = new RequestFlag();
        assertSame(call, interceptor.intercept(call, flag));
        flag.enabled = false;
        assertSame(call, interceptor.intercept(call, flag));
    }
}
