// Stands in for the Brightcove cast plugin's cast video (not served by any registry): the custom
// data of a load request, serialized with Gson.
package com.brightcove.cast.model;

import java.util.Map;

public class CastVideo {
  private final String accountId;
  private final CatalogParams catalogParams;
  private final AnalyticsParams analyticsParams;
  private final Map<String, String> selectedTracks;

  public CastVideo(String accountId, CatalogParams catalogParams, AnalyticsParams analyticsParams,
      Map<String, String> selectedTracks) {
    this.accountId = accountId;
    this.catalogParams = catalogParams;
    this.analyticsParams = analyticsParams;
    this.selectedTracks = selectedTracks;
  }
}
