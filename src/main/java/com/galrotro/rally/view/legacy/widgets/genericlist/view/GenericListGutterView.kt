/*
 * A full-width Epoxy row view that paints a background strip from a theme color, with an 8dp
 * minimum height. It also holds an optional idName string, which the model sets.
 */
package com.galrotro.rally.view.legacy.widgets.genericlist.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.getThemeColorCompat

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class GenericListGutterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    @set:ModelProp
    var idName: String? = null

    init {
        // The minimum height keeps the strip visible even though it draws no content.
        minimumHeight = 8.dpToPx(context)
        // Background taken from a theme color attribute
        setBackgroundColor(getThemeColorCompat(2130969826))
    }
}
