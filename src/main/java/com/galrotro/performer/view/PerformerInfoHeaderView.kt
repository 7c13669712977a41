/*
 * Shows a performer's name with a colored border and an optional logo, as a ConstraintLayout that
 * inflates its own children when it is constructed. The binding is resolved once, in the property
 * initializer, and throws if any required child is missing. setData then pushes a Model into those
 * views. imageLoader is lateinit and is read only when the logo is non-empty, so it must be
 * assigned before such a call.
 */
package com.galrotro.performer.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.galrotro.performer.view.databinding.ViewPerformerInfoHeaderBinding

public class PerformerInfoHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs, 0) {

    data class Model(
        val officialLogo: String?,
        val performerName: String,
        val officialTeamColor: Int?,
    )

    lateinit var imageLoader: SgImageLoader

    // Inflates the merge layout into this view and looks up every required child, failing on the first missing one.
    private val binding: ViewPerformerInfoHeaderBinding = run {
        // Inflating with this view as the root attaches the layout's children to it directly, so
        // the lookups below search this view.
        layoutInflater().inflate(R.layout.view_performer_info_header, this)
        // missingId is updated before each lookup, so when one returns null, control falls through
        // to the error with the ID of the first missing view.
        var missingId = R.id.performer_official_color_border
        val colorBorder = ViewBindings.findChildViewById<View>(this, missingId)
        if (colorBorder != null) {
            missingId = R.id.performer_official_logo
            val logo = ViewBindings.findChildViewById<ImageView>(this, missingId)
            if (logo != null) {
                missingId = R.id.performer_official_logo_container
                val logoContainer = ViewBindings.findChildViewById<FrameLayout>(this, missingId)
                if (logoContainer != null) {
                    missingId = R.id.performer_title
                    val title = ViewBindings.findChildViewById<GalroTroTextView>(this, missingId)
                    if (title != null) {
                        return@run ViewPerformerInfoHeaderBinding(this, colorBorder, logo, logoContainer, title)
                    }
                }
            }
        }
        val resourceName = resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    fun setData(model: Model) {
        // Text is reassigned only when it differs, which skips a redundant setText when the same
        // model is set again.
        if (binding.performerTitle.text != model.performerName) {
            binding.performerTitle.text = model.performerName
        }
        // A null team color falls back to the sg_pink color resource, and every call installs a
        // new ColorDrawable.
        binding.performerOfficialColorBorder.background = ColorDrawable(model.officialTeamColor ?: ContextCompat.getColor(context, R.color.sg_pink))

        if (model.officialLogo.isNotNullOrEmpty()) {
            binding.performerOfficialLogo.visibility = View.VISIBLE

            val logoSize = resources.getDimensionPixelSize(R.dimen.performer_info_header_official_logo_size)
            // The non-null assertion depends on the check above having excluded null. The image is
            // resized to a square whose side is the dimension resource in pixels.
            imageLoader.load(model.officialLogo!!)
                .resize(logoSize, logoSize)
                .into(binding.performerOfficialLogo)
        } else {
            // GONE, unlike INVISIBLE, also frees the logo's space in the layout.
            binding.performerOfficialLogo.visibility = View.GONE
        }
    }
}
