/*
 * Wraps RxPermissions, bound to the injected Activity, so that runtime permission requests come
 * back as an Observable of Boolean.
 */
package com.brideria.nesnplayer.providers;

import android.app.Activity;

import com.brideria.nesnplayer.injection.scopes.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class PermissionsProvider {

    private RxPermissions rxPermissions;

    @Inject
    public PermissionsProvider(Activity activity) {
        rxPermissions = new RxPermissions(activity);
    }

    /**
     * Passes the permission names straight to RxPermissions.request. That library emits one
     * combined result, true only when every listed permission is granted.
     */
    public Observable<Boolean> requestObservablePermission(String... permissions) {
        return rxPermissions.request(permissions);
    }

}
