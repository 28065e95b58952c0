/*
 * Declares how a Context yields cast options and any extra session providers to register.
 */
package app.cast;

import android.content.Context;

import java.util.List;

public abstract interface CastOptionsProvider {
    public abstract CastOptions getCastOptions(Context context);

    public abstract List<SessionProvider> getAdditionalSessionProviders(Context context);
}
