package app.request;

/**
 * Turns a request call into a result of type R.
 *
 * @param <T> type of the call's data
 * @param <R> type of the result
 */
public interface Interceptor<T,R> {

    /**
     * @param call the request call
     * @param flag the request flag
     * @return the result for the call
     */
    R intercept(RequestCall<T> call, RequestFlag flag);
}
