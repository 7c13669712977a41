/*
 * A ConstraintLayout that inflates the empty-state-with-action layout straight into itself when
 * constructed and keeps the generated binding public for reaching its child views.
 */
package com.galrotro.android.ui.views.listing.hybrid.vertical.items

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrotro.android.databinding.ViewVerticalListingsEmptyStateWithActionBinding
import com.galrotro.android.ui.utilities.layoutInflater

class VerticalListingsListEventExpiredView(context: Context) : ConstraintLayout(context) {

    /**
     * Passing this as parent attaches the inflated views to this layout.
     */
    val binding = ViewVerticalListingsEmptyStateWithActionBinding.inflate(layoutInflater(), this)
}
