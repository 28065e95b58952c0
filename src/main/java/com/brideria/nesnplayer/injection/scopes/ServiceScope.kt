package com.brideria.nesnplayer.injection.scopes

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * An [ServiceScope] is used to indicate components which live in specific [android.app.Service] contexts.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ServiceScope
