/*
 * Provider presenter that adds nothing beyond PlaybackListener.
 */
package app.tvprovider

import app.ui.PlaybackListener

interface ProviderPresenter : PlaybackListener
