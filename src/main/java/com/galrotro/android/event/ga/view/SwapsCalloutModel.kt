/*
 * Provides an Epoxy-driven callout view that inflates the swaps layout, adds it as its only child
 * and builds a view binding from the root, title and subtitle. Epoxy sets the return policy and
 * click listener through the annotated properties. A click on the root passes the current policy
 * to the listener.
 */
package com.galrotro.android.event.ga.view

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.api.listings.model.ReturnPolicy
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.event.view.databinding.ViewListingsSwapsCalloutBinding

@ModelView
class SwapsCalloutModel(
    context: Context
) : FrameLayout(context, null, 0) {
    /**
     * The layout is inflated with attachToRoot false and then added by hand. Its root must be a
     * ConstraintLayout, or the cast below throws.
     */
    val binding: ViewListingsSwapsCalloutBinding = layoutInflater().inflate(R.layout.view_listings_swaps_callout, this, false).run {
        addView(this)
        val icon = ViewBindings.findChildViewById<ImageView>(this, R.id.swaps_icon)
        val title = ViewBindings.findChildViewById<GalroTroTextView>(this, R.id.policy_title)
        val subtitle = ViewBindings.findChildViewById<GalroTroTextView>(this, R.id.policy_body)
        val arrowRight = ViewBindings.findChildViewById<AppCompatImageView>(this, R.id.learn_more)
        if (icon != null && title != null && subtitle != null && arrowRight != null) {
            ViewListingsSwapsCalloutBinding(this as ConstraintLayout, title, subtitle)
        } else {
            // The checks run in order, so only the first missing ID is reported. If both the title
            // and the subtitle are absent, the message names policy_title. The icon and learn_more
            // views are checked even though the binding does not receive them.
            val missingView = when {
                icon == null -> R.id.swaps_icon
                title == null -> R.id.policy_title
                subtitle == null -> R.id.policy_body
                else -> R.id.learn_more
            }
            throw NullPointerException("Missing required view with ID: ${resources.getResourceName(missingView)}")
        }
    }

    init {
        // Both properties are read when the click happens, not here, so values that Epoxy sets
        // later are used. The click does nothing while either one is null.
        binding.root.setOnClickListener { returnPolicy?.let { listener?.invoke(it) } }
    }

    @set:ModelProp
    var returnPolicy: ReturnPolicy.Eligible? = null

    @set:CallbackProp
    var listener: ((ReturnPolicy.Eligible) -> Unit)? = null
}
