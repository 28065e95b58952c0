// Stands in for the Brightcove IMA plugin's video ad player (an ad SDK; not served by Maven
// Central). The app keeps a reference to it and releases it; it plays no ads.
package com.brightcove.ima;

public class GoogleIMAVideoAdPlayer {
  private boolean released;

  public void release() {
    released = true;
  }

  public boolean isReleased() {
    return released;
  }
}
