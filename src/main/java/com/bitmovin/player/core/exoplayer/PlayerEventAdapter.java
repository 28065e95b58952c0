/*
 * Abstract Player.Listener with empty bodies for five callbacks, so a subclass overrides only the
 * events it needs and the rest do nothing.
 */
package com.bitmovin.player.core.exoplayer;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;

public abstract class PlayerEventAdapter implements Player.Listener {
    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    /**
     * A subclass that does not override this ignores playback errors.
     */
    @Override
    public void onPlayerError(PlaybackException playbackException) {
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
    }
}
