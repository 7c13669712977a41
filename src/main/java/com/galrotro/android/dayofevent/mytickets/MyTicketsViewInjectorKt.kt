/*
 * Extension property that fetches the view component stored under COMPONENT_NAME for this context
 * and casts it; a different registered type makes the cast throw.
 */
@file:JvmName("MyTicketsViewInjectorKt")

package com.galrotro.android.dayofevent.mytickets

import android.content.Context

import com.galrotro.android.dagger.GalroTroDaggerUtils

val Context.viewInjector: MyTicketsViewInjector
    get() {
        return GalroTroDaggerUtils.getViewComponent(
            this,
            MyTicketsViewInjector.COMPONENT_NAME
        ) as MyTicketsViewInjector
    }
