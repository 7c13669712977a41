package com.galrotro.android.dagger

import javax.inject.Qualifier
import kotlin.annotation.MustBeDocumented

/**
 * Qualifier for values that tell whether the app runs under test.
 */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class IsTest
