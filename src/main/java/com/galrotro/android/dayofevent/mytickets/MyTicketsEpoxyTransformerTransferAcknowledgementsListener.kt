/*
 * Bridges the acknowledgements list of one incoming transfer to the shared listener. Link taps
 * pass the url straight through. Checkbox changes are reported together with the content this
 * instance was built with. onAcknowledgementChange casts that content to
 * MyTicketsBuzzfeedContentTransferIncoming, so it expects the transfer content that
 * ConvertTransformer passes in.
 */
package com.galrotro.android.dayofevent.mytickets

import com.galrotro.android.buzzfeed.model.BuzzfeedContent
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptAcknowledgementsEpoxyController
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement

internal class TransferAcknowledgementsListener(
  private val transformer: MyTicketsEpoxyTransformer,
  private val content: BuzzfeedContent<*, *>,
) : TransferAcceptAcknowledgementsEpoxyController.Listener {

  override fun launchLink(url: String) {
    transformer.listener.onLinkClicked(url)
  }

  override fun onAcknowledgementChange(acknowledgement: Acknowledgement.Explicit, checked: Boolean) {
    transformer.listener.onAcknowledgementChanged(
      transfer = content as MyTicketsBuzzfeedContentTransferIncoming,
      acknowledgement = acknowledgement,
      checked = checked,
    )
  }
}
