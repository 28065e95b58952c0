/*
 * Abstract base holding a raw IdentityHashMap, which compares keys by reference; it starts out
 * null.
 */
package app.util.identity;

import java.util.IdentityHashMap;

public abstract class IdentityMapHolder {

    public IdentityHashMap identityMap = null;

}
