/*
 * Gets a platform identifier token through the Amazon SSOEnabler. The constructor registers a
 * callback object and creates the lock. getPlatformIdentifierToken starts an asynchronous token
 * request, then waits on syncSSOEnabler, on the calling thread, until platformIdentifierToken
 * holds a non-empty value. It also stops waiting when the deadline passes or the thread is
 * interrupted, and then returns the field as it stands, which may be null.
 */
package com.adobe.adobepass.accessenabler.api.utils.amazon;

import android.util.Log;

import com.adobe.adobepass.accessenabler.api.AccessEnabler;
import com.amazon.ottssotokenlib.SSOEnabler;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * SSOEnabler service to get the platform identifier token on Fire TV
 */
public class AmazonPlatformIdentifierService {
    private static final String LOG_TAG = AmazonPlatformIdentifierService.class.getName();
    private static AmazonPlatformIdentifierService instance;

    // Instance of SSOEnabler, used to call SSO service and get platform identifier.
    SSOEnabler ssoEnabler = SSOEnabler.getInstance(AccessEnabler.getContext());
    SSOEnabler.SSOEnablerCallback ssoEnablerCallback;
    /**
     * Monitor used by the wait loop; any thread that sets the token must notify on this same
     * object to wake the waiter early.
     */
    Object syncSSOEnabler;
    /**
     * Shared between the waiting thread and the callback side, and returned unchanged by
     * getPlatformIdentifierToken.
     */
    private String platformIdentifierToken;

    private AmazonPlatformIdentifierService(){
        ssoEnablerCallback = new SSOEnablerCallbackImpl();
        // Registers the callback before any token request is made, so a reply cannot arrive
        // unhandled.
        ssoEnabler.setSSOEnablerCallback(ssoEnablerCallback);
        syncSSOEnabler = new Object();

    }

    public static AmazonPlatformIdentifierService getInstance(){
        if(null==instance){
            instance = new AmazonPlatformIdentifierService();
        }
        return instance;
    }

    public String getPlatformIdentifierToken() {

        // Built from a Runnable with a null result, so get() yields null and only the side effect
        // on platformIdentifierToken matters.
        FutureTask futureTaskToRun = new FutureTask<String>(new Runnable() {
            @Override
            public void run() {
                ssoEnabler.getSSOTokenAsync();
                // TimeUnit.SECONDS.toMillis(10000) is 10,000,000 ms, so the deadline lies 10,000
                // seconds ahead.
                long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10000);
                // Stops waiting on an interrupt or once the deadline passes; otherwise loops until
                // a non-empty token has arrived.
                while ((null == platformIdentifierToken || platformIdentifierToken.isEmpty())) {
                    synchronized (syncSSOEnabler) {
                        try {
                            // The remaining time is recomputed after each wakeup, so spurious or
                            // early wakeups do not stretch the total wait past the deadline.
                            long remaining = deadline - System.currentTimeMillis();
                            if (remaining <= 0) {
                                return;
                            }
                            // wait releases the monitor while sleeping, so another thread can take
                            // it to set the token and notify.
                            syncSSOEnabler.wait(remaining);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            Thread.currentThread().interrupt();
                            return;
                        }
                    }
                }
            }
        }, null);

        try {
            // run() executes the wait on the calling thread. By the time get() is called the task
            // has finished, and get() returns at once.
            futureTaskToRun.run();
            futureTaskToRun.get(10000, TimeUnit.SECONDS);
            Log.d(LOG_TAG, "Platform identifier token received");
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            // The interrupt flag is restored only when the wait itself was interrupted.
            if (e instanceof InterruptedException) Thread.currentThread().interrupt();
            e.printStackTrace();
        }

        // Null or empty when the wait ended without a token.
        return platformIdentifierToken;
    }


    /**
     * The private constructor limits creation to the outer class, which makes one per service
     * instance.
     */
    public class SSOEnablerCallbackImpl extends SSOEnabler.SSOEnablerCallback {
        private SSOEnablerCallbackImpl() {
        }
    }

}
