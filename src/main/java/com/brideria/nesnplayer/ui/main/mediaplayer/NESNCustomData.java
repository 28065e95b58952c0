package com.brideria.nesnplayer.ui.main.mediaplayer;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.brightcove.cast.model.AnalyticsParams;
import com.brightcove.cast.model.CatalogParams;
import com.brightcove.cast.model.CustomData;
import com.brightcove.player.model.Video;
import com.brightcove.player.util.Objects;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple base implementation of {@link CustomData} that returns a JSON object with a set of
 * keys and values for a video.
 */
public class NESNCustomData implements CustomData {

    private static final String TAG = "NESNCustomData";
    /**
     * serializeNulls makes every unset catalog or analytics field appear as an explicit JSON null
     * instead of being left out.
     */
    private static final Gson GSON_PARSER = new GsonBuilder()
            .serializeNulls()
            .create();
    private static final String JSON_KEY_KEY_SYSTEMS = "keySystems";
    private static final String JSON_KEY_LICENSE_URL = "license_url";

    private static final String JSON_PLAYER_URL = "playerUrl";
    private static final String JSON_WATERMARKING_TOKEN = "watermarkingToken";

    private String mAccountId;
    private String mPolicyKey;
    private String mApplicationId;

    private Context mContext;

    private String mUserId;

    private String mBrightcoveAuthorizationToken;

    private Map<String, String> mTracks;

    private String mAdConfigId;
    private String playerUrl;
    private String watermarkingToken;

    private String tveToken;

    private NESNCustomData(Builder builder) {
        mContext = builder.context;
        mAccountId = builder.accountId;
        mPolicyKey = builder.policyKey;
        mUserId = builder.userId;
        mApplicationId = builder.applicationId;
        mBrightcoveAuthorizationToken = builder.brightcoveAuthorizationToken;
        mAdConfigId = builder.adConfigId;
        mTracks = builder.selectedTextAndAudioLanguages;
        playerUrl = builder.playerUrl;
        watermarkingToken = builder.watermarkingToken;
        tveToken = builder.tveToken;
    }

    public Context getContext() {
        return mContext;
    }

    public String getAccountId() {
        return mAccountId;
    }

    public String getPolicyKey() {
        return mPolicyKey;
    }

    public String getUserId() {
        return mUserId;
    }

    public String getApplicationId() {
        return mApplicationId;
    }

    public String getBrightcoveAuthorizationToken() {
        return mBrightcoveAuthorizationToken;
    }

    public Map<String, String> getTracks() {
        return mTracks;
    }

    public String getAdConfigId() {
        return mAdConfigId;
    }

    /**
     * See getCustomData below.
     *
     * @return THe player URL for the Chromecast, defaults to null.
     */
    public String getPlayerUrl() {
        return playerUrl;
    }

    public String getWatermarkingToken() {
        return watermarkingToken;
    }

    public String getTVEToken() { return tveToken; }

    /**
     * Returns null unless the video's "defaultUrl" property is a non-empty String. The result maps
     * "com.widevine.alpha" to an object holding "license_url".
     */
    JSONObject buildDrmCallbackUrlJson(final Video video) {
        JSONObject keySystems = null;
        Object o = video.getProperties().get("defaultUrl");
        if (o instanceof String) {
            String licenseUrl = (String) o;
            if (!TextUtils.isEmpty(licenseUrl)) {
                try {
                    JSONObject widevineCallBackUrl = new JSONObject();
                    widevineCallBackUrl.putOpt(JSON_KEY_LICENSE_URL, licenseUrl);
                    keySystems = new JSONObject();
                    // A JSONException from either put is swallowed; keySystems may then be an
                    // empty object or null, and no error is logged.
                    try {
                        keySystems.putOpt("com.widevine.alpha", widevineCallBackUrl);
                    } catch (JSONException jsonException) {
                        //Should never occur. Not creating key_systems node.
                    }
                } catch (JSONException e) {
                }
            } else {
                Log.e(TAG, "Remote license URL was null. Not creating a keySystems JSON object.");
            }
        }
        return keySystems;
    }

