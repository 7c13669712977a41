/*
 * Kotlin extensions that fetch Dagger components for a Context through GalroTroDaggerUtils,
 * passing null as the second argument. The JvmName gives Java callers a KotlinAndroidUtils class.
 */
@file:JvmName("KotlinAndroidUtils")

package com.galrotro.android.utilities

import android.content.Context

import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.dagger.MainComponent
import com.galrotro.android.dagger.subcomponents.ViewComponent

fun Context.getViewComponent(): ViewComponent {
    return GalroTroDaggerUtils.getViewComponent(this, null) as ViewComponent
}

fun Context.getMainComponent(): MainComponent {
    return GalroTroDaggerUtils.getMainComponent(this, null)
}
