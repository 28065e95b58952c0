/*
 * Gets a CastContext by passing the given Context to the ComponentFactory's createSharedInstance;
 * the caller supplies both arguments.
 */
package com.bitmovin.player.core.di2

import android.content.Context
import com.google.android.gms.cast.framework.CastContext
import com.bitmovin.player.core.media.ComponentFactory

abstract class DependencyFactory {
    companion object DependencyFactoryCompanion {
        fun createDependency(dependencyCreator: ComponentFactory, context: Context): CastContext {
            return dependencyCreator.createSharedInstance(context)
        }
    }
}
