/*
 * Epoxy-backed placeholder row that inflates its layout at construction and holds a body, an
 * optional action label and an optional callback; the generated model's post-bind step copies
 * these into the views.
 */
package com.galrotro.performer.view

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.performer.view.databinding.ViewSectionPlaceholderBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class SectionPlaceholderView(context: Context) : ConstraintLayout(context, null, 0) {

    val binding: ViewSectionPlaceholderBinding = layoutInflater()
        .inflate(R.layout.view_section_placeholder, this)
        .let { ViewSectionPlaceholderBinding.bind(it) }

    /**
     * Reading it before the model sets it throws, since it is lateinit.
     */
    @set:TextProp
    lateinit var body: CharSequence

    @set:TextProp
    public var actionText: CharSequence? = null

    @set:CallbackProp
    public var actionCallback: (() -> Unit)? = null
}
