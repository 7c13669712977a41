/*
 * A full-width Epoxy list item built from a view binding. Construction fixes a match-parent width,
 * 16 dp side margins and a transparent background. The idName and faded properties are only stored
 * here; KeylineViewModel_ reads them after binding.
 */
package com.galrotro.android.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.ui.databinding.SgKeylineViewBinding
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.layoutInflater

import kotlin.jvm.JvmOverloads

@ModelView
class KeylineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Public so the generated model can recolor sortDivider after each bind.
     */
    val binding = SgKeylineViewBinding.inflate(layoutInflater(), this)

    @set:ModelProp
    var idName: String? = null

    @set:ModelProp
    var faded: Boolean = false

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            marginStart = dpToPx(16, context)
            marginEnd = dpToPx(16, context)
        }

        // Transitions treat this view and its children as one unit.
        isTransitionGroup = true
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
    }

    class Factory
}
