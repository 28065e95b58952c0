/*
 * Tracks video qualities for a remote cast session by listening on the event bus for two private
 * cast events: one that delivers the available qualities and one that reports a remote quality
 * switch. Available qualities are handed to the base manager's updateQualities. A switch is
 * resolved to stored qualities by ID, applied with setQuality, and re-emitted as a public
 * SourceEvent.VideoQualityChanged. The constructor subscribes immediately through register(), so a
 * live instance is always subscribed until dispose() removes both listeners before delegating to
 * the base class.
 */
package com.bitmovin.player.core.videoquality;

import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.casting.PlayerState;
import com.bitmovin.player.core.cast.CastMessagingService;
import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.events.PrivateEventListener;
import com.bitmovin.player.core.factory.BaseQualityManager;
import com.bitmovin.player.core.playback.SourceProvider;
import com.bitmovin.player.event.PrivateCastEvent;

public class CastVideoQualityController extends BaseQualityManager<VideoQuality>
        implements PlaybackVideoQualityProvider {

    /**
     * Listeners are stored as fields so the exact same instances can be passed to unsubscribe in
     * dispose(). A fresh lambda would not match the subscribed one.
     */
    private final PrivateEventListener<PrivateCastEvent.GetAvailableVideoQualities> qualitiesListener;
    private final PrivateEventListener<PrivateCastEvent.RemoteVideoQualityChanged> changeListener;

    public CastVideoQualityController(CastMessagingService castMessagingService,
                                      PlayerEventEmitter deficiencyService,
                                      SourceProvider sourceProvider) {
        // VideoQualityDefaults.autoQuality is given to the base class as the default quality.
        super(VideoQualityDefaults.autoQuality, castMessagingService, deficiencyService, sourceProvider);

        this.qualitiesListener = qualities -> onAvailableQualities(qualities);
        this.changeListener = changed -> onRemoteQualityChanged(changed);
        // register() must run after both listener fields are assigned, otherwise it would
        // subscribe null listeners.
        register();
    }


    @Override
    public void dispose() {
        // Unsubscribes both listeners before super.dispose(), so no cast event reaches this
        // controller while the base class tears down.
        getEventBus().unsubscribe(qualitiesListener);
        getEventBus().unsubscribe(changeListener);
        super.dispose();
    }

    @Override
    public void register() {
        // The base registration runs first, then the two cast event subscriptions are added.
        super.register();
        getEventBus().subscribe(PrivateCastEvent.GetAvailableVideoQualities.class, qualitiesListener);
        getEventBus().subscribe(PrivateCastEvent.RemoteVideoQualityChanged.class, changeListener);
    }

    @Override
    public VideoQuality getPlaybackVideoData() {
        PlayerState state = getPlayerState();
        // Returns null when no cast player state is available yet, so callers must handle a
        // missing value.
        return state != null ? state.getPlaybackVideoData() : null;
    }

    @Override
    public VideoQuality withLabel(VideoQuality quality, String newLabel) {
        // Builds a copy that differs only in its label. ID, bitrate, codec, frame rate, width and
        // height are carried over.
        return new VideoQuality(quality.getId(),
                newLabel,
                quality.getBitrate(),
                quality.getCodec(),
                quality.getFrameRate(),
                quality.getWidth(),
                quality.getHeight());
    }

    private void onAvailableQualities(PrivateCastEvent.GetAvailableVideoQualities qualities) {
        // Replaces the known qualities with the list from the event. Later ID lookups in
        // onRemoteQualityChanged depend on this list.
        updateQualities(qualities.getVideoQualities());
    }

    private void onRemoteQualityChanged(PrivateCastEvent.RemoteVideoQualityChanged changed) {
        // Without a target ID there is nothing to switch to, so the event is ignored.
        if (changed.getTargetQualityId() == null) {
            return;
        }

        // Both IDs are resolved against the current list. An unknown ID yields a null quality.
        final VideoQuality targetQuality = getQualityById(changed.getTargetQualityId());
        final VideoQuality sourceQuality = getQualityById(changed.getSourceQualityId());
        // The switch is applied only when the target is known and is a different object from the
        // source. For example, with source "a" and target "b" both known, quality b is set and
        // VideoQualityChanged(a, b) is emitted. With target equal to source, nothing happens. If
        // the source ID is unknown, the event is still emitted with a null old quality.
        if (targetQuality != null && targetQuality != sourceQuality) {
            setQuality(targetQuality);
            getEmitter().emit(new SourceEvent.VideoQualityChanged(sourceQuality, targetQuality));
        }
    }

}
