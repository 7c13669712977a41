/*
 * A blank Epoxy row whose minimum height comes from action_height, used as vertical spacing.
 */
package com.galrotro.android.dayofevent.widgets.genericlist.view

import android.content.Context
import android.view.View
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.dayofevent.R

@ModelView
class GenericListSpacerView(
    context: Context,
) : View(context, null, 0) {

    /**
     * Only set as a model prop, and this view never reads it.
     */
    @set:ModelProp
    @Suppress("unused")
    var idName: String? = null

    init {
        minimumHeight = context.resources.getDimensionPixelSize(R.dimen.action_height)
    }
}
