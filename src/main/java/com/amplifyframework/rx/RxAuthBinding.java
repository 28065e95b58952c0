/*
 * The public methods return cold Rx types built through VoidBehaviors, so each subscription
 * repeats the category call. The static helpers instead call the category at once with plain
 * callbacks and return nothing, so callers get no handle to stop them. Both kinds reach the
 * category only through the auth field, so the backend is fixed by whichever AuthCategoryBehavior
 * was passed to the constructor.
 */
package com.amplifyframework.rx;

import android.app.Activity;

import com.amplifyframework.auth.AuthCategoryBehavior;
import com.amplifyframework.auth.AuthDevice;
import com.amplifyframework.auth.AuthException;
import com.amplifyframework.auth.AuthProvider;
import com.amplifyframework.auth.AuthSession;
import com.amplifyframework.auth.AuthUserAttribute;
import com.amplifyframework.auth.AuthUserAttributeKey;
import com.amplifyframework.auth.options.AuthConfirmSignInOptions;
import com.amplifyframework.auth.options.AuthSignOutOptions;
import com.amplifyframework.auth.options.AuthSignUpOptions;
import com.amplifyframework.auth.options.AuthUpdateUserAttributeOptions;
import com.amplifyframework.auth.result.AuthSignInResult;
import com.amplifyframework.auth.result.AuthSignUpResult;
import com.amplifyframework.core.Action;
import com.amplifyframework.core.Consumer;
import com.amplifyframework.rx.RxAdapters.VoidBehaviors;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

/**
 * The Auth category as Rx types: each call is made on the bound category when subscribed.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class RxAuthBinding {
    // Package-private and final: set once by the package-private constructor, which RxAmplify uses
    // to bind the global category.
    final AuthCategoryBehavior auth;

    RxAuthBinding(AuthCategoryBehavior auth) {
        this.auth = auth;
    }

    public Single<AuthSignUpResult> signUp(String username, String password, AuthSignUpOptions options) {
        // The explicit type arguments fix the Single's result type. The lambda captures username,
        // password and options from this call, so later changes by the caller cannot reach a
        // pending subscription.
        return VoidBehaviors.<AuthSignUpResult, AuthException>toSingle((onResult, onError) -> auth.signUp(username, password, options, onResult, onError));
    }

    public Single<AuthSignUpResult> confirmSignUp(String username, String confirmationCode) {
        // Emits the category's AuthSignUpResult once the code is accepted; a rejected code arrives
        // as an AuthException error.
        return VoidBehaviors.<AuthSignUpResult, AuthException>toSingle((onResult, onError) -> auth.confirmSignUp(username, confirmationCode, onResult, onError));
    }

    public Single<AuthSignUpResult> resendSignUpCode(String username) {
        // Uses the same result type as signUp and confirmSignUp, since the category reports
        // resending through an AuthSignUpResult.
        return VoidBehaviors.<AuthSignUpResult, AuthException>toSingle((onResult, onError) -> auth.resendSignUpCode(username, onResult, onError));
    }

    public Single<AuthSignInResult> signIn(String username, String password) {
        // Emits one AuthSignInResult; a failure arrives through onError as AuthException.
        return VoidBehaviors.<AuthSignInResult, AuthException>toSingle((onResult, onError) -> auth.signIn(username, password, onResult, onError));
    }

    public Single<AuthSession> fetchAuthSession() {
        // Takes no input, so every subscriber simply triggers a fresh fetch and gets its own
        // AuthSession.
        return VoidBehaviors.<AuthSession, AuthException>toSingle((onResult, onError) -> auth.fetchAuthSession(onResult, onError));
    }

    public Completable signOut() {
        // Built from an emitter object rather than a lambda, and completes with no value.
        return VoidBehaviors.toCompletable(new AuthSignOutEmitter(auth));
    }

    static void signInWithSocialWebUI(RxAuthBinding binding, AuthProvider provider, Activity activity, Consumer onResult, Consumer onError) {
        // The static helpers from here on pass the caller's raw callbacks straight to the
        // category, with no Rx wrapping and no type checks on the consumers.
        binding.auth.signInWithSocialWebUI(provider, activity, onResult, onError);
    }

    static void confirmSignIn(RxAuthBinding binding, String confirmationCode, AuthConfirmSignInOptions options, Consumer onResult, Consumer onError) {
        binding.auth.confirmSignIn(confirmationCode, options, onResult, onError);
    }

    static void confirmUserAttribute(RxAuthBinding binding, AuthUserAttributeKey key, String confirmationCode, Action onResult, Consumer onError) {
        // Success is an Action, not a Consumer, because the category reports this outcome with no
        // value.
        binding.auth.confirmUserAttribute(key, confirmationCode, onResult, onError);
    }

    static void forgetDevice(RxAuthBinding binding, AuthDevice device, Action onResult, Consumer onError) {
        // Like confirmUserAttribute, success arrives through an Action with no value.
        binding.auth.forgetDevice(device, onResult, onError);
    }

    static void signOut(RxAuthBinding binding, AuthSignOutOptions options, Action onResult, Consumer onError) {
        // Unlike the public signOut(), this one takes options and raw callbacks and returns
        // nothing.
        binding.auth.signOut(options, onResult, onError);
    }

    static void updateUserAttribute(RxAuthBinding binding, AuthUserAttribute attribute, AuthUpdateUserAttributeOptions options, Consumer onResult, Consumer onError) {
        binding.auth.updateUserAttribute(attribute, options, onResult, onError);
    }
}
