/*
 * Holds a BeanWrapper and, for each introspection event, only dereferences it, so a null wrapper
 * surfaces there as NullPointerException.
 */
package app.template.beans;

public final class ClassIntrospectorAdapter implements IntrospectionListener {
    public final BeanWrapper introspector;

    public ClassIntrospectorAdapter(BeanWrapper wrapper) {
        this.introspector = wrapper;
    }

    public final void handleIntrospection(BeanWrapper.Event event) {
        this.introspector.getClass();
    }
}
