package ads.client;

import android.os.IInterface;

import javax.annotation.Nullable;

/**
 * An interface for a listener that invokes an event when the ad inspector is closed.
 */
public interface AdInspectorClosedListener extends IInterface
{
    /**
     * The event may be null when the inspector closed without error.
     */
    void onAdInspectorClosed(@Nullable InspectorEvent error);
}
