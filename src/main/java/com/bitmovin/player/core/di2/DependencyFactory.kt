package com.bitmovin.player.core.di2

import android.content.Context
import app.cast.CastContextHolder
import com.bitmovin.player.core.media.ComponentFactory

abstract class DependencyFactory {
    companion object DependencyFactoryCompanion {
        /**
         * Delegates to the component factory, which decides whether the instance is shared.
         */
        fun createDependency(dependencyCreator: ComponentFactory, context: Context): CastContextHolder {
            return dependencyCreator.createSharedInstance(context)
        }
    }
}
