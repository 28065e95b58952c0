package com.bitmovin.player.casting;

import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.mediarouter.app.MediaRouteActionProvider;

import com.bitmovin.player.core.R$id;
import com.bitmovin.player.core.R$menu;
import com.google.android.gms.common.internal.o_2;
import com.google.android.gms.internal.cast.k2_2;
import com.google.android.gms.internal.cast.q7_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Locale;

import r1.i0_2;

public class ExpandedControllerActivity extends vb.a_2 {
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R$menu.expanded_controller, menu);
        int media_route_menu_item = R$id.media_route_menu_item;
        ArrayList trackedItems = rb.a_2.a;
        o_2.d("Must be called from the main thread.");
        o_2.h(menu);
        MenuItem findItem = menu.findItem(media_route_menu_item);
        // A menu without the route item is rejected before any provider lookup.
        if (findItem == null) {
            throw new IllegalArgumentException(String.format(Locale.ROOT,
                    "menu doesn't contain a menu item whose ID is %d.",
                    Integer.valueOf(media_route_menu_item)));
        }
        boolean defaultDialog = true;
        // Whether the Cast SDK's own device dialog should be used
        boolean useSdkDialog = rb.a_2.a(this);
        try {
            s0.b_2 baseProvider;
            // Only items implementing l0.b_2 expose an action provider; any other item yields
            // null, which ends in the exception at the bottom of the try block.
            if (findItem instanceof l0.b_2) {
                baseProvider = ((l0.b_2) findItem).a();
            } else {
                Log.w("MenuItemCompat", "getActionProvider: item does not implement SupportMenuItem; returning null");
                baseProvider = null;
            }
            MediaRouteActionProvider actionProvider = (MediaRouteActionProvider) baseProvider;
            if (actionProvider == null) {
                actionProvider = null;
            }
            // setAlwaysVisible runs only when rb.a_2.a(this) is true, the same check that picks
            // the device dialog.
            if (actionProvider != null && rb.a_2.a(this)) {
                actionProvider.setAlwaysVisible(true);
            }
            com.google.android.gms.internal.cast.b_2 dialogFactory = null;
            if (useSdkDialog) {
                // The dialog factory is created once and reused on later menu creations.
                if (com.google.android.gms.internal.cast.b_2.b == null) {
                    com.google.android.gms.internal.cast.b_2.b = new com.google.android.gms.internal.cast.b_2();
                }
                dialogFactory = com.google.android.gms.internal.cast.b_2.b;
            }
            // The provider is looked up again here, so the null check below decides whether the
            // route selector and dialog factory are applied.
            o_2.d("Must be called from the main thread.");
            if (!(findItem instanceof l0.b_2)) {
                Log.w("MenuItemCompat", "getActionProvider: item does not implement SupportMenuItem; returning null");
                baseProvider = null;
            } else {
                baseProvider = ((l0.b_2) findItem).a();
            }
            MediaRouteActionProvider mediaRouteActionProvider = (MediaRouteActionProvider) baseProvider;
            if (mediaRouteActionProvider == null) {
                mediaRouteActionProvider = null;
            }
            if (mediaRouteActionProvider != null) {
                rb.b_2 castContext = rb.b_2.g(this);
                i0_2 routeSelector =
                        castContext != null ? castContext.c() : null;
                if (routeSelector != null) {
                    mediaRouteActionProvider.setRouteSelector(routeSelector);
                }
                if (dialogFactory != null) {
                    mediaRouteActionProvider.setDialogFactory(dialogFactory);
                }
                // Stored as a WeakReference so the tracked list does not keep the menu item alive
                // after the menu is discarded.
                rb.a_2.a.add(new WeakReference(findItem));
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
        // Reports which device dialog is in use, following the same flag that decided whether a
        // dialog factory was set.
        q7_2.a(defaultDialog ? k2_2.CAST_SDK_DEFAULT_DEVICE_DIALOG :
                k2_2.CAST_DEFAULT_MEDIA_ROUTER_DIALOG);
        return true;
    }
}
