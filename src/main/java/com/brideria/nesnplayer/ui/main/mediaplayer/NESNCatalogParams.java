package com.brideria.nesnplayer.ui.main.mediaplayer;

import com.brightcove.cast.model.CatalogParams;
import com.google.gson.annotations.SerializedName;

/**
 * This class contains the metadata that defines retrieval of a single video from the
 * Video Cloud Dynamic Delivery service.
 */
class NESNCatalogParams  {

    /**
     * The SerializedName keys decide the JSON field names in the cast payload; renaming a Java
     * field leaves the output unchanged, but changing a key changes what the receiver reads.
     */
    @SerializedName("policyKey")
    private final String mPolicyKey;

    @SerializedName("id")
    private final String mId;

    @SerializedName("type")
    private final CatalogParams.AssetType mAssetType;

    @SerializedName("bcovAuthToken")
    private final String mBrightcoveAuthorizationToken;

    @SerializedName("adConfigId")
    private final String mAdConfigId;

    @SerializedName("tveToken")
    private final String mTveToken;

    @SerializedName("watermarkingToken")
    private final String mWatermarkingToken;


    /**
     * Using an overloaded constructor causes the Watermarking Token to be set in the
     * custom data only when it is supplied.
     *
     * @param policyKey
     * @param id (optional)
     * @param assetType (optional)
     * @param brightcoveAuthorizationToken
     * @param adConfigId (optional)
     */
    public NESNCatalogParams(String policyKey, String id, CatalogParams.AssetType assetType, String brightcoveAuthorizationToken, String adConfigId, String tveToken) {
        mPolicyKey = policyKey;
        mId = id;
        mAssetType = assetType;
        mBrightcoveAuthorizationToken = brightcoveAuthorizationToken;
        mAdConfigId = adConfigId;
        mTveToken = tveToken;
        // Always an empty string here, never null. With NESNCustomData's null-serializing Gson,
        // this writes "watermarkingToken":"" rather than a null.
        mWatermarkingToken = "";
    }

    /**
     * Using an overloaded constructor causes the Watermarking Token to be set in the
     * custom data only when it is supplied.
     *
     * @param policyKey
     * @param id (optional)
     * @param assetType (optional)
     * @param brightcoveAuthorizationToken
     * @param adConfigId (optional)
     * @param watermarkingToken (optional)
     */
    public NESNCatalogParams(String policyKey, String id, CatalogParams.AssetType assetType, String brightcoveAuthorizationToken, String adConfigId, String watermarkingToken, String tveToken) {
        this.mPolicyKey = policyKey;
        this.mId = id;
        this.mAssetType = assetType;
        this.mBrightcoveAuthorizationToken = brightcoveAuthorizationToken;
        this.mAdConfigId = adConfigId;
        this.mWatermarkingToken = watermarkingToken;
        this.mTveToken = tveToken;
    }
}
