package com.galrotro.android.mvp

import javax.inject.Scope

/**
 * Used to denote items that should be scoped to one MVP host (the fragment or view that binds a
 * presenter).
 */
@Scope
@Retention(value = AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class MvpHostScope
