/*
 * Fills a header from an incoming transfer item by reading its event's display info and schedule
 * into three text views. Construction inflates the layout and binds it, and setData then writes
 * the title, the formatted schedule and the ticket meta text.
 */
package com.galrotro.android.dayofevent.transfer.accept

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.android.dayofevent.transfer.accept.databinding.SgTransferAcceptPlainHeaderBinding
import com.galrotro.android.dayofevent.ui.view.toDisplayText
import com.galrotro.android.dayofevent.ui.view.getFormattedLocalDatetime
import com.galrotro.android.dayofevent.ui.view.prettyPrimarySecondaryText
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty

internal class TransferAcceptPlainHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: SgTransferAcceptPlainHeaderBinding

    init {
        // With attachToRoot true the inflated children are added to this view, which is why
        // bind(this) on the next line can find them; binding before inflating would find no
        // children.
        this.layoutInflater().inflate(R.layout.sg_transfer_accept_plain_header, this, true)
        binding = SgTransferAcceptPlainHeaderBinding.bind(this)
    }

    fun setData(data: MyTicketsBuzzfeedContentTransferIncoming) {
        val event = data.data.event
        val display = event.displayInfo
        // Falls back to shortTitle when title is null, and yields null when displayInfo itself is
        // null.
        val title = display?.title ?: display?.shortTitle

        binding.textTitle.text = title?.prettyPrimarySecondaryText(resources)
        // A null schedule passes null here, as a null ticketMeta does on the next line.
        binding.textSetting.setTextOrGoneIfEmpty(data.data.event.schedule?.getFormattedLocalDatetime(context))
        binding.textInfo.setTextOrGoneIfEmpty(display?.ticketMeta?.toDisplayText(resources))
    }
}
