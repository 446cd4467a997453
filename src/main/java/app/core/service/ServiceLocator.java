/*
 * Resolves a service instance for an interface type and caches it in a shared static map keyed by
 * that type. On a cache miss it derives an implementation class name by convention, creates it
 * reflectively, and caches and returns it only if it is assignable to the type; otherwise it
 * returns null.
 */
package app.core.service;

import java.util.HashMap;
import java.util.Map;

public final class ServiceLocator {

    public static final Map<Class, Object> services = new HashMap<>();

    public static <T> T get(Class<T> type) {
        Object service = services.get(type);
        if (service != null && type.isAssignableFrom(service.getClass())) {
            return (T) service;
        }
        Package servicePackage = type.getPackage();
        // Drops the first character of the simple name and appends Impl, so app.core.service.IFoo
        // resolves to app.core.service.impl.FooImpl.
        String className = type.getSimpleName().substring(1) + "Impl";
        String packageName = servicePackage.getName() + ".impl";
        Class typeClass = null;
        try {
            typeClass = Class.forName(packageName + "." + className);
            service = typeClass.newInstance();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        if (service != null && type.isAssignableFrom(service.getClass())) {
            services.put(type, service);
            return (T) service;
        }
        return null;
    }

}
