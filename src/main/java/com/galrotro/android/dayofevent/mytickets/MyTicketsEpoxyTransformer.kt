/*
 * Holds the shared pieces that the My Tickets list builders reach through one object: a Listener
 * that receives every user action and paging request, a footer view listener, and a footer helper.
 * Both footer objects are built once per instance with this passed in, so the other helpers here
 * send their calls back to the same listener. ConvertTransformer writes the footer helper's
 * sectionResults before MetadataModelForVerticalList reads them.
 */
package com.galrotro.android.dayofevent.mytickets

import android.content.Context
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentPrompt
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedCardView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerCompactView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedIngestionView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedTransferIncomingNormalView
import com.galrotro.android.ui.list.ListSectionFooterHelper
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement

internal class MyTicketsEpoxyTransformer(
  context: Context,
  internal val listener: Listener,
) {

  /**
   * Callbacks that the views and footers forward to. loadMore is called by the helper's load-more
   * action. loadMoreManually is called by the first error or footer button. Both take a list
   * section id.
   */
  internal interface Listener {
    fun loadMore(id: String)
    fun loadMoreManually(id: String)
    fun onAcknowledgementChanged(
      transfer: MyTicketsBuzzfeedContentTransferIncoming,
      acknowledgement: Acknowledgement.Explicit,
      checked: Boolean,
    )

    fun onClick(view: MyTicketsBuzzfeedCardView)
    fun onClick(view: MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView, isMultiple: Boolean)
    fun onClick(view: MyTicketsBuzzfeedEventTicketsPointerCompactView, isMultiple: Boolean)
    fun onIngestionDismiss(view: MyTicketsBuzzfeedIngestionView)
    fun onLinkClicked(url: String)
    fun onPromptAccept(data: MyTicketsBuzzfeedContentPrompt)
    fun onPromptDismiss(data: MyTicketsBuzzfeedContentPrompt)
    fun onTransferDecline(view: MyTicketsBuzzfeedTransferIncomingNormalView)
    fun onTransferAccept(view: MyTicketsBuzzfeedTransferIncomingNormalView)
    fun onTransferVerify(view: MyTicketsBuzzfeedTransferIncomingNormalView)
  }

  internal val listSectionFooterViewListener = ListSectionFooterViewListener(this)

  /**
   * Built with a ListSectionDelegate over this object, so the helper's load-more and error actions
   * end up on listener.
   */
  internal val footerHelper = ListSectionFooterHelper(
    context,
    ListSectionDelegate(this),
  )
}
