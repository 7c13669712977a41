/*
 * A full-width, wrap-height frame that inflates its own binding on construction and holds a
 * nullable text value, which the class itself never writes into the layout.
 */
package com.galrotro.android.ui.views.epoxy

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.databinding.EmptyTextViewBinding
import com.galrotro.android.ui.utilities.layoutInflater

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class EmptyTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defaultStyle: Int = 0
) : FrameLayout(context, attrs, defaultStyle) {

    @set:ModelProp
    var text: String? = null

    /**
     * Inflated into this frame while the view is constructed, so the child views exist before any
     * property is set on it.
     */
    val binding: EmptyTextViewBinding = EmptyTextViewBinding.inflate(layoutInflater(), this)
}
