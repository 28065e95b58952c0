/*
 * Holds subtitle constants on an interface that also extends Disposable, so any implementing type
 * sees them without qualification.
 */
package com.bitmovin.player.core.subtitle;

import com.bitmovin.player.api.media.subtitle.Cue;
import com.bitmovin.player.api.media.subtitle.SubtitleTrack;
import com.bitmovin.player.base.internal.Disposable;

public interface SubtitleDefaults extends Disposable {
  public static final Cue.AnchorType DEFAULT_ANCHOR = Cue.AnchorType.AnchorTypeMiddle;
  /**
   * An alias, so both names always give the same anchor.
   */
  public static final Cue.AnchorType DEFAULT_ANCHOR_TYPE = SubtitleDefaults.DEFAULT_ANCHOR;
  /**
   * One shared instance, created when the interface is initialised.
   */
  public static final SubtitleTrack OFF_TRACK = new SubtitleTrack("", "off", "bitmovin-off", true, null);
}
