// Stands in for the Brightcove cast plugin's catalog parameters (not served by any registry):
// what the receiver needs to fetch the video from the catalog; serialized with Gson.
package com.brightcove.cast.model;

public class CatalogParams {

  public enum AssetType {
    VIDEO, PLAYLIST
  }

  private final String policyKey;
  private final String id;
  private final AssetType type;
  private final String bcovAuthToken;
  private final String adConfigId;
  private final String watermarkingToken;

  public CatalogParams(String policyKey, String id, AssetType type, String bcovAuthToken,
      String adConfigId) {
    this(policyKey, id, type, bcovAuthToken, adConfigId, null);
  }

  public CatalogParams(String policyKey, String id, AssetType type, String bcovAuthToken,
      String adConfigId, String watermarkingToken) {
    this.policyKey = policyKey;
    this.id = id;
    this.type = type;
    this.bcovAuthToken = bcovAuthToken;
    this.adConfigId = adConfigId;
    this.watermarkingToken = watermarkingToken;
  }
}
