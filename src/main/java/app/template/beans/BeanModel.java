/*
 * Wraps an arbitrary object for templates and, when asked, makes sure the wrapper's introspection
 * cache holds data for the object's class before construction finishes. Only one thread at a time
 * introspects a given class. The steps are a lookup without the lock, a recheck under the cache
 * lock, a wait while another thread works on the same class, marking the class as in progress,
 * introspecting outside the lock, and finally publishing the result and waking the waiters.
 */
package app.template.beans;

import java.util.Map;

import logging.LoggerRegistry;
import model.TemplateValue;

public class BeanModel implements TemplateValue {
    public final Object wrapped;

    static {
        LoggerRegistry.getLogger("freemarker.beans");
    }

    public BeanModel(Object object, BeanWrapper wrapper, boolean introspectNow) {
        this.wrapped = object;
        if (introspectNow && object != null) {
            IntrospectionCache introspectionCache = wrapper.introspectionCache;
            Class<?> cls = object.getClass();
            // A lookup without the lock handles the common already-cached case without contention;
            // a miss is rechecked under the lock below.
            if (introspectionCache.cache.get(cls) == null) {
                String name;
                synchronized (introspectionCache.lock) {
                    Map map = (Map) introspectionCache.cache.get(cls);
                    if (map != null) {
                        return;
                    }
                    name = cls.getName();
                    // A name that is already recorded while this Class object has no entry is
                    // reported to onClassNameReused before the class is introspected.
                    if (introspectionCache.cachedClassNames.contains(name)) {
                        introspectionCache.onClassNameReused(name);
                    }
                    // Another thread is introspecting this class. Wait releases the lock, and each
                    // notifyAll triggers a recheck. The loop ends when data appears or the
                    // in-progress mark is cleared; the mark is cleared when the other thread
                    // failed, and this thread then introspects the class itself.
                    while (map == null && introspectionCache.classesInProgress.contains(cls)) {
                        try {
                            introspectionCache.lock.wait();
                            map = (Map) introspectionCache.cache.get(cls);
                        } catch (InterruptedException e) {
                            throw new RuntimeException("Class inrospection data lookup aborded: " + e);
                        }
                    }
                    if (map != null) {
                        return;
                    }
                    // The mark is set before the lock is released, so other threads wait here
                    // instead of introspecting the same class a second time.
                    introspectionCache.classesInProgress.add(cls);
                }
                try {
                    // Introspection runs outside the lock, so lookups for other classes are not
                    // blocked while it works.
                    Map<Object, Object> introspectionData = introspectionCache.introspect(cls);
                    synchronized (introspectionCache.lock) {
                        introspectionCache.cache.put(cls, introspectionData);
                        introspectionCache.cachedClassNames.add(name);
                    }
                } catch (Throwable t) {
                    // On failure the in-progress mark is removed and the waiters are woken so one
                    // of them can retry; the error is then rethrown.
                    synchronized (introspectionCache.lock) {
                        introspectionCache.classesInProgress.remove(cls);
                        introspectionCache.lock.notifyAll();
                    }
                    throw t;
                }
                // The mark is cleared only after the put, so woken waiters find the data on their
                // recheck.
                synchronized (introspectionCache.lock) {
                    introspectionCache.classesInProgress.remove(cls);
                    introspectionCache.lock.notifyAll();
                }
            }
        }
    }

    @Override
    public final String toString() {
        return this.wrapped.toString();
    }
}
