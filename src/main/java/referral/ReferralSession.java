/*
 * Holds per-fragment referral state: the owning fragment, the cached Chrome package and the
 * expected state string.
 */
package referral;

import androidx.fragment.app.Fragment;

public final class ReferralSession {
    public String chromePackage;
    public String expectedState;

    public final Fragment fragment;

    public ReferralSession(Fragment fragment) {
        this.fragment = fragment;
    }
}
