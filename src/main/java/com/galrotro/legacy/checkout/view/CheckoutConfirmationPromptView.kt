/*
 * Inflates a layout into this foreground constraint layout and fails fast if any expected child
 * view is absent. The image loader is taken from a view component obtained through the dependency
 * utilities when the view is constructed.
 */
package com.galrotro.legacy.checkout.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.view.ForegroundConstraintLayout
import com.galrotro.android.ui.view.RoundedCornerImageView
import com.galrotro.android.ui.widgets.GalroTroButton
import com.galrotro.android.ui.widgets.GalroTroTextView
import kotlin.jvm.JvmOverloads

class CheckoutConfirmationPromptView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ForegroundConstraintLayout(context, attrs, 0) {

    interface Listener

    interface ViewComponent {
        fun imageLoader(): SgImageLoader
    }

    /**
     * Resolved once at construction; because this initializer is declared before the init block,
     * it runs first and the loader is already available during inflation.
     */
    val imageLoader: SgImageLoader = GalroTroDaggerUtils
        .getViewComponent<ViewComponent>(context, null)
        .imageLoader()

    init {
        layoutInflater().inflate(2131558482, this)

        // Verify that every required child view of the inflated layout is present
        val missingId = when {
            // The checks run in order and the first absent id wins, so only one missing view is
            // reported even when several are absent.
            ViewBindings.findChildViewById<GalroTroButton>(this, 2131361923) == null -> 2131361923
            ViewBindings.findChildViewById<Barrier>(this, 2131361982) == null -> 2131361982
            ViewBindings.findChildViewById<GalroTroTextView>(this, 2131361995) == null -> 2131361995
            ViewBindings.findChildViewById<Guideline>(this, 2131362404) == null -> 2131362404
            ViewBindings.findChildViewById<RoundedCornerImageView>(this, 2131362452) == null -> 2131362452
            ViewBindings.findChildViewById<View>(this, 2131362634) == null -> 2131362634
            ViewBindings.findChildViewById<GalroTroTextView>(this, 2131363475) == null -> 2131363475
            else -> null
        }
        if (missingId != null) {
            // Uses the resource name instead of the raw integer id, so the exception message
            // identifies which view is missing.
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
        }
    }
}
