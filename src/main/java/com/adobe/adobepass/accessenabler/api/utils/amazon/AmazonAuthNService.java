/*
 * Runs login and logout through the browser of the Fire TV companion app. Both flows read the
 * current MVPD from storage and hand a URL and a callback to AuthBrowserAFTV. The AuthMsgHandler
 * of AuthBrowserAFTV later invokes that callback. A successful login fetches the authentication
 * token on a new single-thread executor, while failure or cancellation clears the selected
 * provider. A successful logout reports the user as unauthenticated with the same three
 * notifications that LogoutService sends.
 */
package com.adobe.adobepass.accessenabler.api.utils.amazon;

import android.net.Uri;
import android.util.Log;

import com.adobe.adobepass.accessenabler.api.AccessEnabler;
import com.adobe.adobepass.accessenabler.api.AccessEnablerContext;
import com.adobe.adobepass.accessenabler.api.callback.AdvancedStatusDispatcher;
import com.adobe.adobepass.accessenabler.api.callback.LegacyStatusDispatcher;
import com.adobe.adobepass.accessenabler.api.callback.model.AdvancedStatus;
import com.adobe.adobepass.accessenabler.api.profile.UserProfileService;
import com.adobe.adobepass.accessenabler.api.utils.AuthNCallback;
import com.adobe.adobepass.accessenabler.models.Event;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

/**
 * Implementation of authentication flow through the Amazon companion app browser.
 */
public class AmazonAuthNService {
    final String LOG_TAG = AmazonAuthNService.class.getName();
    private static AmazonAuthNService instance = null;

    /**
     * Lazily creates the shared instance under the class lock.
     */
    public static synchronized AmazonAuthNService getInstance() {
        if(instance == null) {
            instance = new AmazonAuthNService();
        }

        return instance;
    }

    /**
     * Always true, so LogoutService always takes the Amazon logout path when the companion app is
     * available.
     */
    public boolean canPerformAuthentication(){
        return true;
    }

    public void doAuthentication(String authorizeUrl) {

        String currentMvpd = AccessEnablerContext.getAccessEnablerStorageManager().getCurrentMvpdId();
        boolean isTempPass = AccessEnablerContext.getAccessEnablerContext().getConfiguration().getRequestor().getMvpd(currentMvpd).isTempPass();
        Log.d(LOG_TAG, "Performing Amazon authentication: " + currentMvpd + ", " + isTempPass);

        AuthNCallback loginCallback = new AuthNCallback() {
            // Wraps the token request as a Callable returning TRUE so it can back the FutureTask
            // below.
            private Boolean requestAuthenticationToken ()
            {
                UserProfileService.getInstance().doGetAuthenticationToken();
                return Boolean.TRUE;
            }

            @Override
            public void onSuccess() {
                Log.d(LOG_TAG, "Amazon login complete");

                //fetch authentication token
                Log.d(LOG_TAG, "Creating thread for fetching authentication token");
                // The callback runs on the main looper through AuthMsgHandler, so the token
                // request is moved to a new thread to keep the main thread free.
                FutureTask<Boolean> futureTaskToRun = new FutureTask<>(this::requestAuthenticationToken);


                ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
                singleThreadExecutor.execute(futureTaskToRun);
            }

            @Override
            public void onConnectionFailed() {
                Log.d(LOG_TAG, "On Failed");
                // Clears the selected provider so that a later login has to start again from
                // provider selection.
                AccessEnabler.getCurrentInstance().setSelectedProvider(null);
            }

            @Override
            public void onCancelled(boolean userCanceled) {
                Log.d(LOG_TAG, "On Canceled");
                AccessEnabler.getCurrentInstance().setSelectedProvider(null);

            }

        };

        // The two calls differ only in the temp-pass flag passed to load.
        if (!isTempPass) {
            AccessEnablerContext.getAuthBrowserAFTV().load
                    (Uri.parse(authorizeUrl),
                            Uri.parse("adobepass://android.app"),
                            false,
                            loginCallback);
        } else {
            AccessEnablerContext.getAuthBrowserAFTV().load
                    (Uri.parse(authorizeUrl),
                            Uri.parse("adobepass://android.app"),
                            true,
                            loginCallback);
        }
    }

    public void doLogout(String logoutUrl) {
        // Nothing is loaded and no callback fires when no MVPD is set.
        String mvpdId = AccessEnablerContext.getAccessEnablerStorageManager().getCurrentMvpdId();

        /* if no MVPD is set, nothing to do */
        if (mvpdId != null)
        {

            // Only success notifies the delegate (status 0, tracking event, N000); failure and
            // cancellation are just logged, so the delegate hears nothing in those cases.
            AuthNCallback loginCallback = new AuthNCallback() {

                @Override
                public void onSuccess() {
                    Log.d(LOG_TAG, "Amazon logout complete");

                    AccessEnabler.getDelegate().setAuthenticationStatus(0, "Logout");

                    // Tracking - User Not Authenticated error
                    Event event = new Event(3, "User Not Authenticated Error", null);
                    LegacyStatusDispatcher.sendTrackingData(event, false, null);

                    AdvancedStatusDispatcher.dispatchAdvanceStatus(AdvancedStatus.N000);


                }

                @Override
                public void onConnectionFailed() {
                    Log.d(LOG_TAG, "On Failed");
                }

                @Override
                public void onCancelled(boolean userCanceled) {
                    Log.d(LOG_TAG, "On Canceled");
                }

            };

            AccessEnablerContext.getAuthBrowserAFTV().load
                    (Uri.parse(logoutUrl),
                            Uri.parse("adobepass://android.app"),
                            false,
                            loginCallback
                    );
        }

    }
}
