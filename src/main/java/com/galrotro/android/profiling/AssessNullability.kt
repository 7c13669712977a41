package com.galrotro.android.profiling

import kotlin.annotation.AnnotationRetention.RUNTIME
import kotlin.annotation.AnnotationTarget.FUNCTION

/**
 * Marks an API method whose decoded response has its nullability checked and reported. RUNTIME
 * retention lets the converter factory find it among the method annotations.
 */
@Retention(RUNTIME)
@Target(FUNCTION)
annotation class AssessNullability
