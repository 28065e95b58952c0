// Stand-in for the TV-provider sign-in library (Adobe Pass AccessEnabler). It reaches no sign-in
// server: the requestor's TV providers come from a data file in the app's assets
// (accessenabler/providers.json), signing in means picking one of those providers (there is no
// provider web page on this machine), and a channel is authorized only for the provider signed in
// with, and only when that provider carries the requestor's channels ("premium" in the file).
// Answers go to the app's delegate on the calling thread.
package com.adobe.adobepass.accessenabler.api;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.adobe.adobepass.accessenabler.api.callback.LegacyStatusDispatcher;
import com.adobe.adobepass.accessenabler.api.logout.LogoutService;
import com.adobe.adobepass.accessenabler.models.AuthenticationToken;
import com.adobe.adobepass.accessenabler.models.Event;
import com.adobe.adobepass.accessenabler.models.Mvpd;
import com.adobe.adobepass.accessenabler.services.security.SecurityService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class AccessEnabler {
    private static final String LOG_TAG = "AccessEnabler";
    /** The asset that lists the requestor's TV providers. */
    public static final String PROVIDERS_ASSET = "accessenabler/providers.json";
    /** Points the service-provider URL (used only to build sign-out URLs) at this machine. */
    public static final String SP_URL_PROPERTY = "accessenabler.sp.url";
    private static final long AUTHN_TTL = TimeUnit.DAYS.toMillis(30);

    private static IAccessEnablerDelegate delegate;
    private static Context context;
    private static AccessEnabler currentInstance;

    private String pendingMvpdId;

    public static final class Factory {
        private Factory() {
        }

        public static AccessEnabler getInstance(Context context, String softwareStatement, String redirectUri) {
            return getInstance(context, null, softwareStatement, redirectUri);
        }

        public static AccessEnabler getInstance(Context appContext, String environmentUrl, String softwareStatement, String redirectUri) {
            SecurityService security = new SecurityService(environmentUrl, softwareStatement, redirectUri);
            context = appContext.getApplicationContext();
            AccessEnablerContext.init(context, security);
            currentInstance = new AccessEnabler();
            return currentInstance;
        }
    }

    private AccessEnabler() {
    }

    public static void setDelegate(IAccessEnablerDelegate accessEnablerDelegate) {
        delegate = accessEnablerDelegate;
    }

    public static IAccessEnablerDelegate getDelegate() {
        return delegate;
    }

    public static Context getContext() {
        return context;
    }

    public static AccessEnabler getCurrentInstance() {
        return currentInstance;
    }

    public void setRequestor(String requestorId) {
        setRequestor(requestorId, null);
    }

    public void setRequestor(String requestorId, ArrayList<String> serviceProviderUrls) {
        AccessEnablerContext ctx = AccessEnablerContext.getAccessEnablerContext();
        List<Mvpd> mvpds = requestorId == null || requestorId.isEmpty() ? null : loadProviders();
        if (mvpds != null) {
            String spUrl = serviceProviderUrls != null && !serviceProviderUrls.isEmpty()
                ? serviceProviderUrls.get(0)
                : System.getProperty(SP_URL_PROPERTY, "http://localhost/accessenabler");
            ctx.getConfiguration().set(new Requestor(requestorId, mvpds), spUrl);
        }
        // Set-up has finished either way, so nothing waits on it for ever.
        ctx.waitRequestorSetup.open();
        if (delegate != null) delegate.setRequestorComplete(mvpds != null ? 1 : 0);
    }

    private static List<Mvpd> loadProviders() {
        try (InputStream in = context.getAssets().open(PROVIDERS_ASSET)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            JSONArray list = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8)).getJSONArray("providers");
            List<Mvpd> mvpds = new ArrayList<>();
            for (int i = 0; i < list.length(); i++) {
                JSONObject p = list.getJSONObject(i);
                mvpds.add(new Mvpd(p.getString("id"), p.getString("displayName"), p.optString("logoUrl", ""),
                    p.optBoolean("tempPass", false), p.optBoolean("premium", false)));
            }
            return Collections.unmodifiableList(mvpds);
        } catch (IOException | JSONException e) {
            Log.e(LOG_TAG, "Cannot read the provider list " + PROVIDERS_ASSET, e);
            return null;
        }
    }

    private static Requestor requestor() {
        AccessEnablerContext ctx = AccessEnablerContext.getAccessEnablerContext();
        return ctx != null && ctx.getConfiguration().getIsValid() ? ctx.getConfiguration().getRequestor() : null;
    }

    private static AuthenticationToken validToken() {
        AccessEnablerStorageManager storage = AccessEnablerContext.getAccessEnablerStorageManager();
        return storage == null ? null : storage.getAuthenticationToken(true);
    }

    public void checkAuthentication() {
        if (delegate == null) return;
        if (validToken() != null) delegate.setAuthenticationStatus(1, null);
        else delegate.setAuthenticationStatus(0, "User not Authenticated");
    }

    public void getAuthentication() {
        if (delegate == null) return;
        Requestor requestor = requestor();
        if (requestor == null) {
            delegate.setAuthenticationStatus(0, "Requestor not configured");
        } else if (validToken() != null) {
            delegate.setAuthenticationStatus(1, null);
        } else if (pendingMvpdId != null) {
            signIn(requestor, pendingMvpdId);
        } else {
            delegate.displayProviderDialog(requestor.getMvpds());
        }
    }

    public void getSelectedProvider() {
        if (delegate == null) return;
        Requestor requestor = requestor();
        AccessEnablerStorageManager storage = AccessEnablerContext.getAccessEnablerStorageManager();
        delegate.selectedProvider(requestor == null || storage == null ? null : requestor.getMvpd(storage.getCurrentMvpdId()));
    }

    public void setSelectedProvider(String mvpdId) {
        pendingMvpdId = mvpdId;
        Requestor requestor = requestor();
        if (mvpdId == null || requestor == null || delegate == null) return;
        signIn(requestor, mvpdId);
    }

    /** Signing in with a provider of the list; any other id is refused. */
    private void signIn(Requestor requestor, String mvpdId) {
        pendingMvpdId = null;
        Mvpd mvpd = requestor.getMvpd(mvpdId);
        if (mvpd == null) {
            delegate.selectedProvider(null);
            LegacyStatusDispatcher.sendTrackingData(new Event(Event.EVENT_AUTHN_DETECTION, "Authentication", null), false, null);
            delegate.setAuthenticationStatus(0, "Unknown provider " + mvpdId);
            return;
        }
        AccessEnablerStorageManager storage = AccessEnablerContext.getAccessEnablerStorageManager();
        String userGuid = UUID.randomUUID().toString();
        storage.setCurrentMvpdId(mvpd.getId());
        storage.setAuthenticationToken(new AuthenticationToken(mvpd.getId(), userGuid, System.currentTimeMillis() + AUTHN_TTL));
        delegate.selectedProvider(mvpd);
        ArrayList<String> details = new ArrayList<>();
        details.add(mvpd.getId());
        details.add(userGuid);
        LegacyStatusDispatcher.sendTrackingData(new Event(Event.EVENT_AUTHN_DETECTION, "Authentication", null), true, details);
        delegate.setAuthenticationStatus(1, null);
    }

    public void checkAuthorization(String resourceId) {
        if (delegate == null) return;
        Requestor requestor = requestor();
        AuthenticationToken token = validToken();
        Mvpd mvpd = requestor == null || token == null ? null : requestor.getMvpd(token.getMvpdId());
        if (mvpd == null) {
            delegate.tokenRequestFailed(resourceId, "User not Authenticated", "Sign in with a TV provider first.");
            return;
        }
        ArrayList<String> details = new ArrayList<>();
        details.add(mvpd.getId());
        details.add(token.getUserGuid());
        if (!mvpd.isPremium() || resourceId == null || resourceId.isEmpty()) {
            LegacyStatusDispatcher.sendTrackingData(new Event(Event.EVENT_AUTHZ_DETECTION, "Authorization", null), false, details);
            delegate.tokenRequestFailed(resourceId, "User not Authorized",
                mvpd.getDisplayName() + " does not carry " + resourceId + ".");
            return;
        }
        String claims = mvpd.getId() + "|" + resourceId + "|" + token.getUserGuid() + "|" + token.getExpires();
        String authZToken = Base64.encodeToString(claims.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        LegacyStatusDispatcher.sendTrackingData(new Event(Event.EVENT_AUTHZ_DETECTION, "Authorization", null), true, details);
        delegate.setToken(authZToken, resourceId);
    }

    public void logout() {
        pendingMvpdId = null;
        try {
            LogoutService.getInstance().doLogout();
        } catch (RuntimeException e) {
            Log.e(LOG_TAG, "Logout failed", e);
        }
    }
}
