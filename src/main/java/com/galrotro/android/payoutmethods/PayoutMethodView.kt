/*
 * Shows one payout method as a row with a title, body text, image, selection border, edit button
 * and disabled overlay. Setting a property changes nothing on screen by itself. Epoxy first sets
 * the annotated properties, then calls onPostBind, which reads them all and pushes them into the
 * inflated child views. Taps on the row and on the edit button pass the current payoutMethod to
 * the matching callback, if one is set.
 */
package com.galrotro.android.payoutmethods

import android.content.Context

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.payoutmethods.databinding.SgViewPayoutMethodBinding
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.domain.common.model.payouts.PayoutMethod
import com.galrotro.domain.common.model.payouts.PayoutMethodFundingType
import com.galrotro.kotlin.extensions.isNotNullOrEmpty

@ModelView
class PayoutMethodView(context: Context) : ConstraintLayout(context, null, 0)
{
    private val binding = SgViewPayoutMethodBinding.inflate(layoutInflater(), this, true)

    @set:ModelProp
    var imageUrl: String? = null

    @set:ModelProp
    var title: String? = null

    @set:ModelProp
    var body: String? = null

    @set:ModelProp
    var isSelectedPayout: Boolean = false

    @set:ModelProp
    var payoutMethod: PayoutMethod? = null

    @set:ModelProp
    var selectionEnabled: Boolean = true

    @set:CallbackProp
    var clickListener: ((PayoutMethod?) -> Unit)? = null

    @set:ModelProp
    var editable: Boolean = false

    @set:CallbackProp
    var editListener: ((PayoutMethod?) -> Unit)? = null

    @set:ModelProp
    var payoutMethodFundingType: PayoutMethodFundingType? = null

    /**
     * Must be assigned before onPostBind runs; reading an unset lateinit property throws
     * UninitializedPropertyAccessException.
     */
    @set:ModelProp
    lateinit var imageLoader: SgImageLoader

    @AfterPropsSet
    fun onPostBind()
    {
        binding.payoutTitle.text = title
        binding.payoutBody.text = body

        // A null or empty URL disposes of the loader's work on the image view, so a recycled row
        // does not keep an earlier row's picture.
        if (imageUrl.isNotNullOrEmpty())
        {
            imageLoader.load(imageUrl!!)
                .fade()
                .into(binding.payoutImage)
        } else
        {
            imageLoader.dispose(binding.payoutImage)
        }

        val selectionEnabled = this.selectionEnabled
        val disabledOverlay = binding.disabledOverlay
        val selectedBorder = binding.selectedBorder
        val editPayout = binding.editPayout

        // Each branch sets every child view and listener, so a recycled row keeps nothing from an
        // earlier bind. When selection is disabled, taps do nothing and the overlay covers the
        // row.
        if (selectionEnabled)
        {
            selectedBorder.isVisible = isSelectedPayout
            setOnClickListener { clickListener?.invoke(payoutMethod) }
            editPayout.isGone = !editable
            editPayout.setOnClickListener { editListener?.invoke(payoutMethod) }
            disabledOverlay.isGone = true
        } else
        {
            selectedBorder.isGone = true
            setOnClickListener(null)
            editPayout.isGone = true
            editPayout.setOnClickListener(null)
            disabledOverlay.isVisible = true
        }
    }
}
