/*
 * Shows one line of announcement text inside a constraint layout, using view binding for the
 * inflated content.
 */
package com.galrotro.legacy.checkout.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.legacy.checkout.view.databinding.ViewCheckoutHeaderAnnouncementBinding
import kotlin.properties.Delegates

@StabilityInferred(parameters = 0)
public class CheckoutHeaderViewAnnouncement @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {
    /**
     * Inflating with this as the parent attaches the layout's views directly to this view.
     */
    public val binding: ViewCheckoutHeaderAnnouncementBinding = ViewCheckoutHeaderAnnouncementBinding.inflate(layoutInflater(), this)

    /**
     * Each assignment, null included, is copied straight into the TextView; reading text returns
     * the last assigned value.
     */
    public var text: String? by Delegates.observable<String?>(null) { _, _, newText ->
        binding.textAnnouncement.text = newText
    }
}
