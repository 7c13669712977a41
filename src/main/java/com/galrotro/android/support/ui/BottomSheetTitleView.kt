/*
 * Epoxy model view that inflates its title layout into itself at construction and receives its
 * title text through a model property setter.
 */
package com.galrotro.android.support.ui

import android.content.Context
import android.widget.FrameLayout

import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.support.ui.databinding.ViewBottomSheetTitleBinding
import com.galrotro.android.ui.utilities.layoutInflater

@ModelView
internal class BottomSheetTitleView(
    context: Context,
) : FrameLayout(context, null, 0)
{
    /**
     * Because this is lateinit, reading it before the property is set throws.
     */
    @set:ModelProp
    lateinit var titleText: String

    private val binding = ViewBottomSheetTitleBinding.inflate(layoutInflater(), this)
}
