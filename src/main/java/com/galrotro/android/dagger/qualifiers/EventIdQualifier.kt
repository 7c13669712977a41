/*
 * Defines a Dagger qualifier, kept at runtime, that separates bindings of one type.
 */
package com.galrotro.android.dagger.qualifiers

import javax.inject.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class EventIdQualifier
