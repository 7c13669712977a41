/*
 * Shows one split option as a RecyclerView row. The public constructor inflates the row layout
 * into a binding, and onBindData fills the label, description and annotation views from a
 * SplitOption each time the row is bound.
 */
package com.galrotro.android.dayofevent.ticketsale

import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.galrotro.android.dayofevent.ticketsale.databinding.SgTicketSaleSplitItemBinding
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.domain.common.model.sales.SplitOption

class TicketSaleSplitViewHolder private constructor(@JvmField val binding: SgTicketSaleSplitItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    constructor(parent: ViewGroup) : this(binding = parent.bind())

    fun onBindData(option: SplitOption) = with(binding) {
        textLabel.text = option.label

        // A short description with any text wins; a null or empty one falls back to the full
        // description, which is shown as it is.
        textDescription.text =
            if (option.shortDescription.isNullOrEmpty()) option.description else option.shortDescription

        textAnnotation.setTextOrGoneIfEmpty(option.annotationText)
    }

    companion object {
        /**
         * Inflates with attachToRoot false because RecyclerView attaches rows itself. Each
         * required child is looked up by id, and a missing one throws NullPointerException naming
         * the resource, so a broken layout fails when the row is created rather than when it is
         * bound.
         */
        private fun ViewGroup.bind(): SgTicketSaleSplitItemBinding {
            val root = layoutInflater.inflate(R.layout.sg_ticket_sale_split_item, this, false)

            val galroTroTextViewAnnotation =
                ViewBindings.findChildViewById<GalroTroTextView>(root, R.id.text_annotation)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.text_annotation)}")

            val galroTroTextViewDescription =
                ViewBindings.findChildViewById<GalroTroTextView>(root, R.id.text_description)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.text_description)}")

            val galroTroTextViewLabel =
                ViewBindings.findChildViewById<GalroTroTextView>(root, R.id.text_label)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.text_label)}")

            // The root is cast to RelativeLayout, so changing the layout's root type throws
            // ClassCastException here.
            return SgTicketSaleSplitItemBinding(
                root as RelativeLayout,
                galroTroTextViewAnnotation,
                galroTroTextViewDescription,
                galroTroTextViewLabel,
            )
        }
    }
}
