/*
 * Finds the nine views of the sign-out layout once and holds them in final fields, so the fragment
 * reads them without repeated lookups. inflate creates the layout and hands the root to bind. bind
 * looks up every view and either returns a complete binding or throws, naming the first view it
 * could not find. A binding with a missing view is never built.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideria.nesnplayer.R;

/**
 * Views of R.layout.fragment_signout as the account's sign-out page (app.account.signout
 * SignOutFragment) uses them: the signed-in description, the subscription block and its link,
 * and the sign-out and delete-account buttons.
 */
public final class FragmentSignoutBinding implements ViewBinding {
    /**
     * The root stays private and is reached through getRoot, which gives the view the fragment
     * shows as its content.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView txtSignOutLoggedDescription;
    @NonNull
    public final LinearLayout subscriptionInfo;
    @NonNull
    public final TextView txtSubscriptionYearly;
    @NonNull
    public final TextView txtSubscriptionPrice;
    @NonNull
    public final TextView txtSubscriptionRenewal;
    @NonNull
    public final TextView subscriptionLink;
    @NonNull
    public final TextView subscriptionLinkInfo;
    @NonNull
    public final Button signOutButton;
    @NonNull
    public final Button deleteButton;

    private FragmentSignoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView txtSignOutLoggedDescription, @NonNull LinearLayout subscriptionInfo,
            @NonNull TextView txtSubscriptionYearly, @NonNull TextView txtSubscriptionPrice,
            @NonNull TextView txtSubscriptionRenewal, @NonNull TextView subscriptionLink,
            @NonNull TextView subscriptionLinkInfo, @NonNull Button signOutButton,
            @NonNull Button deleteButton) {
        this.rootView = rootView;
        this.txtSignOutLoggedDescription = txtSignOutLoggedDescription;
        this.subscriptionInfo = subscriptionInfo;
        this.txtSubscriptionYearly = txtSubscriptionYearly;
        this.txtSubscriptionPrice = txtSubscriptionPrice;
        this.txtSubscriptionRenewal = txtSubscriptionRenewal;
        this.subscriptionLink = subscriptionLink;
        this.subscriptionLinkInfo = subscriptionLinkInfo;
        this.signOutButton = signOutButton;
        this.deleteButton = deleteButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSignoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets that parent's layout parameters. Attaching
        // happens in the next step, so it follows the caller's flag.
        View root = inflater.inflate(R.layout.fragment_signout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on both paths, so an inflated layout that lacks a required view throws here as
        // well.
        return bind(root);
    }

    /**
     * Each lookup runs only after the previous one succeeded, and id is set to the next id before
     * each lookup. When the chain falls through, id therefore holds the first missing view.
     * ViewBindings.findChildViewById searches the root's children and their descendants, never the
     * root itself.
     */
    @NonNull
    public static FragmentSignoutBinding bind(@NonNull View rootView) {
        int id = R.id.txt_signOut_logged_description;
        TextView description = ViewBindings.findChildViewById(rootView, id);
        if (description != null) {
            id = R.id.subscription_info;
            LinearLayout info = ViewBindings.findChildViewById(rootView, id);
            if (info != null) {
                id = R.id.txt_subscription_yearly;
                TextView yearly = ViewBindings.findChildViewById(rootView, id);
                if (yearly != null) {
                    id = R.id.txt_subscription_price;
                    TextView price = ViewBindings.findChildViewById(rootView, id);
                    if (price != null) {
                        id = R.id.txt_subscription_renewal;
                        TextView renewal = ViewBindings.findChildViewById(rootView, id);
                        if (renewal != null) {
                            id = R.id.subscription_link;
                            TextView link = ViewBindings.findChildViewById(rootView, id);
                            if (link != null) {
                                id = R.id.subscription_link_info;
                                TextView linkInfo = ViewBindings.findChildViewById(rootView, id);
                                if (linkInfo != null) {
                                    id = R.id.sign_out_button;
                                    Button signOut = ViewBindings.findChildViewById(rootView, id);
                                    if (signOut != null) {
                                        id = R.id.delete_button;
                                        Button delete = ViewBindings.findChildViewById(rootView, id);
                                        if (delete != null) {
                                            // The cast needs the root to be a ConstraintLayout.
                                            // Any other root type throws ClassCastException after
                                            // all lookups pass.
                                            return new FragmentSignoutBinding((ConstraintLayout) rootView,
                                                    description, info, yearly, price, renewal, link,
                                                    linkInfo, signOut, delete);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the int id into its package:type/name form. For example, if
        // subscription_link is absent, the message ends with id/subscription_link.
        String missingId = rootView.getResources().getResourceName(id);
        // The NullPointerException propagates to whoever called bind or inflate, because nothing
        // in this class catches it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
