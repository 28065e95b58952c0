package com.brideria.nesnplayer.injection.scopes

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Scope for app level singleton objects, shared by all activities, fragments and services.
 * */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AppScope
