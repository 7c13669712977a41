/*
 * Inflates the layout straight into the given view group, attaching its children, then fetches the
 * ViewComponent for that group's context with a null second argument and casts it.
 */
package com.galrotro.android.ui.util

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.dagger.subcomponents.ViewComponent

object CustomViewUtil {
    @JvmStatic
    fun initializeCustomView(viewGroup: ViewGroup, layoutResId: Int): ViewComponent {
        View.inflate(viewGroup.context, layoutResId, viewGroup)
        val context: Context = viewGroup.context
        return GalroTroDaggerUtils.getViewComponent(context, null) as ViewComponent
    }
}
