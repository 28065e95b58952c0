/*
 * Logs the user out of the current MVPD and clears local storage. doLogout waits for requestor
 * setup and builds an app redirect URL. When a current MVPD, a valid token and application data
 * all exist, it fills a parameter map. Temp-pass providers get an asynchronous POST of that map.
 * Other providers get a logout URL, which is opened through the Amazon companion app, the
 * custom-tab service or delegate navigation. The unauthenticated status comes from the temp-pass
 * callbacks, the custom-tab branch or the Amazon logout callback; the plain navigation branch
 * dispatches none here.
 */
package com.adobe.adobepass.accessenabler.api.logout;

import android.util.Log;

import com.adobe.adobepass.accessenabler.api.AccessEnabler;
import com.adobe.adobepass.accessenabler.api.AccessEnablerContext;
import com.adobe.adobepass.accessenabler.api.callback.AdvancedStatusDispatcher;
import com.adobe.adobepass.accessenabler.api.callback.LegacyStatusDispatcher;
import com.adobe.adobepass.accessenabler.api.callback.model.AdvancedStatus;
import com.adobe.adobepass.accessenabler.models.AuthenticationToken;
import com.adobe.adobepass.accessenabler.models.Event;
import com.adobe.adobepass.accessenabler.models.Mvpd;
import com.adobe.adobepass.accessenabler.services.network.NetworkRetrofit;
import com.adobe.adobepass.accessenabler.utils.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Service class implementing logout functionality.
 */
public class LogoutService {
    private static final String LOG_TAG = LogoutService.class.getName();
    /**
     * Created lazily by getInstance, which is synchronized so that concurrent first calls share
     * one object.
     */
    private static LogoutService instance = null;

    public static synchronized LogoutService getInstance() {
        if (instance == null) {
            instance = new LogoutService();
        }
        return instance;
    }

    /**
     * Sends three notifications in a fixed order: status 0 with "Logout" to the delegate, then a
     * tracking event, then advanced status N000.
     */
    private void dispatchLogoutStatus() {
        // Notify AccessEnabler delegate that the user is not authenticated
        AccessEnabler.getDelegate().setAuthenticationStatus(0, "Logout");

        // Tracking - User Not Authenticated error
        Event event = new Event(3, "User Not Authenticated Error", null);
        LegacyStatusDispatcher.sendTrackingData(event, false, null);

        // Advanced status N000
        AdvancedStatusDispatcher.dispatchAdvanceStatus(AdvancedStatus.N000);
    }

    private void executeLogout(String redirectUrl) {
        // Branches are tried in priority order: Amazon companion app, then custom tabs, then plain
        // navigation by the delegate.
        if (AccessEnablerContext.isAmazonSSOCompanionAppAvailable) {
            if (AccessEnablerContext.getAmazonAuthenticationService().canPerformAuthentication() ) {
                AccessEnablerContext.getAmazonAuthenticationService().doLogout(redirectUrl);
            }
        }
        else if (AccessEnablerContext.isChromeCustomTabsAvailable) {
            // The MVPD id is read again here. When it is null, no browser logout is started, but
            // the status below is still dispatched.
            String mvpdId = AccessEnablerContext.getAccessEnablerStorageManager().getCurrentMvpdId();

            /* if no MVPD is set, nothing to do */
            if (mvpdId != null)
            {
                AccessEnablerContext.getAndroidAuthenticationService().doLogout(redirectUrl);
            }

            dispatchLogoutStatus();
        } else {
            // Only the delegate is asked to open the URL; this branch dispatches no logout status
            // itself.
            AccessEnabler.getDelegate().navigateToUrl(redirectUrl);
        }
    }

    private void executeTempPassLogout(Map<String, String> params) {
        // lets initiate a temppass logout operation

        LogoutServiceAPI logoutAPI = NetworkRetrofit.getRetrofitClient(
            AccessEnablerContext.getAccessEnablerContext()
            .getConfiguration()
            .getServiceProviderUrl())
            .create(LogoutServiceAPI.class);

        /* Asynchronously execute request */
        Call<String> call = logoutAPI.temppasslogout(params);

        // enqueue returns at once, so doLogout goes on to clear storage before this response
        // arrives.
        call.enqueue(new Callback<String>()
        {
            @Override
            public void onResponse(Call<String> call, Response<String> response)
            {
                // NOTE: Any status code below 400 is success
                okhttp3.Response rawResponse = response.raw();

                // For example, a 302 is logged at debug level and a 500 at error level. In both
                // cases the user is reported as logged out.
                if (rawResponse.code() < 400) {
                    Log.d(LOG_TAG, "Logout endpoint responded with status: " + rawResponse.code());
                } else {
                    Log.e(LOG_TAG, "Logout endpoint responded with status: " + rawResponse.code());
                }
                dispatchLogoutStatus();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.e(LOG_TAG, "Logout endpoint failed because of: ", t);
                // A network failure also reports the user as logged out, so local state and
                // delegate stay consistent with the cleared storage.
                dispatchLogoutStatus();
            }
        });

    }

