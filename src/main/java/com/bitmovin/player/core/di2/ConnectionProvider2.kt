/*
 * Exposes an ImaAdsDependencies slot, declared as a val fixed at null.
 */
package com.bitmovin.player.core.di2

import com.bitmovin.player.core.ads2.ImaAdsDependencies

internal class ConnectionProvider2 {
    val imaAdsDependencies: ImaAdsDependencies? = null
}
