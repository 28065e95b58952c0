/*
 * Auth is built once, when the class is first initialised, and wraps whatever Amplify.Auth holds
 * at that moment.
 */
package com.amplifyframework.rx;

import com.amplifyframework.core.Amplify;

/**
 * Rx entry points over the Amplify categories; only the Auth category is bound here.
 */
public final class RxAmplify {
    public static final RxAuthBinding Auth = new RxAuthBinding(Amplify.Auth);

    private RxAmplify() {
    }
}
