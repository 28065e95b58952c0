/*
 * IdentityMapHolder subclass built from a BeanWrapper; the constructor keeps no reference to the
 * wrapper and sets no fields.
 */
package app.template.beans;

import app.util.identity.IdentityMapHolder;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

public final class ClassIntrospectorCache extends IdentityMapHolder {
    public ClassIntrospectorCache(BeanWrapper wrapper) {
        new ConcurrentHashMap();
        new HashSet();
    }
}
