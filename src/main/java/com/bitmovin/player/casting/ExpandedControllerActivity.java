/*
 * Builds the options menu for the expanded cast controller and wires its route button to the cast
 * framework. The inherited menu is built first, then the route item is inflated and looked up by
 * ID, and its MediaRouteActionProvider is configured. When a shared CastContext can be obtained,
 * the provider is kept always visible, given a lazily created dialog factory shared by all
 * instances, and given the context's merged route selector. Each configured item is recorded
 * weakly in a static list, and the chosen dialog style is logged.
 */
package com.bitmovin.player.casting;

import android.content.Context;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.internal.view.SupportMenuItem;
import androidx.core.view.ActionProvider;
import androidx.mediarouter.app.MediaRouteActionProvider;
import androidx.mediarouter.app.MediaRouteDialogFactory;
import androidx.mediarouter.media.MediaRouteSelector;

import com.bitmovin.player.core.R;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.common.internal.Preconditions;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Locale;

public class ExpandedControllerActivity extends com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity {
    // The route menu items set up so far, held weakly.
    private static final ArrayList<WeakReference<MenuItem>> trackedMenuItems = new ArrayList<>();
    /**
     * Created on the first menu build that finds a cast context and reused afterwards; being
     * static, it outlives any single activity.
     */
    private static MediaRouteDialogFactory sdkDialogFactory;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The base class adds its items first; the route item is then inflated into the same menu.
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.expanded_controller, menu);
        int media_route_menu_item = R.id.media_route_menu_item;
        ArrayList trackedItems = trackedMenuItems;
        Preconditions.checkMainThread("Must be called from the main thread.");
        Preconditions.checkNotNull(menu);
        MenuItem findItem = menu.findItem(media_route_menu_item);
        // A menu without the route item fails at once, with the ID printed in decimal.
        if (findItem == null) {
            throw new IllegalArgumentException(String.format(Locale.ROOT,
                    "menu doesn't contain a menu item whose ID is %d.",
                    Integer.valueOf(media_route_menu_item)));
        }
        boolean defaultDialog = true;
        // Whether the Cast SDK's own device dialog should be used
        boolean useSdkDialog = useSdkDialog(this);
        try {
            ActionProvider baseProvider;
            // Only items implementing SupportMenuItem expose an action provider; any other item yields
            // null, which ends in the exception at the bottom of the try block.
            if (findItem instanceof SupportMenuItem) {
                baseProvider = ((SupportMenuItem) findItem).getSupportActionProvider();
            } else {
                Log.w("MenuItemCompat", "getActionProvider: item does not implement SupportMenuItem; returning null");
                baseProvider = null;
            }
            MediaRouteActionProvider actionProvider = (MediaRouteActionProvider) baseProvider;
            if (actionProvider == null) {
                actionProvider = null;
            }
            // setAlwaysVisible runs only when useSdkDialog(this) is true, the same check that picks
            // the device dialog.
            if (actionProvider != null && useSdkDialog(this)) {
                actionProvider.setAlwaysVisible(true);
            }
            MediaRouteDialogFactory dialogFactory = null;
            // With no cast context the factory stays null and the provider keeps whatever dialog
            // factory it already has.
            if (useSdkDialog) {
                if (sdkDialogFactory == null) {
                    sdkDialogFactory = new MediaRouteDialogFactory();
                }
                dialogFactory = sdkDialogFactory;
            }
            Preconditions.checkMainThread("Must be called from the main thread.");
            if (!(findItem instanceof SupportMenuItem)) {
                Log.w("MenuItemCompat", "getActionProvider: item does not implement SupportMenuItem; returning null");
                baseProvider = null;
            } else {
                baseProvider = ((SupportMenuItem) findItem).getSupportActionProvider();
            }
            MediaRouteActionProvider mediaRouteActionProvider = (MediaRouteActionProvider) baseProvider;
            if (mediaRouteActionProvider == null) {
                mediaRouteActionProvider = null;
            }
            if (mediaRouteActionProvider != null) {
                CastContext castContext = sharedCastContext(this);
                // The selector comes from the shared context; if the context cannot be obtained,
                // the provider's selector is left as it was.
                MediaRouteSelector routeSelector =
                        castContext != null ? castContext.getMergedSelector() : null;
                if (routeSelector != null) {
                    mediaRouteActionProvider.setRouteSelector(routeSelector);
                }
                if (dialogFactory != null) {
                    mediaRouteActionProvider.setDialogFactory(dialogFactory);
                }
                // One entry is added per successful menu build; the weak reference lets the item
                // be collected, but the entry itself is not removed here.
                trackedMenuItems.add(new WeakReference<>(findItem));
            } else {
                throw new IllegalArgumentException("cannot refreshButtonSelector with null mediaRouteActionProvider");
            }
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException(String.format(Locale.ROOT,
                    "menu item with ID %d doesn't have a MediaRouteActionProvider.",
                    Integer.valueOf(media_route_menu_item)), e);
        }
        if (!useSdkDialog) {
            defaultDialog = false;
        }
        // The tag records which dialog path was taken: the Cast SDK dialog when a cast context
        // exists, otherwise the media router default.
        Log.d("ExpandedController", defaultDialog ? "CAST_SDK_DEFAULT_DEVICE_DIALOG" :
                "CAST_DEFAULT_MEDIA_ROUTER_DIALOG");
        // Returning true lets the menu be shown.
        return true;
    }

    /**
     * The shared cast context, or null where the cast framework cannot be set up.
     */
    private static CastContext sharedCastContext(Context context) {
        try {
            return CastContext.getSharedInstance(context);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * The cast framework's own device dialog is used whenever a cast context is available.
     */
    private static boolean useSdkDialog(Context context) {
        // The shared instance is requested again on each call, so results track the current
        // availability of the cast framework.
        return sharedCastContext(context) != null;
    }
}
