// Stand-in for the Amazon Cognito user-pool sign-in service behind Amplify Auth (the
// aws-auth-cognito plugin). Nothing leaves this machine: the users that sign up are kept in a
// local SharedPreferences file, and every call is answered from what was typed and that list.
// The confirmation code that the service would e-mail is written to the device log (tag
// "CognitoStandIn") instead.
package com.amplifyframework.auth.cognito;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.amplifyframework.AmplifyException;
import com.amplifyframework.auth.AuthCodeDeliveryDetails;
import com.amplifyframework.auth.AuthDevice;
import com.amplifyframework.auth.AuthException;
import com.amplifyframework.auth.AuthPlugin;
import com.amplifyframework.auth.AuthProvider;
import com.amplifyframework.auth.AuthSession;
import com.amplifyframework.auth.AuthUser;
import com.amplifyframework.auth.AuthUserAttribute;
import com.amplifyframework.auth.AuthUserAttributeKey;
import com.amplifyframework.auth.options.AuthConfirmResetPasswordOptions;
import com.amplifyframework.auth.options.AuthConfirmSignInOptions;
import com.amplifyframework.auth.options.AuthConfirmSignUpOptions;
import com.amplifyframework.auth.options.AuthResendSignUpCodeOptions;
import com.amplifyframework.auth.options.AuthResendUserAttributeConfirmationCodeOptions;
import com.amplifyframework.auth.options.AuthResetPasswordOptions;
import com.amplifyframework.auth.options.AuthSignInOptions;
import com.amplifyframework.auth.options.AuthSignOutOptions;
import com.amplifyframework.auth.options.AuthSignUpOptions;
import com.amplifyframework.auth.options.AuthUpdateUserAttributeOptions;
import com.amplifyframework.auth.options.AuthUpdateUserAttributesOptions;
import com.amplifyframework.auth.options.AuthWebUISignInOptions;
import com.amplifyframework.auth.result.AuthResetPasswordResult;
import com.amplifyframework.auth.result.AuthSessionResult;
import com.amplifyframework.auth.result.AuthSignInResult;
import com.amplifyframework.auth.result.AuthSignUpResult;
import com.amplifyframework.auth.result.AuthUpdateAttributeResult;
import com.amplifyframework.auth.result.step.AuthNextSignInStep;
import com.amplifyframework.auth.result.step.AuthNextSignUpStep;
import com.amplifyframework.auth.result.step.AuthSignInStep;
import com.amplifyframework.auth.result.step.AuthSignUpStep;
import com.amplifyframework.core.Action;
import com.amplifyframework.core.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public final class AWSCognitoAuthPlugin extends AuthPlugin<Void> {
    /** The local user list; each user is one JSON entry under "user.&lt;username&gt;". */
    public static final String STORE_NAME = "cognito_stand_in";
    private static final String CURRENT_USER_KEY = "current_user";
    private static final int MIN_PASSWORD_LENGTH = 8;
    private static final String TAG = "CognitoStandIn";

    private final SecureRandom random = new SecureRandom();
    private SharedPreferences store;

    @NonNull
    @Override
    public String getPluginKey() {
        return "awsCognitoAuthPlugin";
    }

    @Override
    public void configure(JSONObject pluginConfiguration, @NonNull Context context) throws AmplifyException {
        // pluginConfiguration is ignored, where the real plugin reads its user pool and app client
        // IDs from it.
        store = context.getApplicationContext().getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public Void getEscapeHatch() {
        // Gives null, where the real plugin hands back its underlying Cognito client.
        return null;
    }

    @NonNull
    @Override
    public String getVersion() {
        return "1.37.2";
    }

    // ---- the user list ----

    private static String key(String username) {
        return "user." + username.trim().toLowerCase(Locale.US);
    }

    private JSONObject load(String username) {
        if (store == null || username == null) return null;
        String json = store.getString(key(username), null);
        if (json == null) return null;
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }

    private void save(String username, JSONObject user) {
        store.edit().putString(key(username), user.toString()).apply();
    }

    /**
     * A salted SHA-256 of the password is kept on the device, where Cognito checks passwords
     * through SRP and keeps none locally.
     */
    private static String hash(String salt, String password) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = digest.digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder out = new StringBuilder();
            for (byte b : bytes) out.append(String.format(Locale.US, "%02x", b));
            return out.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private String newCode() {
        return String.format(Locale.US, "%06d", random.nextInt(1_000_000));
    }

    private static AuthException notConfigured() {
        return new AuthException("The sign-in service is not configured.",
            "Call Amplify.configure before using Amplify.Auth.");
    }

    private static AuthException unsupported(String what) {
        return new AuthException(what + " is not kept by the local sign-in service.",
            "Only sign-up, confirmation, sign-in, session, attributes, sign-out and delete are kept.");
    }

    private static AuthException wrongCredentials() {
        return new AuthException.NotAuthorizedException(
            new com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException(
                "Incorrect username or password."));
    }

    private AuthCodeDeliveryDetails delivery(JSONObject user) {
        Log.i(TAG, "Confirmation code for " + user.optString("username") + ": " + user.optString("code"));
        JSONObject attributes = user.optJSONObject("attributes");
        String email = attributes != null ? attributes.optString("email", user.optString("username")) : user.optString("username");
        return new AuthCodeDeliveryDetails(email, AuthCodeDeliveryDetails.DeliveryMedium.EMAIL, "email");
    }

    // ---- sign-up ----

    @Override
    public void signUp(@NonNull String username, @NonNull String password, @NonNull AuthSignUpOptions options,
                       @NonNull Consumer<AuthSignUpResult> onSuccess, @NonNull Consumer<AuthException> onError) {
        if (store == null) { onError.accept(notConfigured()); return; }
        if (username.trim().isEmpty()) {
            onError.accept(new AuthException.InvalidParameterException(new IllegalArgumentException("Username cannot be empty")));
            return;
        }
        // Only the length is checked, where a user pool applies its own configured password
        // policy, which by default also needs upper and lower case, a number and a symbol.
        if (password.length() < MIN_PASSWORD_LENGTH) {
            onError.accept(new AuthException.InvalidPasswordException(
                new IllegalArgumentException("Password did not conform with policy: Password not long enough")));
            return;
        }
        if (load(username) != null) {
            onError.accept(new AuthException.UsernameExistsException(
                new IllegalStateException("An account with the given email already exists.")));
            return;
        }
        try {
            JSONObject user = new JSONObject();
            String sub = UUID.randomUUID().toString();
            user.put("username", username.trim());
            user.put("sub", sub);
            user.put("password", hash(sub, password));
            user.put("confirmed", false);
            user.put("code", newCode());
            JSONObject attributes = new JSONObject();
            for (AuthUserAttribute attribute : options.getUserAttributes()) {
                attributes.put(attribute.getKey().getKeyString(), attribute.getValue());
            }
            user.put("attributes", attributes);
            save(username, user);
            onSuccess.accept(new AuthSignUpResult(true,
                new AuthNextSignUpStep(AuthSignUpStep.CONFIRM_SIGN_UP_STEP, Collections.emptyMap(), delivery(user)),
                new AuthUser(sub, username.trim())));
        } catch (JSONException e) {
            onError.accept(new AuthException.UnknownException(e));
        }
    }

    @Override
    public void confirmSignUp(@NonNull String username, @NonNull String confirmationCode, @NonNull AuthConfirmSignUpOptions options,
                              @NonNull Consumer<AuthSignUpResult> onSuccess, @NonNull Consumer<AuthException> onError) {
        confirmSignUp(username, confirmationCode, onSuccess, onError);
    }

    @Override
    public void confirmSignUp(@NonNull String username, @NonNull String confirmationCode,
                              @NonNull Consumer<AuthSignUpResult> onSuccess, @NonNull Consumer<AuthException> onError) {
        if (store == null) { onError.accept(notConfigured()); return; }
        JSONObject user = load(username);
        if (user == null) {
            onError.accept(new AuthException.UserNotFoundException(new IllegalStateException("Username/client id combination not found.")));
            return;
        }
        // The stored code never expires and may be tried any number of times, where Cognito
        // confirmation codes expire.
        if (!user.optString("code").equals(confirmationCode == null ? "" : confirmationCode.trim())) {
            onError.accept(new AuthException.CodeMismatchException(new IllegalArgumentException("Invalid verification code provided, please try again.")));
            return;
        }
        try {
            user.put("confirmed", true);
            user.remove("code");
        } catch (JSONException e) {
            onError.accept(new AuthException.UnknownException(e));
            return;
        }
        save(username, user);
        onSuccess.accept(new AuthSignUpResult(true,
            new AuthNextSignUpStep(AuthSignUpStep.DONE, Collections.emptyMap(), null),
            new AuthUser(user.optString("sub"), user.optString("username"))));
    }

    @Override
    public void resendSignUpCode(@NonNull String username, @NonNull AuthResendSignUpCodeOptions options,
                                 @NonNull Consumer<AuthSignUpResult> onSuccess, @NonNull Consumer<AuthException> onError) {
        resendSignUpCode(username, onSuccess, onError);
    }

    @Override
    public void resendSignUpCode(@NonNull String username,
                                 @NonNull Consumer<AuthSignUpResult> onSuccess, @NonNull Consumer<AuthException> onError) {
        if (store == null) { onError.accept(notConfigured()); return; }
        JSONObject user = load(username);
        if (user == null) {
            onError.accept(new AuthException.UserNotFoundException(new IllegalStateException("Username/client id combination not found.")));
            return;
        }
        if (user.optBoolean("confirmed")) {
            onError.accept(new AuthException.InvalidParameterException(new IllegalStateException("User is already confirmed.")));
            return;
        }
        try {
            user.put("code", newCode());
        } catch (JSONException e) {
            onError.accept(new AuthException.UnknownException(e));
            return;
        }
        save(username, user);
        onSuccess.accept(new AuthSignUpResult(true,
            new AuthNextSignUpStep(AuthSignUpStep.CONFIRM_SIGN_UP_STEP, Collections.emptyMap(), delivery(user)),
            new AuthUser(user.optString("sub"), user.optString("username"))));
    }

    // ---- sign-in and the session ----

    @Override
    public void signIn(String username, String password, @NonNull AuthSignInOptions options,
                       @NonNull Consumer<AuthSignInResult> onSuccess, @NonNull Consumer<AuthException> onError) {
        signIn(username, password, onSuccess, onError);
    }

    @Override
    public void signIn(String username, String password,
                       @NonNull Consumer<AuthSignInResult> onSuccess, @NonNull Consumer<AuthException> onError) {
        if (store == null) { onError.accept(notConfigured()); return; }
        JSONObject user = load(username);
        if (user == null || password == null
            || !user.optString("password").equals(hash(user.optString("sub"), password))) {
            onError.accept(wrongCredentials());
            return;
        }
        if (!user.optBoolean("confirmed")) {
            onError.accept(new AuthException.UserNotConfirmedException(new IllegalStateException("User is not confirmed.")));
            return;
        }
        store.edit().putString(CURRENT_USER_KEY, user.optString("username")).apply();
        onSuccess.accept(new AuthSignInResult(true,
            new AuthNextSignInStep(AuthSignInStep.DONE, Collections.emptyMap(), null)));
    }

    private JSONObject currentUser() {
        if (store == null) return null;
        String username = store.getString(CURRENT_USER_KEY, null);
        return username == null ? null : load(username);
    }

    @Override
    public void fetchAuthSession(@NonNull Consumer<AuthSession> onSuccess, @NonNull Consumer<AuthException> onError) {
        if (store == null) { onError.accept(notConfigured()); return; }
        JSONObject user = currentUser();
        if (user == null) {
            onSuccess.accept(new AWSCognitoAuthSession(false,
                AuthSessionResult.failure(new AuthException.SignedOutException()),
                AuthSessionResult.failure(new AuthException.SignedOutException())));
            return;
        }
        String sub = user.optString("sub");
        String issued = Long.toString(System.currentTimeMillis());
        // The tokens are plain strings rather than the signed JWTs a user pool issues, and the
        // identity ID is the user's sub rather than an identity-pool ID.
        onSuccess.accept(new AWSCognitoAuthSession(true,
            AuthSessionResult.success(sub),
            AuthSessionResult.success(new AWSCognitoUserPoolTokens(
                "access." + sub + "." + issued, "id." + sub + "." + issued, "refresh." + sub))));
    }

    @Override
    public AuthUser getCurrentUser() {
        JSONObject user = currentUser();
        return user == null ? null : new AuthUser(user.optString("sub"), user.optString("username"));
    }

    @Override
    public void fetchUserAttributes(@NonNull Consumer<List<AuthUserAttribute>> onSuccess, @NonNull Consumer<AuthException> onError) {
        JSONObject user = currentUser();
        if (user == null) { onError.accept(new AuthException.SignedOutException()); return; }
        List<AuthUserAttribute> list = new ArrayList<>();
        JSONObject attributes = user.optJSONObject("attributes");
        if (attributes != null) {
            for (Iterator<String> keys = attributes.keys(); keys.hasNext(); ) {
                String name = keys.next();
                list.add(new AuthUserAttribute(AuthUserAttributeKey.custom(name), attributes.optString(name)));
            }
        }
        onSuccess.accept(list);
    }

    @Override
    public void updatePassword(@NonNull String oldPassword, @NonNull String newPassword,
                               @NonNull Action onSuccess, @NonNull Consumer<AuthException> onError) {
        JSONObject user = currentUser();
        if (user == null) { onError.accept(new AuthException.SignedOutException()); return; }
        if (!user.optString("password").equals(hash(user.optString("sub"), oldPassword))) {
            onError.accept(wrongCredentials());
            return;
        }
        if (newPassword.length() < MIN_PASSWORD_LENGTH) {
            onError.accept(new AuthException.InvalidPasswordException(new IllegalArgumentException("Password not long enough")));
            return;
        }
        try {
            user.put("password", hash(user.optString("sub"), newPassword));
        } catch (JSONException e) {
            onError.accept(new AuthException.UnknownException(e));
            return;
        }
        save(user.optString("username"), user);
        onSuccess.call();
    }

    @Override
    public void signOut(@NonNull Action onSuccess, @NonNull Consumer<AuthException> onError) {
        if (store == null) { onError.accept(notConfigured()); return; }
        store.edit().remove(CURRENT_USER_KEY).apply();
        onSuccess.call();
    }

    @Override
    public void signOut(@NonNull AuthSignOutOptions options, @NonNull Action onSuccess, @NonNull Consumer<AuthException> onError) {
        // The options are ignored, so a global sign-out only ends the session on this device,
        // unlike the real plugin, which signs the user out everywhere.
        signOut(onSuccess, onError);
    }

    @Override
    public void deleteUser(@NonNull Action onSuccess, @NonNull Consumer<AuthException> onError) {
        JSONObject user = currentUser();
        if (user == null) { onError.accept(new AuthException.SignedOutException()); return; }
        store.edit().remove(key(user.optString("username"))).remove(CURRENT_USER_KEY).apply();
        onSuccess.call();
    }

    // ---- what the local service does not keep ----

    @Override
    public void confirmSignIn(@NonNull String confirmationCode, @NonNull AuthConfirmSignInOptions options,
                              @NonNull Consumer<AuthSignInResult> onSuccess, @NonNull Consumer<AuthException> onError) {
        onError.accept(unsupported("Multi-factor sign-in"));
    }

    @Override
    public void confirmSignIn(@NonNull String confirmationCode,
                              @NonNull Consumer<AuthSignInResult> onSuccess, @NonNull Consumer<AuthException> onError) {
        onError.accept(unsupported("Multi-factor sign-in"));
    }

    @Override
    public void signInWithSocialWebUI(@NonNull AuthProvider provider, @NonNull Activity callingActivity,
                                      @NonNull Consumer<AuthSignInResult> onSuccess, @NonNull Consumer<AuthException> onError) {
        onError.accept(unsupported("Social sign-in"));
    }

    @Override
    public void signInWithSocialWebUI(@NonNull AuthProvider provider, @NonNull Activity callingActivity, @NonNull AuthWebUISignInOptions options,
                                      @NonNull Consumer<AuthSignInResult> onSuccess, @NonNull Consumer<AuthException> onError) {
        onError.accept(unsupported("Social sign-in"));
    }

    @Override
    public void signInWithWebUI(@NonNull Activity callingActivity,
                                @NonNull Consumer<AuthSignInResult> onSuccess, @NonNull Consumer<AuthException> onError) {
        onError.accept(unsupported("Web sign-in"));
    }

    @Override
    public void signInWithWebUI(@NonNull Activity callingActivity, @NonNull AuthWebUISignInOptions options,
                                @NonNull Consumer<AuthSignInResult> onSuccess, @NonNull Consumer<AuthException> onError) {
        onError.accept(unsupported("Web sign-in"));
    }

    /**
     * Does nothing, where the real plugin completes a hosted-UI sign-in from the redirect intent.
     */
    @Override
    public void handleWebUISignInResponse(Intent intent) {
    }

    @Override
    public void rememberDevice(@NonNull Action onSuccess, @NonNull Consumer<AuthException> onError) {
        onError.accept(unsupported("Device tracking"));
    }

    @Override
    public void forgetDevice(@NonNull Action onSuccess, @NonNull Consumer<AuthException> onError) {
        onError.accept(unsupported("Device tracking"));
    }

    @Override
    public void forgetDevice(@NonNull AuthDevice device, @NonNull Action onSuccess, @NonNull Consumer<AuthException> onError) {
        onError.accept(unsupported("Device tracking"));
    }

    @Override
    public void fetchDevices(@NonNull Consumer<List<AuthDevice>> onSuccess, @NonNull Consumer<AuthException> onError) {
        onError.accept(unsupported("Device tracking"));
    }

    @Override
    public void resetPassword(@NonNull String username, @NonNull AuthResetPasswordOptions options,
                              @NonNull Consumer<AuthResetPasswordResult> onSuccess, @NonNull Consumer<AuthException> onError) {
        onError.accept(unsupported("Password reset"));
    }

    @Override
    public void resetPassword(@NonNull String username,
                              @NonNull Consumer<AuthResetPasswordResult> onSuccess, @NonNull Consumer<AuthException> onError) {
        onError.accept(unsupported("Password reset"));
    }

    @Override
    public void confirmResetPassword(@NonNull String newPassword, @NonNull String confirmationCode, @NonNull AuthConfirmResetPasswordOptions options,
                                     @NonNull Action onSuccess, @NonNull Consumer<AuthException> onError) {
        onError.accept(unsupported("Password reset"));
    }

    @Override
    public void confirmResetPassword(@NonNull String newPassword, @NonNull String confirmationCode,
                                     @NonNull Action onSuccess, @NonNull Consumer<AuthException> onError) {
        onError.accept(unsupported("Password reset"));
    }

    @Override
    public void updateUserAttribute(@NonNull AuthUserAttribute attribute, @NonNull AuthUpdateUserAttributeOptions options,
                                    @NonNull Consumer<AuthUpdateAttributeResult> onSuccess, @NonNull Consumer<AuthException> onError) {
        onError.accept(unsupported("Attribute update"));
    }

    @Override
    public void updateUserAttribute(@NonNull AuthUserAttribute attribute,
                                    @NonNull Consumer<AuthUpdateAttributeResult> onSuccess, @NonNull Consumer<AuthException> onError) {
        onError.accept(unsupported("Attribute update"));
    }

    @Override
    public void updateUserAttributes(@NonNull List<AuthUserAttribute> attributes, @NonNull AuthUpdateUserAttributesOptions options,
                                     @NonNull Consumer<Map<AuthUserAttributeKey, AuthUpdateAttributeResult>> onSuccess, @NonNull Consumer<AuthException> onError) {
        onError.accept(unsupported("Attribute update"));
    }

    @Override
    public void updateUserAttributes(@NonNull List<AuthUserAttribute> attributes,
                                     @NonNull Consumer<Map<AuthUserAttributeKey, AuthUpdateAttributeResult>> onSuccess, @NonNull Consumer<AuthException> onError) {
        onError.accept(unsupported("Attribute update"));
    }

    @Override
    public void resendUserAttributeConfirmationCode(@NonNull AuthUserAttributeKey attributeKey, @NonNull AuthResendUserAttributeConfirmationCodeOptions options,
                                                    @NonNull Consumer<AuthCodeDeliveryDetails> onSuccess, @NonNull Consumer<AuthException> onError) {
        onError.accept(unsupported("Attribute confirmation"));
    }

    @Override
    public void resendUserAttributeConfirmationCode(@NonNull AuthUserAttributeKey attributeKey,
                                                    @NonNull Consumer<AuthCodeDeliveryDetails> onSuccess, @NonNull Consumer<AuthException> onError) {
        onError.accept(unsupported("Attribute confirmation"));
    }

    @Override
    public void confirmUserAttribute(@NonNull AuthUserAttributeKey attributeKey, @NonNull String confirmationCode,
                                     @NonNull Action onSuccess, @NonNull Consumer<AuthException> onError) {
        onError.accept(unsupported("Attribute confirmation"));
    }
}
