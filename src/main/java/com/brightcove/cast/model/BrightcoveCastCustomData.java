package com.brightcove.cast.model;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.brightcove.player.model.Video;
import com.brightcove.player.util.Objects;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cast custom data for a video, holding the account, auth, analytics, track and player settings
 * passed to the receiver. Instances are made only through Builder.
 */
public class BrightcoveCastCustomData implements CustomData {

    private static final String TAG = BrightcoveCastCustomData.class.getSimpleName();

    /**
     * serializeNulls keeps null fields of CastVideo in the JSON as explicit nulls instead of
     * dropping them.
     */
    private static final Gson GSON_PARSER = new GsonBuilder().serializeNulls().create();

    private Context mContext;
    private String mAccountId;
    private String mPolicyKey;
    private String mUserId;
    private String mApplicationId;
    private String mBrightcoveAuthorizationToken;
    private Map<String, String> mTracks;
    private String mAdConfigId;
    private String playerUrl;
    private String watermarkingToken;

    private BrightcoveCastCustomData(Builder builder) {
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

    public String getPlayerUrl() {
        return playerUrl;
    }

    public String getWatermarkingToken() {
        return watermarkingToken;
    }

    @Override
    public JSONObject getCustomData(Video video) throws JSONException {
        CatalogParams catalogParams = null;
        if (!TextUtils.isEmpty(video.getId())
                && (!TextUtils.isEmpty(getPolicyKey()) || !TextUtils.isEmpty(getBrightcoveAuthorizationToken()))) {
            // The watermarking token is passed only when non-empty, so an empty token picks the
            // shorter constructor.
            if(!TextUtils.isEmpty(getWatermarkingToken())){
                catalogParams = new CatalogParams(getPolicyKey(), video.getId(), CatalogParams
                        .AssetType.VIDEO, getBrightcoveAuthorizationToken(), getAdConfigId(), getWatermarkingToken());
            }
            else{
                catalogParams = new CatalogParams(getPolicyKey(), video.getId(), CatalogParams
                        .AssetType.VIDEO, getBrightcoveAuthorizationToken(), getAdConfigId());}


        }

        // Just use the deviceId as the default if there was no userId set during initialization.
        String userId = getUserId();
        // Only null triggers the device id fallback; an empty string set through the Builder is
        // sent as is.
        if (userId == null) {
            userId = Settings.Secure.getString(mContext.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        }
        AnalyticsParams analyticsParams = new AnalyticsParams(userId, getApplicationId());

        // Take the selected text and audio languages from the Video properties,
        // replacing any set using the Builder, and pass them on to the receiver.
        Map<String, String> tracks = new HashMap<String, String>();
        if (video.getProperties().containsKey("selectedTextTrackLabel")) {
            // The casts throw ClassCastException if these properties hold anything other than a
            // String.
            tracks.put("text", (String) video.getProperties().get("selectedTextTrackLabel"));
        }
        if (video.getProperties().containsKey("selectedAudioTrack")) {
            tracks.put("audio", (String) video.getProperties().get("selectedAudioTrack"));
        }
        // Stored before the CastVideo is built because both branches read the tracks back through
        // getTracks.
        mTracks = tracks;

        JSONObject jsonKeySystems = null;

        CastVideo castVideo;
        if (catalogParams != null) {
            // Create the CastVideo with the catalog params
            castVideo = new CastVideo(getAccountId(), catalogParams, analyticsParams, getTracks());
        } else {
            // If this is a remote video, create the keySystem JSON we'll pass to the receiver.
            jsonKeySystems = buildDrmCallbackUrlJson(video);
            castVideo = new CastVideo(getAccountId(), null, analyticsParams, getTracks());
        }

        // Add the Cast Video object to the Gson/JSON object to be sent to the receiver.
        JSONObject customData = new JSONObject(GSON_PARSER.toJson(castVideo));
        // The keySystems object is added after Gson serialization, so it sits beside the CastVideo
        // fields at the top level.
        if (jsonKeySystems != null) {
            customData.putOpt("keySystems", jsonKeySystems);
        }
        // An empty or null player URL leaves the key out entirely.
        if (!TextUtils.isEmpty(getPlayerUrl())) {
            customData.putOpt(JSON_PLAYER_URL, getPlayerUrl());
        }
        return customData;
    }

    private static final String JSON_PLAYER_URL = "playerUrl";


    // Key of the license URL inside the Widevine key system object.
    private static final String JSON_KEY_LICENSE_URL = "license_url";
    // The key used to send the drm custom data
    private static final String JSON_KEY_KEY_SYSTEMS = "keySystems";
    // The key used to send the watermarking token
    private static final String JSON_WATERMARKING_TOKEN = "watermarkingToken";

    /**
     * Returns null when defaultUrl is missing, not a String, or empty. Only the empty-string case
     * is logged; a JSONException leaves the result null.
     */
    JSONObject buildDrmCallbackUrlJson(Video video) {
        Object licenseUrlObj = video.getProperties().get("defaultUrl");
        JSONObject jsonKeySystems = null;
        String licenseUrl;
        if (licenseUrlObj instanceof String) {
            licenseUrl = (String) licenseUrlObj;
            if (!TextUtils.isEmpty(licenseUrl)) {
                try {
                    JSONObject dataObj = new JSONObject();
                    // Place the license_url value into a JSONObject
                    dataObj.putOpt(JSON_KEY_LICENSE_URL, licenseUrl);
                    jsonKeySystems = new JSONObject();
                    // Add the object using the Widevine key system name as the key.
                    jsonKeySystems.putOpt("com.widevine.alpha", dataObj);
                } catch (JSONException e) {
                }
            } else {
                Log.e(TAG, "Remote license URL was null. Not creating a keySystems JSON object.");
            }
        }

        return jsonKeySystems;
    }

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

        public Builder(Context context) {
            Objects.requireNonNull(context, "Context cannot be null");
            // Keeps the application context so the data object does not hold on to an activity.
            this.context = context.getApplicationContext();
        }

        /**
         * Copies every field, sharing the same tracks map reference as the source.
         */
        public Builder(BrightcoveCastCustomData source) {
            this.context = source.getContext();
            this.accountId = source.getAccountId();
            this.policyKey = source.getPolicyKey();
            this.userId = source.getUserId();
            this.applicationId = source.getApplicationId();
            this.brightcoveAuthorizationToken = source.getBrightcoveAuthorizationToken();
            this.selectedTextAndAudioLanguages = source.getTracks();
            this.adConfigId = source.getAdConfigId();
            this.playerUrl = source.getPlayerUrl();
            this.watermarkingToken = source.getWatermarkingToken();
        }

        public Builder setAccountId(String accountId) {
            this.accountId = accountId;
            return this;
        }

        public Builder setPolicyKey(String policyKey) {
            this.policyKey = policyKey;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setApplicationId(String applicationId) {
            this.applicationId = applicationId;
            return this;
        }

        public Builder setBrightcoveAuthorizationToken(String brightcoveAuthorizationToken) {
            this.brightcoveAuthorizationToken = brightcoveAuthorizationToken;
            return this;
        }

        public Builder setAdConfigId(String adConfigId) {
            this.adConfigId = adConfigId;
            return this;
        }

        public Builder setSelectedTextAndAudioLanguages(Map<String, String> selectedTextAndAudioLanguages) {
            this.selectedTextAndAudioLanguages = selectedTextAndAudioLanguages;
            return this;
        }

        public Builder setPlayerUrl(String playerUrl) {
            this.playerUrl = playerUrl;
            return this;
        }

        public Builder setWatermarkingToken(String watermarkingToken) {
            this.watermarkingToken  = watermarkingToken;
            return this;
        }

        public BrightcoveCastCustomData build() {
            return new BrightcoveCastCustomData(this);
        }
    }
}
