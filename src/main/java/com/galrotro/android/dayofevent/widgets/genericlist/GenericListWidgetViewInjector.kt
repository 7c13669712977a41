/*
 * Declares injection entry points for the generic list banner and row views.
 */
package com.galrotro.android.dayofevent.widgets.genericlist

import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListBannerView
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListRowItemView

interface GenericListWidgetViewInjector {
    companion object {
        @JvmField
        val COMPONENT_NAME: String = GenericListWidgetViewInjector::class.java.canonicalName!!
    }

    fun inject(view: GenericListBannerView)

    fun inject(view: GenericListRowItemView)
}
