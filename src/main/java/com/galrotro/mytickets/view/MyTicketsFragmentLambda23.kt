/*
 * Lifecycle event callback that restyles the system bars. On ON_RESUME it sets the status bar,
 * then the navigation bar, of the given view and context to SystemBarsStyle.LIGHT, and it ignores
 * every other event. Because it acts on each resume, the light style is applied again every time
 * the owner resumes.
 */
package com.galrotro.mytickets.view

import android.content.Context
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.galrotro.android.design.compose.component.scaffold.SystemBarsStyle
import com.galrotro.android.design.compose.component.scaffold.setNavigationBarAppearance
import com.galrotro.android.design.compose.component.scaffold.setStatusBarAppearance

class MyTicketsFragmentLambda23(
    val view: View,
    val context: Context
) : Function2<Any?, Any?, Any?> {
    override fun invoke(owner: Any?, lifecycleEvent: Any?): Any? {
        val source = owner as LifecycleOwner
        val event = lifecycleEvent as Lifecycle.Event
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                setStatusBarAppearance(SystemBarsStyle.LIGHT, view, context)
                setNavigationBarAppearance(SystemBarsStyle.LIGHT, view, context)
            }
            else -> Unit
        }
        return Unit
    }
}
