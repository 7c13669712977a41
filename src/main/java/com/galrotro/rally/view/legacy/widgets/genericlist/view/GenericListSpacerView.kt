/*
 * A blank View used as a list spacer; idName is an Epoxy model prop that its model copies into the
 * view's tag.
 */
package com.galrotro.rally.view.legacy.widgets.genericlist.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView

@ModelView
class GenericListSpacerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
{
    @set:ModelProp
    var idName: String? = null
}
