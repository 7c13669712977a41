/*
 * Return-policy callout view with XML-capable constructors from @JvmOverloads. The whole callout
 * is clickable through a DelegatingClickListener whose action starts null and can be assigned
 * later.
 */
package com.galrotro.android.ui.views.listing.hybrid.vertical.items

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrotro.android.R
import com.galrotro.android.databinding.ViewHybridListingsReturnPolicyCalloutBinding
import com.galrotro.android.ui.utilities.layoutInflater

class VerticalListingsListReturnPolicyItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // Initialized before binding, which attaches it to the root view
    val listener = DelegatingClickListener(
        null
    )

    /**
     * The layout is inflated without attaching and then added by hand. Its root gets the listener,
     * so clicks do nothing until listener.delegate is set.
     */
    val binding = ViewHybridListingsReturnPolicyCalloutBinding.bind(
        layoutInflater().inflate(R.layout.view_hybrid_listings_return_policy_callout, this, false)
            .also { view ->
                addView(view)
            }
    ).apply {
        root.setOnClickListener(listener)
    }
}
