// Stand-in for the TV-provider sign-in library (Adobe Pass AccessEnabler): the library's shared
// state (configuration, storage, services) that its services read. The stand-in has no browser
// and no companion app; Chrome Custom Tabs count as available, so a sign-out ends locally.
package com.adobe.adobepass.accessenabler.api;

import android.content.Context;
import android.os.ConditionVariable;

import com.adobe.adobepass.accessenabler.api.utils.amazon.AmazonAuthNService;
import com.adobe.adobepass.accessenabler.api.utils.amazon.AuthBrowserAFTV;
import com.adobe.adobepass.accessenabler.services.security.SecurityService;

import java.util.ArrayList;
import java.util.List;

public class AccessEnablerContext {
    public static boolean isAmazonSSOCompanionAppAvailable = false;
    public static boolean isChromeCustomTabsAvailable = true;

    private static AccessEnablerContext context;
    private static AccessEnablerStorageManager storageManager;
    private static SecurityService securityService;
    private static final AccessEnablerConnectivity connectivity = new AccessEnablerConnectivity();
    private static final AndroidAuthenticationService androidAuthenticationService = new AndroidAuthenticationService();

    /** Opened once setRequestor has finished; the services block on it. */
    public final ConditionVariable waitRequestorSetup = new ConditionVariable();
    private final AccessEnablerConfiguration configuration = new AccessEnablerConfiguration();

    static synchronized void init(Context appContext, SecurityService security) {
        if (context == null) {
            context = new AccessEnablerContext();
        }
        storageManager = new AccessEnablerStorageManager(appContext);
        securityService = security;
    }

    public static AccessEnablerContext getAccessEnablerContext() {
        return context;
    }

    public AccessEnablerConfiguration getConfiguration() {
        return configuration;
    }

    public static AccessEnablerStorageManager getAccessEnablerStorageManager() {
        return storageManager;
    }

    public static SecurityService getAccessEnablerSecurityService() {
        return securityService;
    }

    public static AccessEnablerConnectivity getAccessEnablerConnectivity() {
        return connectivity;
    }

    public static AmazonAuthNService getAmazonAuthenticationService() {
        return AmazonAuthNService.getInstance();
    }

    public static AndroidAuthenticationService getAndroidAuthenticationService() {
        return androidAuthenticationService;
    }

    public static AuthBrowserAFTV getAuthBrowserAFTV() {
        return AuthBrowserAFTV.getInstance();
    }

    public static List<String> getSpUrls() {
        List<String> urls = new ArrayList<>();
        if (context != null && context.configuration.getServiceProviderUrl() != null) {
            urls.add(context.configuration.getServiceProviderUrl());
        }
        return urls;
    }
}
