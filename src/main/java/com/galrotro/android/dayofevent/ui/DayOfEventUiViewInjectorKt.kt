/*
 * Fetches this Context's DayOfEventUiViewInjector by its component name; the `!!` throws if the
 * lookup returns null.
 */
package com.galrotro.android.dayofevent.ui

import android.content.Context
import com.galrotro.android.dagger.GalroTroDaggerUtils

public fun Context.getViewInjector(): DayOfEventUiViewInjector =
    GalroTroDaggerUtils.getViewComponent<DayOfEventUiViewInjector?>(
        this,
        DayOfEventUiViewInjector.COMPONENT_NAME,
    )!! as DayOfEventUiViewInjector
