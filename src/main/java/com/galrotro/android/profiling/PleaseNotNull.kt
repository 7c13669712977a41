/*
 * Marker annotation for parameters and type uses, kept at runtime so reflection can read it.
 */
package com.galrotro.android.profiling

import kotlin.annotation.AnnotationRetention.RUNTIME
import kotlin.annotation.AnnotationTarget.TYPE
import kotlin.annotation.AnnotationTarget.VALUE_PARAMETER

@Retention(RUNTIME)
@Target(VALUE_PARAMETER, TYPE)
annotation class PleaseNotNull
