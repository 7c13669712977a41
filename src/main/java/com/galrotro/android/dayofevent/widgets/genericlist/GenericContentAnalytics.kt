/*
 * Declares one callback, fired on generic list bottom sheet dismissal with its content context.
 */
package com.galrotro.android.dayofevent.widgets.genericlist

import com.galrotro.android.dayofevent.generic.content.GenericContentContext

interface GenericContentAnalytics {
    fun onGenericListBottomSheetDismiss(contentContext: GenericContentContext)
}
