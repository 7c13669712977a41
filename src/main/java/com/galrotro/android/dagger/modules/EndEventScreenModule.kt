/*
 * Holds the given Runnable as a read-only property named endEventScreen.
 */
package com.galrotro.android.dagger.modules

class EndEventScreenModule(
    val endEventScreen: Runnable,
)
