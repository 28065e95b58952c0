// Stands in for the Brightcove cast plugin's analytics parameters (not served by any registry);
// serialized with Gson.
package com.brightcove.cast.model;

public class AnalyticsParams {
  private final String userId;
  private final String applicationId;

  public AnalyticsParams(String userId, String applicationId) {
    this.userId = userId;
    this.applicationId = applicationId;
  }
}
