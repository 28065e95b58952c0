/*
 * Manages OAuth client credentials. It registers the application with a software statement to
 * obtain a client id and secret, then exchanges those for an access token with the
 * client-credentials grant. Client info and the token are both cached in the storage manager, and
 * each network call runs on a cached thread pool while the caller blocks on its result.
 * registerApplication must run first because it records the device info that getAccessCode
 * requires. An invalid_client or unauthorized_client reply discards the stored registration, so
 * the next attempt re-registers.
 */
package com.adobe.adobepass.accessenabler.services.security;

import android.util.Log;

import com.adobe.adobepass.accessenabler.api.AccessEnablerContext;
import com.adobe.adobepass.accessenabler.api.callback.AdvancedStatusDispatcher;
import com.adobe.adobepass.accessenabler.api.callback.model.AdvancedStatus;
import com.adobe.adobepass.accessenabler.models.AccessCode;
import com.adobe.adobepass.accessenabler.models.OauthError;
import com.adobe.adobepass.accessenabler.models.PassApplication;
import com.adobe.adobepass.accessenabler.services.individualization.IndividualizationService;
import com.adobe.adobepass.accessenabler.services.network.NetworkRetrofit;
import com.adobe.adobepass.accessenabler.utils.Utils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

import retrofit2.Call;
import retrofit2.Response;

public class SecurityService {
    private final static String LOG_TAG = SecurityService.class.getName();
    /**
     * Default host, replaced only when the constructor receives a non-null base URL.
     */
    private String baseURL = "sp.auth.adobe.com";
    private String softwareStatement;
    private String redirectUri;
    /**
     * Registered client id and secret; null until registration succeeds or is loaded from storage,
     * and reset to null when the token endpoint rejects the client.
     */
    private PassApplication clientapp = null;
    /**
     * Cleared by invalidateAccessCode; getAccessCode reads the token from storage into a local
     * variable of the same name.
     */
    private AccessCode accessToken = null;
    private String deviceInfo = null;
    private int MAX_RETRY = 3;
    /**
     * Runs each token and registration request, but callers block on the FutureTask, so the pool
     * only moves the I/O off the calling thread.
     */
    private ExecutorService executorService = Executors.newCachedThreadPool();


    public SecurityService (String baseURL, String software_statement, String redirect_uri) {

        this.softwareStatement = software_statement;
        this.redirectUri = redirect_uri;
        if(baseURL != null)
            this.baseURL = baseURL;
        // The software statement must decode as a JWT, otherwise construction fails with
        // IllegalArgumentException.
        if(Utils.decodeJWT(softwareStatement) == null) throw new IllegalArgumentException("Invalid Software Statement");
    }

    private void setDeviceInfo(String deviceInfo) {this.deviceInfo = deviceInfo;}