    /**
     * Creates the custom data package for the Brightcove Receiver from a {@link Video}.
     * It contains the catalog parameters (when a policy key or authorization token is set),
     * the analytics parameters, the selected text and audio tracks, and optionally the
     * Widevine key systems and the player URL.
     *
     * @param video The instance of Video to be requested.
     * @return a JSON object for the custom data
     * @throws JSONException if modification fails, such as putting the array or object in the JSON
     */
    @Override
    public JSONObject getCustomData(Video video) throws JSONException {

        NESNCatalogParams catalogParams = null;

        // We decide whether or not we are using values from Dynamic Delivery.
        if (!TextUtils.isEmpty(video.getId()) && (!TextUtils.isEmpty(getPolicyKey()) || !TextUtils.isEmpty(getBrightcoveAuthorizationToken()))) {
            // An empty watermarking token chooses the constructor that stores "". A null token
            // therefore never reaches the catalog params.
            if (!TextUtils.isEmpty(getWatermarkingToken())) {
                catalogParams = new NESNCatalogParams(getPolicyKey(),
                        video.getId(),
                        com.brightcove.cast.model.CatalogParams.AssetType.VIDEO,
                        getBrightcoveAuthorizationToken(),
                        getAdConfigId(), getWatermarkingToken(), getTVEToken());
            } else {
                catalogParams = new NESNCatalogParams(getPolicyKey(),
                        video.getId(),
                        com.brightcove.cast.model.CatalogParams.AssetType.VIDEO,
                        getBrightcoveAuthorizationToken(),
                        getAdConfigId(), getTVEToken());
            }
        }

        // Only null triggers the ANDROID_ID fallback; an empty userId is passed through as it is.
        // mContext must be non-null here, which the Context builder ensures.
        String userId = getUserId();
        if(userId == null) {
            userId = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        }

        AnalyticsParams analyticsParams = new AnalyticsParams(userId, getApplicationId());

        JSONObject keySystems = null;

        // The track map is rebuilt on every call and replaces mTracks, so any map given to the
        // builder is discarded. A key present with a null value still adds an entry holding null.
        final Map<String, String> tracks = new HashMap<>();
        if(video.getProperties().containsKey("selectedTextTrackLabel")) {
            // The cast assumes the property is a String; any other type throws ClassCastException.
            final String captionLanguage = (String) video.getProperties().get("selectedTextTrackLabel");
            tracks.put("text", captionLanguage);
        }
        // Add Audio Track label
        if(video.getProperties().containsKey("selectedAudioTrack")) {
            final String audioTrackLabel = (String) video.getProperties().get("selectedAudioTrack");
            tracks.put("audio", audioTrackLabel);
        }

        mTracks = tracks;

        NESNCastVideo castVideo = null;
        // keySystems is only computed when there are no catalog params, so the two are never sent
        // together.
        if (catalogParams != null) {
            castVideo = new NESNCastVideo(getAccountId(), catalogParams, analyticsParams, getTracks());
        } else {
            castVideo = new NESNCastVideo(getAccountId(), null, analyticsParams, getTracks());
            keySystems = buildDrmCallbackUrlJson(video);
        }

        // The object is serialized with Gson and then parsed back so that JSONObject entries can
        // be added afterwards.
        JSONObject jsonObject = new JSONObject(GSON_PARSER.toJson(castVideo));

        if (keySystems != null) {
            jsonObject.putOpt(JSON_KEY_KEY_SYSTEMS, keySystems);
        }

        // playerUrl is only added when it is non-empty; null and "" both leave the key out.
        if (!TextUtils.isEmpty(getPlayerUrl())) {
            jsonObject.putOpt(JSON_PLAYER_URL, getPlayerUrl());
        }

        return jsonObject;
    }

    /**
     * A builder class for building {@link NESNCustomData} objects within your code.
     */
    public static class Builder {

        private Context context;
        private String accountId;
        private String policyKey;
        private String userId;
        private String applicationId;
        private String brightcoveAuthorizationToken;
        private Map<String, String> selectedTextAndAudioLanguages;
        private String adConfigId;
        private String playerUrl;
        private String watermarkingToken;
        private String tveToken;

