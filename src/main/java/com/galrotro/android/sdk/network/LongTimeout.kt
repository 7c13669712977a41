package com.galrotro.android.sdk.network

import javax.inject.Qualifier

/**
 * Marks the API client whose calls are given a longer timeout than the default one.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class LongTimeout
