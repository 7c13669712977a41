/*
 * Declares a runtime-retained javax.inject qualifier that tells apart otherwise identical injected
 * bindings.
 */
package com.galrotro.android.playstoreprompt

import javax.inject.Qualifier

import kotlin.annotation.MustBeDocumented

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
public annotation class PlayStorePrefs
