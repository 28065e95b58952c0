package com.bitmovin.player.core.vr

import com.bitmovin.player.base.internal.Disposable

/**
 * The playlist's VR session: keeps the renderer in step with the active source's VR config until
 * it is disposed.
 */
internal interface VrComponent : Disposable
