package com.brideria.nesnplayer.injection.scopes

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * An [FragmentScope] is used to indicate components which live in specific Fragment contexts.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentScope
