/*
 * Fetches the view component registered under COMPONENT_NAME and casts it; a non-matching
 * component throws ClassCastException.
 */
@file:JvmName("EventTicketsViewInjectorKt")

package com.galrotro.android.dayofevent.eventtickets

import android.content.Context
import com.galrotro.android.dagger.GalroTroDaggerUtils

internal fun Context.getViewInjector() = GalroTroDaggerUtils.getViewComponent(this, EventTicketsViewInjector.COMPONENT_NAME) as EventTicketsViewInjector
