package com.brideria.nesnplayer.injection.scopes

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * An [ActivityScope] is used to indicate components which live in specific [android.app.Activity] contexts.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
