/*
 * Interceptor that returns the given call unchanged and never reads the flag.
 */
package app.request;

public class PassThroughInterceptor<T> implements Interceptor<T, RequestCall<T>>{

    @Override
    public RequestCall<T> intercept(RequestCall<T> call, RequestFlag flag) {
        return call;
    }
}
