/*
 * Holds the settings for a Cast session and writes them into a Parcel as numbered fields, all
 * placed between one opening header and one closing call. The constructor cleans up its inputs: a
 * null or empty app id becomes "", the action list is copied, and missing control options get a
 * default object. The static block builds a shared default media intent receiver config with
 * enabled false and no options. Builder carries default values, and after construction only its
 * receiverAppId and controlOptions can change.
 */
package app.cast;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.lifecycle.p0_2;

import app.tasks.ControlOptions;
import app.media.MediaIntentReceiverConfig;
import app.parcel.AbstractSafeParcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Supplies Options for the Cast API.
 */
public final class CastOptions extends AbstractSafeParcelable {

  public final String receiverAppId;

  public final ArrayList actions;

  public final boolean castingEnabled;

  public final ControlOptions controlOptions;

  public final boolean autoJoinEnabled;

  public final MediaIntentReceiverConfig notificationOptions;

  public final boolean disableNotifications;

  public final double volumeDelta;

  public final boolean pauseOnDisconnect;

  public final boolean resumeOnConnect;

  public final boolean stopOnExit;

  public final List supportedCategories;

  public final boolean debugLogging;

  public final boolean sessionTransferEnabled;

  public final BooleanFlags launchOptions;

  public IntFlags resumeOptions;

  public static final BooleanFlags DEFAULT_FALSE_OPTIONS = new BooleanFlags(false);

  public static final IntFlags DEFAULT_ZERO_OPTIONS = new IntFlags(0);

  public static final MediaIntentReceiverConfig MEDIA_INTENT_RECEIVER_CONFIG;

  public CastOptions(String receiverAppId,
      ArrayList actions,
      boolean castingEnabled, ControlOptions controlOptions, boolean autoJoinEnabled, MediaIntentReceiverConfig mediaIntentReceiverConfig,
      boolean disableNotifications, double volumeDelta, boolean pauseOnDisconnect, boolean resumeOnConnect, boolean stopOnExit, ArrayList supportedCategories, boolean debugLogging, boolean sessionTransferEnabled, BooleanFlags launchOptions, IntFlags resumeOptions) {
    // TextUtils.isEmpty is true for both null and "", so receiverAppId is never null after this
    // line.
    this.receiverAppId = true == TextUtils.isEmpty(receiverAppId) ? "" : receiverAppId;
    int i;
    // The caller's list is copied into a new list sized to match, so later changes to it do not
    // reach this object; a null or empty list gives an empty list.
    if (actions == null) {
      i = 0;
    } else {
      i = actions.size();
    }
    this.actions = new ArrayList<>(i);
    if (i > 0) {
      this.actions.addAll(actions);
    }
    this.castingEnabled = castingEnabled;
    // A null argument is replaced by a new ControlOptions, so controlOptions is never null and
    // writeToParcel always has an object for field 5.
    this.controlOptions = controlOptions == null ? new ControlOptions() : controlOptions;
    this.autoJoinEnabled = autoJoinEnabled;
    this.notificationOptions = mediaIntentReceiverConfig;
    this.disableNotifications = disableNotifications;
    this.volumeDelta = volumeDelta;
    this.pauseOnDisconnect = pauseOnDisconnect;
    this.resumeOnConnect = resumeOnConnect;
    this.stopOnExit = stopOnExit;
    // Unlike actions, this list is stored as given, not copied. writeToParcel wraps it in
    // Collections.unmodifiableList, which throws on null, so it must be non-null before parceling.
    this.supportedCategories = supportedCategories;
    this.debugLogging = debugLogging;
    this.sessionTransferEnabled = sessionTransferEnabled;
    this.launchOptions = launchOptions;
    this.resumeOptions = resumeOptions;
  }

  static {
    MediaIntentReceiverConfig.Builder builder = new MediaIntentReceiverConfig.Builder();
    builder.enabled = false;
    builder.options = null;
    MEDIA_INTENT_RECEIVER_CONFIG = new MediaIntentReceiverConfig("com.google.android.gms.cast.framework.media.MediaIntentReceiver", builder.targetClassName, null, builder.options, false, builder.enabled);
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // The position returned here is passed to a0 at the end to close the block, so every field
    // write must stay between these two calls.
    int headerPosition = p0_2.Y(20293, parcel);
    // Field numbers start at 2 and are the keys the reading side matches, so they must stay in
    // step with what CREATOR reads.
    p0_2.T(parcel, 2, receiverAppId);
    p0_2.V(parcel, 3, Collections.unmodifiableList(this.actions));
    p0_2.H(parcel, 4, castingEnabled);
    p0_2.S(parcel, 5, controlOptions, flags);
    p0_2.H(parcel, 6, autoJoinEnabled);
    p0_2.S(parcel, 7, this.notificationOptions, flags);
    p0_2.H(parcel, 8, this.disableNotifications);
    p0_2.L(parcel, 9, this.volumeDelta);
    p0_2.H(parcel, 10, this.pauseOnDisconnect);
    p0_2.H(parcel, 11, this.resumeOnConnect);
    p0_2.H(parcel, 12, this.stopOnExit);
    p0_2.V(parcel, 13, Collections.unmodifiableList(this.supportedCategories));
    p0_2.H(parcel, 14, this.debugLogging);
    // Field 15 is always written as 0.
    p0_2.O(parcel, 15, 0);
    p0_2.H(parcel, 16, this.sessionTransferEnabled);
    p0_2.S(parcel, 17, this.launchOptions, flags);
    p0_2.S(parcel, 18, this.resumeOptions, flags);
    p0_2.a0(headerPosition, parcel);
  }

  /**
   * Parcelable needs this creator to rebuild CastOptions instances from a Parcel written by
   * writeToParcel.
   */
  public static final Parcelable.Creator<CastOptions> CREATOR = new OptionsCreator();

  public static final class Builder {
    public final ArrayList actions;
    public final boolean autoJoinEnabled;
    public final double volumeDelta;
    public final ArrayList supportedCategories;
    public final boolean resumeOnConnect;
    public String receiverAppId;
    public ControlOptions controlOptions;
    public final boolean pauseOnDisconnect;

    /**
     * Constructor fields not set here are left at Java defaults, so every boolean not listed is
     * false.
     */
    public Builder() {
      this.autoJoinEnabled = true;
      this.resumeOnConnect = true;
      this.volumeDelta = 0.05000000074505806;
      this.supportedCategories = new ArrayList();
      this.actions = new ArrayList();
      this.controlOptions = new ControlOptions();
      this.pauseOnDisconnect = true;
    }
  }
}
