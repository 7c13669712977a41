/*
 * Custom Dagger scope, kept at runtime, for classes and functions, visible only inside this
 * module.
 */
package com.galrotro.android.dayofevent.history.dagger

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
internal annotation class TransactionsFragmentScope