    /**
     * Returns a stored token while it is still valid and otherwise requests a new one. Returns
     * null when device info is missing, when registration fails, or when every attempt fails.
     */
    public String getAccessCode(){
        int retry = MAX_RETRY;
        AccessCode accessToken = AccessEnablerContext.getAccessEnablerStorageManager().getAccessToken();
        // Up to three attempts. Example: the first token request fails with invalid_client, which
        // clears clientapp; the second pass re-registers through registerApplication and, if the
        // new credentials work, returns the fresh token with one attempt left.
        while (retry > 0){
            // Set only by registerApplication, so calling this method before registration always
            // yields null.
            if(deviceInfo == null) {
                Log.d(LOG_TAG, "Cannot get access token, invalid deviceInfo");
                return null;
            }

            // Reuses the saved device info. registerApplication checks storage first and goes to
            // the network only when nothing is stored.
            if (clientapp == null)
                registerApplication(deviceInfo);

            if (clientapp == null){
                Log.d(LOG_TAG, "Cannot get access token, application registration flow failed");
                return null;
            }

            // A stored token that is still valid is returned without any network call.
            if (accessToken == null || !accessToken.isValid()) {
                FutureTask<AccessCode> futureTask = new FutureTask<>(new Callable<AccessCode>() {
                    public AccessCode call() throws IOException {
                        SecurityServiceAPI securityService = NetworkRetrofit.getRetrofitClient(baseURL).create(SecurityServiceAPI.class);
                        Map<String, String> headers = new HashMap<String, String>();
                        headers.put("Content-Type", "application/x-www-form-urlencoded");
                        headers.put("AP-SDK-Identifier", "android/3.7.3");
                        Map<String, String> body = new HashMap<String, String>();
                        body.put("client_id", clientapp.getClient_id());
                        body.put("client_secret", clientapp.getClient_secret());
                        body.put("grant_type", "client_credentials");
                        final Call<AccessCode> clientCall = securityService.token(headers, body);
                        Response<AccessCode> response = clientCall.execute();
                        // A successful token is persisted before it is returned, so later calls
                        // find it in storage.
                        if (response != null && response.isSuccessful()) {
                            Log.d(LOG_TAG, "Successfully fetched access token from server");
                            AccessCode code = response.body();
                            AccessEnablerContext.getAccessEnablerStorageManager().setAccessToken(code);
                            return code;
                        } else if (response == null) {
                            Log.d(LOG_TAG, "Access token response from server is null");
                        } else {
                            Log.d(LOG_TAG, "Error access token response from server");
                            // The error body is parsed for an OAuth error code, which decides
                            // whether the registered client must be discarded.
                            OauthError oauthError = OauthError.getContent(response.errorBody().string());
                            if (oauthError != null) {
                                Log.d(LOG_TAG, "Error: " + oauthError.getError());
                                //clear stored clientInfo if needed
                                switch (oauthError.getError()){
                                    // These codes mean the client credentials themselves were
                                    // rejected. The stored registration is removed and clientapp
                                    // is cleared, so the next loop pass registers again.
                                    case "invalid_client":
                                    case "unauthorized_client":
                                        if (clientapp != null) {
                                            AccessEnablerContext.getAccessEnablerStorageManager().removeClientInfo(softwareStatement);
                                        }
                                        clientapp = null;
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                        return null;
                    }
                });

                try {
                    executorService.execute(futureTask);
                    // Blocks until the background request finishes; an exception thrown inside
                    // call() surfaces here as ExecutionException.
                    accessToken = futureTask.get();
                    // A null or already invalid token uses up one attempt, and the loop tries
                    // again.
                    if (accessToken != null && accessToken.isValid()) {
                        Log.d(LOG_TAG, "Access token fetched from server");
                        return accessToken.getAccess_token();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // Restores the interrupt flag that the catch consumed, so callers can still
                    // see it.
                    Thread.currentThread().interrupt();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }
            } else {
                Log.d(LOG_TAG, "Using access token from storage");
                return accessToken.getAccess_token();
            }
            retry--;
        }
        Log.d(LOG_TAG, "Failed to fetch access token from server after " + MAX_RETRY + " retries");
        // R401 is dispatched only once all attempts are used; the early null returns above do not
        // dispatch it.
        AdvancedStatusDispatcher.dispatchAdvanceStatus(AdvancedStatus.R401);
        return null;
    }

    public String getRedirectUri() {return redirectUri;}

    /**
     * Forgets the token both in memory and in storage, so the next getAccessCode call fetches a
     * new one from the server.
     */
    public void invalidateAccessCode(){
        accessToken = null;
        AccessEnablerContext.getAccessEnablerStorageManager().removeAccessToken();
    }

    /**
     * Saves the device info for later token requests, then loads client credentials from storage.
     * It registers over the network only when nothing is stored for this software statement.
     */
    public void registerApplication(final String devInfo) {
        setDeviceInfo(devInfo);

        //reading from storage
        clientapp = AccessEnablerContext.getAccessEnablerStorageManager().getClientInfo(softwareStatement);

        if (clientapp == null)
        {
            FutureTask<PassApplication> futureTask = new FutureTask<PassApplication>(new Callable<PassApplication>() {
                public PassApplication call() throws IOException {
                    SecurityServiceAPI securityService = NetworkRetrofit.getRetrofitClient(baseURL).create(SecurityServiceAPI.class);
                    Map<String, String> headers = new HashMap<String, String>();
                    headers.put("X-Device-Info", devInfo);
                    headers.put("User-Agent", IndividualizationService.USER_AGENT);
                    headers.put("Content-Type", "application/json");
                    headers.put("AP-SDK-Identifier", "android/3.7.3");
                    Map<String, String> body = new HashMap<String, String>();
                    body.put("software_statement", softwareStatement);
                    if (redirectUri != null) {
                        // The redirect URI is sent with the adobepass scheme prefixed, and it is
                        // left out when none was configured.
                        body.put("redirect_uri", "adobepass://" + redirectUri);
                    }
                    final Call<PassApplication> clientCall = securityService.register(headers, body);
                    Response<PassApplication> response = clientCall.execute();
                    PassApplication clientApplication = null;
                    if (response != null && response.isSuccessful()) {
                        Log.d(LOG_TAG, "Successfully fetched application registration client_id and client_secret from server");
                        clientApplication = response.body();
                    } else if (response == null) {
                        Log.d(LOG_TAG, "Application registration response from server is null");
                        // A null response, an error status, or an exception while waiting each
                        // dispatches R400 and leaves clientapp null.
                        AdvancedStatusDispatcher.dispatchAdvanceStatus(AdvancedStatus.R400);
                    } else {
                        Log.d(LOG_TAG, "Error application registration response from server");
                        OauthError oauthError = OauthError.getContent(response.errorBody().string());
                        if (oauthError != null) {
                            Log.d(LOG_TAG, "Error : " + oauthError.getError());
                        }
                        AdvancedStatusDispatcher.dispatchAdvanceStatus(AdvancedStatus.R400);
                    }
                    return clientApplication;
                }
            });

            try {
                executorService.execute(futureTask);
                clientapp = futureTask.get();
                if(clientapp != null){
                    // Only successful registrations are cached, keyed by the software statement,
                    // so a failed one is attempted again on the next call.
                    AccessEnablerContext.getAccessEnablerStorageManager().setClientInfo(softwareStatement, clientapp);
                }
            } catch (InterruptedException | ExecutionException e) {
                e.printStackTrace();
                AdvancedStatusDispatcher.dispatchAdvanceStatus(AdvancedStatus.R400);
                // The interrupt flag is restored only when the wait itself was interrupted.
                if (e instanceof InterruptedException) Thread.currentThread().interrupt();
            }
        }
    }
}
