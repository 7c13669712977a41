/*
 * Shows one support category as a button in an Epoxy list, reusing the contact-method item layout
 * binding. SupportContactCategoryItemViewModel_ assigns supportCategory and listener, and the
 * click handler installed in init reads both only when tapped, so it uses the latest values. With
 * no listener a tap does nothing; with a listener but no category set, the lateinit read throws.
 */
package com.galrotro.android.support.ui.view

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.support.platform.SupportCategory
import com.galrotro.android.support.ui.databinding.SgSupportContactMethodItemViewBinding
import com.galrotro.android.ui.utilities.layoutInflater

@ModelView
class SupportContactCategoryItemView(context: Context) : ConstraintLayout(context, null, 0) {

    val binding: SgSupportContactMethodItemViewBinding = SgSupportContactMethodItemViewBinding.inflate(layoutInflater(), this)

    @set:CallbackProp
    var listener: Listener? = null

    @set:ModelProp
    lateinit var supportCategory: SupportCategory

    init {
        // Hooking up the model-configurable fields to the listener
        binding.buttonAction.setOnClickListener { listener?.onClick(supportCategory) }
    }

    interface UiModel {

    }

    fun interface Listener {
        fun onClick(supportCategory: SupportCategory)
    }
}