    /* This method handles logout for all MVPDs: it calls the logout action of the
     * service provider when a valid token exists and then clears the local storage.
     */
    public void doLogout()
    {
        // Blocks the calling thread until requestor setup signals, so the validity check below
        // sees the finished configuration.
        AccessEnablerContext.getAccessEnablerContext().waitRequestorSetup.block();
        // An unconfigured requestor aborts the whole logout with an exception; storage is left
        // untouched.
        if(!AccessEnablerContext.getAccessEnablerContext().getConfiguration().getIsValid())
            throw new RuntimeException("The requestor is not configured.");

        Log.d(LOG_TAG,  "Performing logout()");

        String appUrl = null;

        /* The redirect URL to navigate to once logout is complete */
        if (AccessEnablerContext.isAmazonSSOCompanionAppAvailable) {
            // Uses the fixed app URI that AuthBrowserAFTV also uses as its completion URI.
            appUrl = "adobepass://android.app";
        } else {
            appUrl = "adobepass://" + AccessEnablerContext.getAccessEnablerSecurityService().getRedirectUri() + "/logout";
        }

        String currentMvpdId = AccessEnablerContext.getAccessEnablerStorageManager().getCurrentMvpdId();

        /* If no MVPD is set, then nothing much to do */
        if (currentMvpdId != null)
        {
            AuthenticationToken st = AccessEnablerContext.getAccessEnablerStorageManager().getAuthenticationToken(true);

            /* If no valid token exists, nothing much to do */
            if ((st != null) && (st.isValid()))
            {
                // Used only in the non-temp-pass branch, where the parameters are folded into this
                // URL.
                String logoutUrl = AccessEnablerContext.getAccessEnablerContext()
                    .getConfiguration()
                    .getServiceProviderUrl()
                    + "/adobe-services/logout";

                // The returned map is filled in place. A null map skips the service provider
                // logout, and only the app redirect is opened.
                Map<String, String> params = AccessEnablerContext.getAccessEnablerConnectivity().getApplicationDataMap(true);


                /* If no application data is available then nothing much to do */
                if (params != null) {
                    params.put("mso_id", currentMvpdId);
                    params.put("requestor_id", AccessEnablerContext.getAccessEnablerContext().getConfiguration().getRequestor().getId());

                    try {
                        if (st.getSamlNameId() != null) {
                            // The same URL-encoded SAML name id is sent under both name_id and pi.
                            // Each token field that is null is left out of the map.
                            params.put("name_id", URLEncoder.encode(st.getSamlNameId(), "UTF-8"));
                            params.put("pi", URLEncoder.encode(st.getSamlNameId(), "UTF-8"));
                        }

                        if (st.getSessionIndex() != null) {
                            params.put("session_index", URLEncoder.encode(st.getSessionIndex(), "UTF-8"));
                        }

                        if (st.getTransientPartOfGuid() != null) {
                            params.put("p1", URLEncoder.encode(st.getTransientPartOfGuid(), "UTF-8"));
                        }
                    } catch (UnsupportedEncodingException e) {
                        Log.e(LOG_TAG,e.getMessage());
                    }
                    if (AccessEnablerContext.isAmazonSSOCompanionAppAvailable) {
                        // client_type follows the same Amazon flag that picked the redirect URL
                        // above.
                        params.put("client_type", "firetv");
                    }
                    else {
                        params.put("client_type", "android");
                    }
                    params.put("client_version", "3.7.3");

                    // An unknown provider (null) falls into the non-temp-pass branch.
                    Mvpd provider = AccessEnablerContext.getAccessEnablerContext().getConfiguration().getRequestor().getMvpd(currentMvpdId);

                    if ((provider != null) && (provider.isTempPass()))
                    {
                        // Temp-pass logout redirects to the service provider URL and sends the map
                        // as a POST body instead of opening a browser.
                        params.put("redirect_url", AccessEnablerContext.getAccessEnablerContext()
                            .getConfiguration()
                            .getServiceProviderUrl());
                        executeTempPassLogout(params);
                    }
                    else
                    {
                        // redirect_url must be put into the map before buildUrl, so that it ends
                        // up inside the logout URL.
                        params.put("redirect_url", appUrl);
                        appUrl = Utils.buildUrl(logoutUrl, params);
                        executeLogout(appUrl);
                    }
                }
                else
                {
                    // Each fallback opens only the app redirect URL, without calling the service
                    // provider logout endpoint.
                    executeLogout(appUrl); /* no application data */
                }
            }
            else
            {
                executeLogout(appUrl); /* no valid token */
            }
        }
        else
        {
            executeLogout(appUrl); /* MVPD has not been set */
        }

        // Runs last, after the branches above have read the MVPD id and token from storage. It
        // also runs while a temp-pass request may still be pending.
        AccessEnablerContext.getAccessEnablerStorageManager().logoutStorage();
    }

    /**
     * Forwards only when custom tabs are available; otherwise it does nothing.
     */
    public void completeLogout() {
        if (AccessEnablerContext.isChromeCustomTabsAvailable) {
            AccessEnablerContext.getAndroidAuthenticationService().completeLogout();
        }
    }
}
