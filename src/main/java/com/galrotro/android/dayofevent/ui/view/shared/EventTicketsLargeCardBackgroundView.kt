/*
 * Card background that inflates its layout binding on construction, injects itself outside edit
 * mode, and forwards ticket content to the inner viewBackground.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.ui.databinding.SgeTicketsEventTicketsLargeCardBackgroundViewBinding
import com.galrotro.android.dayofevent.ui.getViewInjector
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.domain.common.model.tickets.EventTicketContent
import javax.inject.Inject

/**
 * Background of the large event ticket card.
 */
public class EventTicketsLargeCardBackgroundView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs, 0) {

    @Inject
    public lateinit var crashReporter: CrashReporter

    /**
     * Inflated as a property initializer, so it exists before the init block injects
     * crashReporter.
     */
    private val binding = SgeTicketsEventTicketsLargeCardBackgroundViewBinding.inflate(
            layoutInflater(),
            this,
        )

    public fun setData(data: EventTicketContent) {
        // The flag is true only when displayInfo, images and hasDifferentEventImages are all
        // non-null and true; any null gives false.
        binding.viewBackground.setData(
            data,
            data.displayInfo?.images?.hasDifferentEventImages == true,
        )
    }

    init {
        if (!isInEditMode) {
            context.getViewInjector().inject(this)
        }
    }
}
