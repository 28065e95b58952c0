/*
 * Tracks audio qualities that arrive as private cast events. The constructor wires two listeners:
 * one replaces the quality list when the available qualities arrive, and the other applies a
 * remote quality change and emits a SourceEvent.AudioQualityChanged. dispose unsubscribes both
 * before the base class cleans up. getPlaybackAudioData reads from the current player state when
 * one exists and returns null otherwise.
 */
package com.bitmovin.player.core.audio2;

import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import com.bitmovin.player.casting.PlayerState;
import com.bitmovin.player.core.cast.CastMessagingService;
import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.events.PrivateEventListener;
import com.bitmovin.player.core.factory.BaseQualityManager;
import com.bitmovin.player.core.playback.SourceProvider;
import com.bitmovin.player.event.PrivateCastEvent;

public class RemoteAudioQualityTrack extends BaseQualityManager<AudioQuality> implements AudioQualityHolder {

    public RemoteAudioQualityTrack(
            CastMessagingService castMessagingService,
            PlayerEventEmitter eventEmitter,
            SourceProvider sourceProvider
    ) {
        super(AudioQualityDefaults.autoQuality, castMessagingService, eventEmitter, sourceProvider);

        // create listeners
        qualitiesListener = this::onQualitiesAvailable;
        // Both listeners must be assigned before register() runs, because register subscribes
        // these fields; calling it earlier would subscribe null.
        changedListener = this::onQualityChanged;

        register();
    }

    @Override
    public void dispose() {
        // Unsubscribes the same listener objects that were subscribed. A method reference written
        // again here would create a different object, which is why the listeners are kept in
        // fields.
        getEventBus().unsubscribe(qualitiesListener);
        getEventBus().unsubscribe(changedListener);

        super.dispose();
    }

    @Override
    public void register() {
        super.register();

        // register for events
        getEventBus().subscribe(PrivateCastEvent.GetAvailableAudioQualities.class, qualitiesListener);
        getEventBus().subscribe(PrivateCastEvent.RemoteAudioQualityChanged.class, changedListener);
    }

    @Override
    public AudioQuality withLabel(AudioQuality quality, String label) {
        return new AudioQuality(quality.getId(), label, quality.getBitrate(), quality.getCodec());
    }

    @Override
    public AudioQuality getPlaybackAudioData() {
        PlayerState playerState = getPlayerState();
        return playerState != null ? playerState.getPlaybackAudioData() : null;
    }

    private void onQualitiesAvailable(PrivateCastEvent.GetAvailableAudioQualities message) {
        updateQualities(message.getAudioQualities());
    }

    private void onQualityChanged(PrivateCastEvent.RemoteAudioQualityChanged message) {
        String targetId = message.getTargetQualityId();
        String sourceId = message.getSourceQualityId();

        // Without a target id there is nothing to switch to.
        if (targetId == null) return;

        AudioQuality target = getQualityById(targetId);
        AudioQuality source = getQualityById(sourceId);

        // Stops when the target id is unknown or names the same quality object as the source, so
        // no event is emitted for a change that changes nothing.
        if (target == null || target == source) return;

        // The quality is set before the event is emitted, so it is already in place when the event
        // goes out.
        setQuality(target);
        getEmitter().emit(new SourceEvent.AudioQualityChanged(source, target));
    }

    private final PrivateEventListener<PrivateCastEvent.GetAvailableAudioQualities> qualitiesListener;
    private final PrivateEventListener<PrivateCastEvent.RemoteAudioQualityChanged> changedListener;
}
