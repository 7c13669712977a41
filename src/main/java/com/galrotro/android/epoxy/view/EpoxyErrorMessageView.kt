/*
 * Custom FrameLayout row for Epoxy lists that inflates an error-message layout into itself and
 * exposes the resulting view binding, with errorText settable as an Epoxy model prop.
 */
package com.galrotro.android.epoxy.view

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.ui.R
import com.galrotro.android.ui.databinding.SgEpoxyErrorMessageViewBinding

@ModelView
class EpoxyErrorMessageView @JvmOverloads constructor(
    context: Context,
) : FrameLayout(context, null, 0) {

    @set:ModelProp
    var errorText: String = ""

    val binding: SgEpoxyErrorMessageViewBinding

    init {
        View.inflate(context, R.layout.sg_epoxy_error_message_view, this)
        // Binding has to follow inflate, since it looks up children that inflate has just attached
        // to this view.
        binding = SgEpoxyErrorMessageViewBinding.bind(this)
    }
}
