/*
 * Supplies new, empty DrmSessionManagerCache instances. The factory itself is a stateless
 * singleton kept in a nested holder class, and get() builds a fresh cache on every call.
 */
package com.bitmovin.player.core.drm2;

public final class PlaybackStateFactory implements javax.inject.Provider {
	@Override
	public DrmSessionManagerCache get() {
		return PlaybackStateFactory.createPlaybackState();
	}

	public static PlaybackStateFactory getInstance() {
		return Holder.getInstance();
	}

	public static DrmSessionManagerCache createPlaybackState() {
		return new DrmSessionManagerCache();
	}

	public static final class Holder {
		public static PlaybackStateFactory getInstance() {
			return Holder.INSTANCE;
		}


		private static final PlaybackStateFactory INSTANCE;

		static {
			INSTANCE = new PlaybackStateFactory();
		}
	}
}
