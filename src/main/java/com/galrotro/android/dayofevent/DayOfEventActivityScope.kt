/*
 * Dagger scope: a component carrying it keeps one instance of each binding marked with it.
 */
package com.galrotro.android.dayofevent

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Scope
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class DayOfEventActivityScope
