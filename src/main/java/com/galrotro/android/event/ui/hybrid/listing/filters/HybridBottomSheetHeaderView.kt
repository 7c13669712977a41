/*
 * Header row for a hybrid bottom sheet, built as an Epoxy model view. It inflates its own binding
 * and swallows every touch so that nothing beneath the header receives it.
 */
package com.galrotro.android.event.ui.hybrid.listing.filters

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.event.view.databinding.ViewHybridBottomSheetHeaderBinding

@ModelView
internal class HybridBottomSheetHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as the parent, so the layout is attached here at construction.
     */
    val binding = ViewHybridBottomSheetHeaderBinding.inflate(
        layoutInflater,
        this,
    )

    /**
     * Set through the Epoxy model prop setter; reading it before the first set throws
     * UninitializedPropertyAccessException.
     */
    @set:ModelProp
    lateinit var title: String

    // consume all touches so they don't fall through the header
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return true
    }
}
