/*
 * Routes calls made on a java.lang.reflect.Proxy to a target object, optionally through an
 * InvocationFilter. invoke resolves the target, which is held directly or through a WeakReference,
 * asks the filter, and wraps the call in a MethodInvocation. In async mode that invocation is
 * posted as a Message to a Handler on the main looper, and handleMessage runs it there. Otherwise
 * it runs at once on the calling thread, not the main thread.
 */
package proxy;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cd.ExceptionLogger;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class MainThreadInvocationHandler implements Handler.Callback, InvocationFilter, InvocationHandler {
    /**
     * When true, invoke posts the call to the main looper and returns null at once instead of the
     * target's result.
     */
    public boolean async;
    /**
     * When true, target holds a WeakReference made by wrapTarget and getTarget unwraps it, so this
     * flag must not change after construction or the cast in getTarget fails.
     */
    public boolean weakRef;
    public Handler handler;
    public Object target;
    public InvocationFilter filter;

    public MainThreadInvocationHandler(Object target) {
        this(target, null);
    }

    // 默认强引用，默认阻塞
    public MainThreadInvocationHandler(Object target, InvocationFilter filter) {
        this(target, filter, false);
    }

    // 默认阻塞模式
    public MainThreadInvocationHandler(Object target, InvocationFilter filter, boolean weakRef) {
        this(target, filter, weakRef, false);
    }

    public MainThreadInvocationHandler(Object target, InvocationFilter filter,
                                       boolean weakRef, boolean async) {
        this.weakRef = weakRef;
        this.filter = filter;
        this.async = async;
        this.target = wrapTarget(target);
        // The handler is bound to the main looper with this object as its callback, so posted
        // invocations reach handleMessage on the main thread whichever thread built the handler.
        this.handler = new Handler(Looper.getMainLooper(), this);
    }

    private Object getTarget() {
        // Returns null once a weakly held target has been collected. The call still goes ahead,
        // method.invoke on a null receiver fails inside MethodInvocation, and that failure is
        // logged and yields null.
        return weakRef ? ((WeakReference<Object>) target).get() : target;
    }

    private Object wrapTarget(Object target) {
        return weakRef ? new WeakReference<>(target) : target;
    }

    private Object postInvocation(MethodInvocation invocation) {
        // Uses what 0 and carries the MethodInvocation in obj. The caller gets null without
        // waiting for the result.
        handler.obtainMessage(0, invocation).sendToTarget();
        return null;
    }

    private Object runInvocation(MethodInvocation invocation) {
        try {
            // Runs on the caller's thread. execute already logs and swallows failures, so this
            // catch only covers anything thrown outside it.
            return invocation.execute();
        } catch (Throwable t) {
            return null;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // postInvocation puts a MethodInvocation in obj. Returning true tells Handler the message
        // is consumed, so its own handleMessage is not called.
        MethodInvocation.invokeOn(msg.obj);
        return true;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        Object target = getTarget();
        // The resolved target, not the proxy, is passed to the filter as its first argument.
        if (!intercept(target, method, args)) {
            MethodInvocation invocation = new MethodInvocation(target, method, args);
            // 根据async的True/False来决定发送消息的异步或阻塞模式
            return async ? postInvocation(invocation) : runInvocation(invocation);
        }
        // Intercepted calls never reach the target and return null to the proxy caller.
        return null;
    }

    @Override
    public boolean intercept(Object target, Method method, Object[] args) {
        if (filter != null) {
            try {
                // A filter that throws is logged and treated as not intercepting, so the call goes
                // ahead.
                return filter.intercept(target, method, args);
            } catch (Exception e) {
                ExceptionLogger.log(e);
            }
        }
        return false;
    }
}
