package com.galrotro.android.dagger

import javax.inject.Scope

/**
 * Used to denote items that should be scoped to a given activity.
 */
@Scope
@Retention(value = AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class BaseActivityScope
