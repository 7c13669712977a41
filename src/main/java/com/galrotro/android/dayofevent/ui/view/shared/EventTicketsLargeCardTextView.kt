/*
 * Shows a ticket's title, date-time and venue text in a ConstraintLayout whose child views come
 * from a binding inflated at construction. setData reads the ticket's display info, picks the
 * title text and label opacity by layout, then fills the date-time and venue labels. Opacity is
 * reset on each call, so the view can be filled again with new data.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.galrotro.android.dayofevent.ui.databinding.SgeTicketsEventTicketsLargeCardViewTextBinding
import com.galrotro.android.dayofevent.ui.getViewInjector
import com.galrotro.android.dayofevent.ui.view.getFormattedLocalDatetime
import com.galrotro.android.dayofevent.ui.view.secondaryDisplayText
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.domain.common.model.tickets.EventTicketContent
import com.galrotro.domain.common.model.tickets.EventTicketDisplayInfoLayout

@StabilityInferred(parameters = 0)
public class EventTicketsLargeCardTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Inflated with this as parent during construction, so every child view exists before setData
     * is first called.
     */
    val binding = SgeTicketsEventTicketsLargeCardViewTextBinding.inflate(layoutInflater, this)

    init {
        // The injector is only fetched outside edit mode, such as a layout preview.
        if (!isInEditMode) {
            context.getViewInjector()
        }
    }

    public fun setData(data: EventTicketContent) {
        val displayInfo = data.displayInfo
        binding.apply {
            // Dimmed alphas are set first on every call; without this, a view left at full opacity
            // by an earlier opaque layered image would stay opaque.
            textDatetime.setTextAlpha(0.7f)
            textInfo.setTextAlpha(0.5f)
            // shortTitle wins when present; if both it and title are null, both title labels get
            // null.
            val title = displayInfo?.shortTitle ?: displayInfo?.title

            val isLayeredImage = displayInfo?.layout === EventTicketDisplayInfoLayout.LAYERED_IMAGE
            var shouldAddDropShadow = false

            if (isLayeredImage) {
                val imageTextOverride = displayInfo?.layoutStyles?.layeredImage?.eventTitleOverride
                // An override replaces the whole title, so the secondary line is hidden rather
                // than left with stale text.
                if (imageTextOverride != null) {
                    textTitlePrimary.setTextOrGoneIfEmpty(imageTextOverride)
                    textTitleSecondary.isVisible = false
                } else {
                    textTitlePrimary.setTextOrGoneIfEmpty(title?.primary)
                    textTitleSecondary.setTextOrGoneIfEmpty(title?.secondaryDisplayText(resources))
                }

                // Only an explicit true counts; a null style or flag leaves the dimmed alphas.
                shouldAddDropShadow = displayInfo?.layoutStyles?.layeredImage?.allLabelsOpaque == true

                if (shouldAddDropShadow) {
                    textDatetime.setTextAlpha(1f)
                    textInfo.setTextAlpha(1f)
                }
            } else {
                textTitlePrimary.setTextOrGoneIfEmpty(title?.primary)
                textTitleSecondary.setTextOrGoneIfEmpty(title?.secondaryDisplayText(resources))
            }

            // A null schedule or venue passes null to the label.
            textDatetime.setTextOrGoneIfEmpty(data.schedule?.getFormattedLocalDatetime(context))
            textInfo.setTextOrGoneIfEmpty(data.venue?.name)
        }
    }
}
