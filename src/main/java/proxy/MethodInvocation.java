/*
 * Captures a reflective call (receiver, method and arguments) so it can run now or later on
 * another thread. Both entry points end in invokeSync, which logs any failure and returns null
 * instead of throwing. The cast in invokeOn sits outside that try, so passing a
 * non-MethodInvocation throws to the caller.
 */
package proxy;

import cd.ExceptionLogger;

import java.lang.reflect.Method;

public class MethodInvocation {

    public Object target;
    public Method method;
    public Object[] args;

    public MethodInvocation(Object target, Method method, Object[] args) {
        this.target = target;
        this.method = method;
        this.args = args;
    }

    public static Object invokeOn(Object o) {
        return invokeSync((MethodInvocation) o);
    }

    public Object execute() {
        return invokeSync(this);
    }

    private static Object invokeSync(MethodInvocation invocation) {
        Object ret = null;
        try {
            ret = invocation.method.invoke(invocation.target, invocation.args);
        } catch (Throwable t) {
            ExceptionLogger.log(t);
        }
        return ret;
    }
}
