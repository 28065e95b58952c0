// Stands in for the Brightcove cast plugin's custom-data contract (not served by any registry):
// what the sender adds to a cast load request for a video.
package com.brightcove.cast.model;

import com.brightcove.player.model.Video;

import org.json.JSONException;
import org.json.JSONObject;

public interface CustomData {
  JSONObject getCustomData(Video video) throws JSONException;
}
