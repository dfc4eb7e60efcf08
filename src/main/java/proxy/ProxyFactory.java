/*
 * Builds java.lang.reflect.Proxy instances, using the target's class loader, whose calls go
 * through a MainThreadInvocationHandler. Every variant funnels into createProxyForInterfaces and
 * differs only in the interfaces, the filter and the weakRef and async flags.
 */
package proxy;

import java.lang.reflect.Proxy;

/**
 * 动态代理
 */
public class ProxyFactory {

    /**
     * Strong reference and synchronous, so calls run on the caller's thread and return the
     * target's result.
     */
    public static <T> T createProxy(Object target, Class<?> clazz, InvocationFilter filter) {
        return createProxyWithFlags(target, clazz, filter, false, false);
    }

    public static <T> T createProxyWithFlags(Object target, Class<?> clazz, InvocationFilter filter,
                                             boolean weakRef, boolean async) {
        return createProxyForInterfaces(target, new Class[]{clazz}, filter, weakRef, async);
    }

    public static <T> T createProxyForInterfaces(Object target, Class<?>[] interfaces,
                                                 InvocationFilter filter, boolean weakRef, boolean async) {
        return (T) Proxy.newProxyInstance(
            target.getClass().getClassLoader(),
            interfaces,
            new MainThreadInvocationHandler(target, filter, weakRef, async));
    }

    public static <T> T createProxyForAllInterfaces(Object target) {
        // getInterfaces lists only the interfaces the target's own class declares, not those
        // inherited from its superclasses.
        return ProxyFactory.createFilteredProxyForInterfaces(target, target.getClass().getInterfaces(), null);
    }

    public static <T> T createProxyWithoutFilter(Object target, Class<?> clazz) {
        return ProxyFactory.createFilteredProxyForInterfaces(target, new Class[]{clazz}, null);
    }

    public static <T> T createFilteredProxy(Object target, Class<?> clazz, InvocationFilter filter) {
        return ProxyFactory.createFilteredProxyForInterfaces(target, new Class[]{clazz}, filter);
    }

    public static <T> T createFilteredProxyForInterfaces(Object target, Class<?>[] interfaces,
                                                         InvocationFilter filter) {
        // The Filtered and WithoutFilter variants all end here with a strong reference and async
        // mode, so every proxied call is posted to the main looper and returns null at once.
        return createProxyForInterfaces(target, interfaces, filter, false, true);
    }

    public static <T> T createWeakProxy(Object target, Class<?> clazz) {
        // The proxy does not keep the target alive, and calls made after the target is collected
        // fail and are logged.
        return createProxyWithFlags(target, clazz, null, true, true);
    }
}
