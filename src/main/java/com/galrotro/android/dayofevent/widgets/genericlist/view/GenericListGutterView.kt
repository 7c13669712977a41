/*
 * An empty Epoxy spacer view, at least 8 dp tall and filled with the theme's index header
 * background colour. idName is a model property the view itself never reads.
 */
package com.galrotro.android.dayofevent.widgets.genericlist.view

import android.content.Context
import android.view.View

import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.getThemeColorCompat

@ModelView
class GenericListGutterView : View {

    constructor(context: Context) : super(context, null, 0)

    @set:ModelProp
    var idName: String? = null

    init {
        minimumHeight = 8.dpToPx(context)
        setBackgroundColor(getThemeColorCompat(R.attr.themeIndexHeaderBackground))
    }
}
