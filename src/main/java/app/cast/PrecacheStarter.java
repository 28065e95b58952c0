/*
 * Construction only builds a Logger2 tagged "PrecacheManager" and keeps no reference to it.
 */
package app.cast;

import app.data.collect.Logger2;

public final class PrecacheStarter {
    public PrecacheStarter() {
        new Logger2("PrecacheManager", null);
    }
}
