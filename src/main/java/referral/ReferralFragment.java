/*
 * Runs a referral flow from a headless fragment. onResume opens a referral page in a custom tab
 * through CustomTabMainActivity, and it generates a random state string that onActivityResult
 * later checks against the response. Both paths finish the host activity with a result code and an
 * intent, so whoever started that activity gets the outcome. The two callbacks share a
 * ReferralSession created in onCreate, and they assume onCreate has already run.
 */
package referral;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.email.callback.SdkSettings;

import com.facebook.CustomTabMainActivity;

import java.math.BigInteger;
import java.security.SecureRandom;

import prefetch.CustomTabPrefetcher;

import sdk.CustomTabLinks;
import sdk.CustomTabUtils;
import sdk.Utility;
import sdk.Validate;

public class ReferralFragment extends Fragment {
    /**
     * Created in onCreate with this fragment as its owner, so session.fragment is this fragment.
     */
    public ReferralSession session;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handle the result of the referral custom tab started in onResume (request code 1).
        ReferralSession session = this.session;
        // Only request code 1, the code used in onResume, is handled. Any other code returns
        // without setting a result or finishing the activity.
        if (requestCode != 1) {
            return;
        }

        // When data, its URL extra, or the redirect prefix is missing, data and resultCode pass
        // through unchanged to the activity result below.
        if (data != null) {
            String url = data.getStringExtra("CustomTabMainActivity.extra_url");
            if (url != null) {
                Validate.sdkInitialized();
                if (url.startsWith(CustomTabUtils.getValidRedirectUri("fb" + SdkSettings.applicationId + "://authorize"))) {
                    Uri fragmentUri = Uri.parse(url);
                    Bundle parameters = Utility.parseUrlQueryString(fragmentUri.getQuery());
                    boolean challengeResponseMatches = true;
                    // If expectedState is already null, no comparison is made and the response is
                    // accepted. After one check the state is cleared, so it cannot be matched a
                    // second time.
                    if (session.expectedState != null) {
                        String state = parameters.getString("state");
                        challengeResponseMatches = session.expectedState.equals(state);
                        session.expectedState = null;
                    }
                    if (challengeResponseMatches) {
                        // Return the parsed response parameters in the result intent.
                        data.putExtras(parameters);
                    } else {
                        data.putExtra("error_message", "The referral response was missing a valid challenge string.");
                        // A mismatch turns the result into RESULT_CANCELED even if the tab
                        // reported success, and the parsed parameters are not copied into data.
                        resultCode = Activity.RESULT_CANCELED;
                    }
                }
            }
        }
        Fragment facebookFragment = session.fragment;

        // Finish the current activity which contains the headless fragment
        if (facebookFragment.isAdded()) {
            Activity fragmentActivity = facebookFragment.getActivity();
            if (fragmentActivity != null) {
                fragmentActivity.setResult(resultCode, data);
                fragmentActivity.finish();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = new ReferralSession(this);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Open the referral page in a Chrome custom tab; if that is not possible, finish with an error.
        ReferralSession session = this.session;
        boolean dialogStarted;
        // A value of 0 means the permission is granted. Without an activity or the INTERNET
        // permission, the flow goes straight to the error path.
        if (session.fragment.getActivity() != null
                && session.fragment.getActivity().checkCallingOrSelfPermission("android.permission.INTERNET") == 0) {
            // The Chrome package is looked up once and cached in the session. A null package means
            // no tab is opened, which also leads to the error path.
            if (session.chromePackage == null) {
                session.chromePackage = CustomTabUtils.getChromePackage();
            }
            String chromePackage = session.chromePackage;
            dialogStarted = true;
            if (chromePackage != null) {
                Bundle parameters = new Bundle();
                // Random state string, checked against the response in onActivityResult.
                SecureRandom random = new SecureRandom();
                // The state is a random non-negative number below 2^100 written in base 32, so it
                // has at most 20 digits because each digit carries 5 bits. A new state is made on
                // each resume, and only the latest one can match.
                session.expectedState = new BigInteger(100, random).toString(32);
                Validate.sdkInitialized();
                parameters.putString("redirect_uri",
                        CustomTabUtils.getValidRedirectUri("fb" + SdkSettings.applicationId + "://authorize"));
                Validate.sdkInitialized();
                parameters.putString("app_id", SdkSettings.applicationId);
                parameters.putString("state", session.expectedState);
                if (SdkSettings.customTabsPrefetching) {
                    // Prefetching is done only when enabled in SdkSettings, and it uses the same
                    // parameters and "share_referral" action as the launch below.
                    CustomTabPrefetcher.prefetch(CustomTabLinks.buildUri(parameters, "share_referral"));
                }
                Intent intent = new Intent(session.fragment.getActivity(), CustomTabMainActivity.class);
                intent.putExtra("CustomTabMainActivity.extra_action", "share_referral");
                intent.putExtra("CustomTabMainActivity.extra_params", parameters);
                if (session.chromePackage == null) {
                    session.chromePackage = CustomTabUtils.getChromePackage();
                }
                intent.putExtra("CustomTabMainActivity.extra_chromePackage", session.chromePackage);
                // Request code 1 is the only code onActivityResult accepts.
                session.fragment.startActivityForResult(intent, 1);
            } else {
                dialogStarted = false;
            }
        } else {
            dialogStarted = false;
        }
        // The error path mirrors the finish logic of onActivityResult: RESULT_CANCELED plus an
        // error_message extra, delivered only if the fragment is added and has an activity.
        if (!dialogStarted) {
            Intent intent = new Intent();
            intent.putExtra("error_message",
                    "Failed to open Referral dialog: Chrome custom tab could not be started. Please " +
                            "make sure internet permission is granted and Chrome is installed");

            Fragment facebookFragment = session.fragment;

            if (facebookFragment.isAdded()) {
                Activity fragmentActivity = facebookFragment.getActivity();
                if (fragmentActivity != null) {
                    fragmentActivity.setResult(Activity.RESULT_CANCELED, intent);
                    fragmentActivity.finish();
                }
            }
        }
    }
}
