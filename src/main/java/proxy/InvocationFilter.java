/*
 * Lets a caller inspect a proxied call before it runs; returning true stops the call from running.
 */
package proxy;

import java.lang.reflect.Method;

/**
 * 拦截某些事件
 */
public interface InvocationFilter {
    boolean intercept(final Object proxy, Method method, Object[] args);
}
