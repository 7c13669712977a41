/*
 * Models each kind of my-tickets item as one case of a sealed interface, so a when over
 * MyTicketsItemSpec can cover all cases without an else branch. Every case carries a key. Most
 * cases pair a props object from the view package with callbacks for clicks, dismissals, shows or
 * acknowledgement changes. SectionHeader carries a plain header string, Banner carries props
 * alone, and Footer carries a state and listener. As data classes, cases compare by all their
 * fields, including lambdas, which compare by reference.
 */
package com.galrotro.mytickets.legacy

import com.galrotro.android.dayofevent.transfer.accept.AcknowledgementItemSpec
import com.galrotro.android.ui.list.ListSectionFooterListener
import com.galrotro.android.ui.list.ListSectionFooterState
import com.galrotro.mytickets.legacy.view.MyTicketsAccountLinkProps
import com.galrotro.mytickets.legacy.view.MyTicketsBannerProps
import com.galrotro.mytickets.legacy.view.MyTicketsBuzzfeedCardProps
import com.galrotro.mytickets.legacy.view.MyTicketsCompactPointerProps
import com.galrotro.mytickets.legacy.view.MyTicketsFeaturedPointerProps
import com.galrotro.mytickets.legacy.view.MyTicketsIngestionProps
import com.galrotro.mytickets.legacy.view.MyTicketsTransferIncomingProps

sealed interface MyTicketsItemSpec {
  /**
   * Each case overrides key, so code holding the base type can read it without matching on the
   * case.
   */
  val key: String

  data class SectionHeader(
    override val key: String,
    val header: String
  ) : MyTicketsItemSpec

  data class FeaturedPointer(
    override val key: String,
    val props: MyTicketsFeaturedPointerProps,
    val onClick: () -> Unit
  ) : MyTicketsItemSpec

  data class CompactPointer(
    override val key: String,
    val props: MyTicketsCompactPointerProps,
    val onClick: () -> Unit
  ) : MyTicketsItemSpec

  data class Ingestion(
    override val key: String,
    val props: MyTicketsIngestionProps,
    val onDismissClick: () -> Unit
  ) : MyTicketsItemSpec

  /**
   * Only here is onClick nullable, unlike the other click callbacks, so a Card can be built
   * without a click handler.
   */
  data class Card(
    override val key: String,
    val props: MyTicketsBuzzfeedCardProps,
    val onClick: (() -> Unit)?,
    val onShown: () -> Unit
  ) : MyTicketsItemSpec

  /**
   * onAcknowledgementChange receives the acknowledgement and its new checked value; onLinkClick
   * receives a String argument.
   */
  data class TransferIncoming(
    override val key: String,
    val props: MyTicketsTransferIncomingProps,
    val onPrimaryActionClick: () -> Unit,
    val onDeclineClick: () -> Unit,
    val onAcknowledgementChange: (AcknowledgementItemSpec, Boolean) -> Unit,
    val onLinkClick: (String) -> Unit
  ) : MyTicketsItemSpec

  data class Footer(
    override val key: String,
    val state: ListSectionFooterState,
    val listener: ListSectionFooterListener
  ) : MyTicketsItemSpec

  data class Banner(
    override val key: String,
    val props: MyTicketsBannerProps
  ) : MyTicketsItemSpec

  data class AccountLink(
    override val key: String,
    val props: MyTicketsAccountLinkProps,
    val onButtonClick: () -> Unit,
    val onShow: () -> Unit
  ) : MyTicketsItemSpec
}
