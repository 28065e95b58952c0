/*
 * Abstract base joining the t_2 superclass with the session interface, leaving every interface
 * method to subclasses.
 */
package app.cast;

import com.google.android.gms.internal.cast.t_2;

public abstract class CastSessionStub extends t_2 implements CastSessionInterface {
    public static final int FIRST_TRANSACTION;

    static {
        FIRST_TRANSACTION = 0;
    }

    protected CastSessionStub() {
        super(null);
    }
}
