/*
 * Declares a javax.inject scope annotation with runtime retention, so it stays readable through
 * reflection.
 */
package com.galrotro.android.dagger

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class DaggerApplicationScope
