/*
 * Builds dynamic proxies whose calls a ProxyHandler forwards by reflection to a target object. The
 * target is set on the handler just before the proxy is created. The handler keeps the target as
 * its only state, so reusing one handler for a second proxy also retargets the first.
 */
package com.torvolia.expressad.atsignalcommon.n;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class ProxyUtil {

    private ProxyUtil() {
    }

    public static <T> T createProxy(Object target, ProxyHandler<T> proxy, Class<?>... interfaces) {

        // The cast to T is unchecked under erasure, so a target of the wrong type fails only when
        // a method is called, as an IllegalArgumentException inside invoke.
        proxy.setTarget((T) target);
        return (T) Proxy.newProxyInstance(ProxyUtil.class.getClassLoader(), interfaces, proxy);
    }

    /**
     * Like the public variant, but adds ProxyMarker to the interfaces so these proxies can be
     * recognised with instanceof.
     */
    private static <T> T createProxy(Object target, Class<T> i, ProxyHandler<T> proxy) {
        proxy.setTarget((T) target);
        return (T) Proxy.newProxyInstance(ProxyUtil.class.getClassLoader(),
                new Class<?>[]{i, ProxyMarker.class},
                proxy);
    }

    public abstract static class ProxyHandler<T> implements InvocationHandler {
        private T target;

        private T getTarget() {
            return target;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            try {
                // Calls the same method on the target with the arguments the proxy received.
                return method.invoke(target, args);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                // Rethrows the exception the target itself threw, so the proxy's caller sees it
                // rather than the reflection wrapper.
                throw e.getTargetException();
            }
            // Reached only after an argument or access failure has been printed; the caller then
            // receives null.
            return null;
        }

        public final void setTarget(T target) {
            this.target = target;
        }

    }

    /**
     * An empty interface used only to tag proxies built by the private createProxy.
     */
    public interface ProxyMarker {
    }

}
