/*
 * event holds each name exactly as VAST spells it, camel case included, and differs from the
 * Kotlin constant name only in its first letter, as in FirstQuartile and firstQuartile.
 */
package ads.vast

/**
 * The event attribute of a Tracking element.
 */
enum class TrackingEventType(val event: String) {
    Mute("mute"),
    Unmute("unmute"),
    Pause("pause"),
    Resume("resume"),
    Rewind("rewind"),
    Skip("skip"),
    Start("start"),
    /**
     * By VAST, the three quartile events mark 25, 50 and 75 percent of the linear ad's duration.
     */
    FirstQuartile("firstQuartile"),
    Midpoint("midpoint"),
    ThirdQuartile("thirdQuartile"),
    Complete("complete"),
    Progress("progress"),
    AcceptInvitationLinear("acceptInvitationLinear"),
    TimeSpentViewing("timeSpentViewing"),
    OtherAdInteraction("otherAdInteraction"),
    CreativeView("creativeView"),
    AdExpand("adExpand"),
    AcceptInvitation("acceptInvitation"),
    AdCollapse("adCollapse"),
    Minimize("minimize"),
    Close("close"),
    OverlayViewDuration("overlayViewDuration"),
}