        /**
         * Create the Builder using a Context.
         *
         * @param context An application context.
         */
        public Builder(Context context) {
            Objects.requireNonNull(context, "Context cannot be null");
            this.context = context.getApplicationContext();
        }

        /**
         * Copies every field, including the current mTracks; the map reference is shared with the
         * source object rather than copied.
         */
        public Builder(NESNCustomData brightcoveCastCustomData) {
            this.context = brightcoveCastCustomData.getContext();
            this.accountId = brightcoveCastCustomData.getAccountId();
            this.policyKey = brightcoveCastCustomData.getPolicyKey();
            this.userId = brightcoveCastCustomData.getUserId();
            this.applicationId = brightcoveCastCustomData.getApplicationId();
            this.brightcoveAuthorizationToken = brightcoveCastCustomData.getBrightcoveAuthorizationToken();
            this.selectedTextAndAudioLanguages = brightcoveCastCustomData.getTracks();
            this.adConfigId = brightcoveCastCustomData.getAdConfigId();
            this.playerUrl = brightcoveCastCustomData.getPlayerUrl();
            this.watermarkingToken = brightcoveCastCustomData.getWatermarkingToken();
            this.tveToken = brightcoveCastCustomData.getTVEToken();
        }

        /**
         * Set the account ID.
         *
         * @param accountId The account id to be used.
         * @return The builder class.
         */
        public Builder setAccountId(final String accountId) {
            this.accountId = accountId;
            return this;
        }

        /**
         * This is used to set the primary policy key.
         *
         * @param policyKey The policy key to use.
         * @return this
         */
        public Builder setPolicyKey(String policyKey) {
            this.policyKey = policyKey;
            return this;
        }

        /**
         * This is used to supply a simple user id to this object. If not set, the device's
         * Android ID is used.
         *
         * @param userId The user ID to use.
         * @return this
         */
        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        /**
         * Application ID used for the analytics parameters.
         *
         * @param applicationId Application ID to use.
         * @return this
         */
        public Builder setApplicationId(String applicationId) {
            this.applicationId = applicationId;
            return this;
        }

        /**
         * The Brightcove token that is used to access a video.
         *
         * @param brightcoveAuthorizationToken The token to set.
         * @return this
         */
        public Builder setBrightcoveAuthorizationToken(String brightcoveAuthorizationToken) {
            this.brightcoveAuthorizationToken = brightcoveAuthorizationToken;
            return this;
        }

        /**
         * The Ad config ID passed with the catalog parameters.
         *
         * @param adConfigId Ad config ID.
         * @return this
         */
        public Builder setAdConfigId(String adConfigId) {
            this.adConfigId = adConfigId;
            return this;
        }

        /**
         * The language and audio tracks that have been selected on the Android receiver.
         * @param selectedTextAndAudioLanguages The track list.
         * @return this
         */
        public Builder setSelectedTextAndAudioLanguages(Map<String, String> selectedTextAndAudioLanguages) {
            this.selectedTextAndAudioLanguages = selectedTextAndAudioLanguages;
            return this;
        }

        /**
         * Set the player URL. See the {@link #getPlayerUrl} method for details.
         *
         * @param playerUrl the player url for custom builds
         * @return this
         */
        public Builder setPlayerUrl(String playerUrl) {
            this.playerUrl = playerUrl;
            return this;
        }

        /**
         * Supply the watermarking token to the receiver. Defaults to null.
         * @param watermarkingToken the watermarking token
         * @return this
         */
        public Builder setWatermarkingToken(String watermarkingToken) {
            this.watermarkingToken = watermarkingToken;
            return this;
        }

        public Builder setTVEToken(String tveToken) {
          this.tveToken = tveToken;
          return this;
        }

        /**
         * Build the CustomData.
         *
         * @return the CastCustomData instance.
         */
        public NESNCustomData build() {
            return new NESNCustomData(this);
        }
    }
}
