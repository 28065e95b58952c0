// Stands in for the Google Cast devices on the network: publishes one Cast device ("Living Room
// TV", a receiver for every category the app asks for) to the app's MediaRouter, as the Cast route
// provider of Google Play services does. Selecting it connects nothing (see
// CastDynamiteModuleImpl).
package com.google.android.gms.cast.framework.internal;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.mediarouter.media.MediaControlIntent;
import androidx.mediarouter.media.MediaRouteDescriptor;
import androidx.mediarouter.media.MediaRouteProvider;
import androidx.mediarouter.media.MediaRouteProviderDescriptor;
import androidx.mediarouter.media.MediaRouter;

import java.util.Set;

public class StandInCastDeviceProvider extends MediaRouteProvider {
    public static final String DEVICE_ID = "stand-in-cast-device";
    public static final String DEVICE_NAME = "Living Room TV";

    public StandInCastDeviceProvider(Context context, Set<String> categories) {
        super(context);
        IntentFilter filter = new IntentFilter();
        for (String category : categories) {
            filter.addCategory(category);
        }
        filter.addCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK);
        MediaRouteDescriptor device = new MediaRouteDescriptor.Builder(DEVICE_ID, DEVICE_NAME)
                .setDescription("Chromecast")
                .addControlFilter(filter)
                .setPlaybackType(MediaRouter.RouteInfo.PLAYBACK_TYPE_REMOTE)
                .setDeviceType(MediaRouter.RouteInfo.DEVICE_TYPE_TV)
                .setVolumeHandling(MediaRouter.RouteInfo.PLAYBACK_VOLUME_FIXED)
                .setEnabled(true)
                .setExtras(new Bundle())
                .build();
        setDescriptor(new MediaRouteProviderDescriptor.Builder().addRoute(device).build());
    }
}
