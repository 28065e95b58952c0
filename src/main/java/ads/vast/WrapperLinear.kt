/*
 * Implements Linear by overriding trackingEvents, and adds video clicks that may be null.
 */
package ads.vast

data class WrapperLinear (

  override val trackingEvents : List<TrackingEvent>,
  val videoClicks : VideoClicks?

) : Linear
