// Stands in for the Brightcove player SDK's video model (not served by any registry): an id and a
// map of properties, and the name and duration (milliseconds) read from them.
package com.brightcove.player.model;

import java.util.HashMap;
import java.util.Map;

public class Video {
  private final String id;
  private final Map<String, Object> properties;

  public Video(String id, Map<String, Object> properties) {
    this.id = id;
    this.properties = properties == null ? new HashMap<>() : new HashMap<>(properties);
  }

  public String getId() {
    return id;
  }

  public Map<String, Object> getProperties() {
    return properties;
  }

  public String getName() {
    Object name = properties.get("name");
    return name == null ? null : name.toString();
  }

  public int getDuration() {
    Object duration = properties.get("duration");
    return duration instanceof Number ? ((Number) duration).intValue() : 0;
  }
}
