/*
 * Obtains a registration code from the server's regcode endpoint for the configured requestor. A
 * client-credentials access token from the security service is sent as a form field together with
 * the application data map, while the device id travels as a query parameter. A 401 reply
 * invalidates that token, fetches a fresh one and tries again, within a budget of two attempts.
 * Every failure path reports to the user profile service and returns null.
 */
package com.adobe.adobepass.accessenabler.services.regcode;

import android.util.Log;

import com.adobe.adobepass.accessenabler.api.AccessEnablerContext;
import com.adobe.adobepass.accessenabler.api.callback.AdvancedStatusDispatcher;
import com.adobe.adobepass.accessenabler.api.callback.model.AdvancedStatus;
import com.adobe.adobepass.accessenabler.api.profile.UserProfileService;
import com.adobe.adobepass.accessenabler.models.RegistrationCode;
import com.adobe.adobepass.accessenabler.services.individualization.IndividualizationService;
import com.adobe.adobepass.accessenabler.services.network.NetworkRetrofit;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class RegCodeService {
    private static RegCodeService instance;
    private final int MAX_RETRY = 2;
    private static final String LOG_TAG = RegCodeService.class
            .getName();
    /**
     * Holds the last token fetched and is overwritten on each call and on each 401 refresh, so
     * concurrent callers of one instance share it.
     */
    String accessToken = null;

    public RegCodeService(){

    }

    /**
     * Creates the shared instance lazily; synchronized so two concurrent first calls cannot each
     * build one.
     */
    public static synchronized RegCodeService getInstance(){
        if (instance == null) {
            instance = new RegCodeService();
        }
        return instance;
    }

    /**
     * Runs synchronously on the calling thread because it uses execute(); the code string is
     * returned only on an HTTP 201, otherwise null.
     */
    public String getRegistrationCode(){
        int retry = MAX_RETRY;
        accessToken = AccessEnablerContext.getAccessEnablerSecurityService().getAccessCode();
        if(accessToken != null) {
            String webURL = AccessEnablerContext.getAccessEnablerContext().getConfiguration().getServiceProviderUrl();
            final String requestor = AccessEnablerContext.getAccessEnablerContext().getConfiguration().getRequestor().getId();
            RegCodeServiceAPI regCodeService = NetworkRetrofit.getRetrofitClient(webURL).create(RegCodeServiceAPI.class);
            Map<String, String> headers = new HashMap<String, String>();
            headers.put("Accept", "application/json");
            headers.put("AP-SDK-Identifier", "android/3.7.3");
            String key = IndividualizationService.USER_AGENT;
            // USER_AGENT is a static value that may be unset, so the header is sent only when it
            // is non-empty.
            if(key != null && !key.isEmpty())
                headers.put("User-Agent", IndividualizationService.USER_AGENT);
            Map<String, String> regHeaders = new HashMap<String, String>();
            // Despite the map's name, it is bound to the request's query parameters, so deviceId
            // goes in the URL rather than in a header.
            regHeaders.put("deviceId", IndividualizationService.getInstance().getDeviceId());
            Map<String, String> data = AccessEnablerContext.getAccessEnablerConnectivity().getApplicationDataMap(false);
            data.put("access_token", accessToken);
            // Example with two attempts: a 401 followed by a 201 returns the code, while two 401s
            // that each yield a new token, or two IO errors, bring retry to 0 and fall through to
            // the failure reporting below.
            while (retry > 0) {
                final Call<RegistrationCode> clientCall = regCodeService.regcode(requestor, headers, regHeaders, data);
                try {
                    Response<RegistrationCode> response = clientCall.execute();
                    if (response != null) {
                        // Only 201 counts as success; a 201 with an empty body is logged and uses
                        // up one attempt.
                        if (response.code() == 201) {
                            RegistrationCode body = response.body();
                            if (body != null) {
                                Log.d(LOG_TAG, "Fetched regcode from server: " + body.getCode());
                                return body.getCode();
                            } else {
                                Log.d(LOG_TAG, "Bad response from server for regcode: " + response);
                            }
                        } else if (response.code() == 401) {
                            Log.d(LOG_TAG, "Invalid access token, will retry using another access token!");
                            // Dropping the stored token makes getAccessCode request a new one
                            // instead of handing back the token that was just rejected.
                            AccessEnablerContext.getAccessEnablerSecurityService().invalidateAccessCode();
                            accessToken = AccessEnablerContext.getAccessEnablerSecurityService().getAccessCode();
                            if (accessToken == null) {
                                UserProfileService.getInstance().handleAuthenticationResult(0, "error fetching access token", null, false);
                                return null;
                            }
                            //update new access_token info
                            data = AccessEnablerContext.getAccessEnablerConnectivity().getApplicationDataMap(false);
                            data.put("access_token", AccessEnablerContext.getAccessEnablerSecurityService().getAccessCode());
                        } else
                        {
                            Log.e(LOG_TAG, "Bad status code response from server while fetching regcode: " + response.code());
                            // Any other status ends retrying at once and goes straight to the
                            // failure reporting.
                            break;
                        }
                    }
                } catch (IOException e) {
                    // A network failure is logged and counts as one used attempt.
                    Log.e(LOG_TAG, e.toString());
                }
                retry--;
            }
            Log.d(LOG_TAG, "Failed to fetch regcode from server after " + MAX_RETRY + " retries");
            UserProfileService.getInstance().handleAuthenticationResult(0, "error fetching registration code", null, false);
            AdvancedStatusDispatcher.dispatchAdvanceStatus(AdvancedStatus.REG500);
            return null;
        } else {
            UserProfileService.getInstance().handleAuthenticationResult(0, "error fetching access token", null, false);
        }
        return null;
    }
}
