/*
 * Describes one full-width item of a tickets carousel in an Epoxy list: it holds a ticket, its
 * group, styling values, display flags and three click callbacks, and pushes them onto a
 * TicketsCarouselExtendedItemView. Epoxy first calls buildView to create the view in code, then
 * one of the bind methods, then handlePostBind. handlePostBind reads the values now stored on the
 * view and sets up the header, fields, banner, barcode, secure-entry toggle, offline badge and
 * parties-claimed cover. equals and hashCode cover every data field but only whether each listener
 * is null, so a model whose listener is swapped for another non-null one counts as unchanged.
 * unbind drops the listeners when the view is released.
 */
package com.galrotro.android.dayofevent.ticketscarousel.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.dayofevent.ui.view.hasBarcodeDisplayValue
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.domain.common.model.rally.Colors
import com.galrotro.domain.common.model.tickets.BarcodeType
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.eventtickets.presentation.props.PartiesClaimedProps
import com.galrotro.eventtickets.presentation.props.PartiesClaimedPropsContainer
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import java.util.BitSet
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

class TicketsCarouselExtendedItemViewModel_ : EpoxyModel<TicketsCarouselExtendedItemView>(),
    GeneratedModel<TicketsCarouselExtendedItemView>,
    TicketsCarouselExtendedItemViewModelBuilder {
  @JvmField var colors_Colors: Colors? = null
  @JvmField var displayMode_DisplayMode: EventTicketGroup.DisplayMode? = null
  /**
   * Set on the view and handed to the fields list in handlePostBind; when it is empty, the text
   * divider is hidden.
   */
  @JvmField var fieldViewModels_List: List<Any>? = null
  /**
   * Set on the view and handed to the header list in handlePostBind; when it is empty, the header
   * divider is hidden.
   */
  @JvmField var headerViewModels_List: List<Any>? = null
  @JvmField var ticketGroup_EventTicketGroup: EventTicketGroup? = null
  @JvmField var ticket_EventTicket: EventTicket? = null
  @JvmField val assignedAttributes_epoxyGeneratedModel = BitSet(14)
  @JvmField var primaryTeamColor_String: String? = null
  @JvmField var brightnessModeEnabled_Boolean: Boolean = false
  @JvmField var shouldShowAvailableOffline_Boolean: Boolean = false
  @JvmField var groupHasTicketLevelBanners_Boolean: Boolean = false
  @JvmField var partiesClaimedPropsContainer_PartiesClaimedPropsContainer:
      PartiesClaimedPropsContainer? =
      null
  /**
   * Called with the ticket on both a tap and a long press of the barcode image.
   */
  @JvmField var ticketClickListener_Function1: Function1<Any, Unit>? = null
  /**
   * Called with the ticket group when the more-info row is tapped, and only wired when the group
   * has additional notes.
   */
  @JvmField var infoClickListener_Function1: Function1<Any, Unit>? = null
  @JvmField var availableOfflineClickListener_Function0: Function0<Unit>? = null

  /**
   * Diff bind: model is the model previously bound to this view, and only properties that differ
   * from it are pushed. For example, if only the ticket changed, only view.ticket is set. If the
   * previous model is another type, every property is set through bind(view). Listeners are
   * compared only by nullness, so replacing one non-null listener with another leaves the old one
   * on the view.
   */
  override fun bind(model: EpoxyModel<*>, view: TicketsCarouselExtendedItemView) {
    if (model !is TicketsCarouselExtendedItemViewModel_) {
      bind(view)
      return
    }
    if (primaryTeamColor_String != model.primaryTeamColor_String) {
      view.primaryTeamColor = primaryTeamColor_String
    }
    if (displayMode_DisplayMode != model.displayMode_DisplayMode) {
      view.displayMode = displayMode_DisplayMode
    }
    if (ticketGroup_EventTicketGroup != model.ticketGroup_EventTicketGroup) {
      view.ticketGroup = ticketGroup_EventTicketGroup
    }
    if (headerViewModels_List != model.headerViewModels_List) {
      view.headerViewModels = headerViewModels_List
    }
    if (shouldShowAvailableOffline_Boolean != model.shouldShowAvailableOffline_Boolean) {
      view.shouldShowAvailableOffline = shouldShowAvailableOffline_Boolean
    }
    if ((infoClickListener_Function1 == null) != (model.infoClickListener_Function1 == null)) {
      view.infoClickListener = infoClickListener_Function1
    }
    if (brightnessModeEnabled_Boolean != model.brightnessModeEnabled_Boolean) {
      view.setBrightnessModeEnabled(brightnessModeEnabled_Boolean)
    }
    if ((availableOfflineClickListener_Function0 == null) !=
        (model.availableOfflineClickListener_Function0 == null)) {
      view.availableOfflineClickListener = availableOfflineClickListener_Function0
    }
    if ((ticketClickListener_Function1 == null) != (model.ticketClickListener_Function1 == null)) {
      view.ticketClickListener = ticketClickListener_Function1
    }
    if (fieldViewModels_List != model.fieldViewModels_List) {
      view.fieldViewModels = fieldViewModels_List
    }
    if (colors_Colors != model.colors_Colors) {
      view.colors = colors_Colors
    }
    if (groupHasTicketLevelBanners_Boolean != model.groupHasTicketLevelBanners_Boolean) {
      view.setGroupHasTicketLevelBanners(groupHasTicketLevelBanners_Boolean)
    }
    if (ticket_EventTicket != model.ticket_EventTicket) {
      view.ticket = ticket_EventTicket
    }
    if (partiesClaimedPropsContainer_PartiesClaimedPropsContainer !=
        model.partiesClaimedPropsContainer_PartiesClaimedPropsContainer) {
      view.partiesClaimedPropsContainer = partiesClaimedPropsContainer_PartiesClaimedPropsContainer
    }
  }

  /**
   * The id overloads call the base implementation and return this, so the builder interface can
   * chain calls.
   */
  override fun id(id: Long): EpoxyModel<TicketsCarouselExtendedItemView> {
    super.id(id)
    return this
  }

  override fun id(sequence: CharSequence?): EpoxyModel<TicketsCarouselExtendedItemView> {
    super.id(sequence)
    return this
  }

  override fun id(sequence: CharSequence?, vararg sequences: CharSequence?):
      EpoxyModel<TicketsCarouselExtendedItemView> {
    super.id(sequence, *sequences)
    return this
  }

  /**
   * Full bind: pushes all fourteen properties onto the view whatever was bound before.
   */
  override fun bind(view: TicketsCarouselExtendedItemView) {
    view.primaryTeamColor = primaryTeamColor_String
    view.displayMode = displayMode_DisplayMode
    view.ticketGroup = ticketGroup_EventTicketGroup
    view.headerViewModels = headerViewModels_List
    view.shouldShowAvailableOffline = shouldShowAvailableOffline_Boolean
    view.infoClickListener = infoClickListener_Function1
    view.setBrightnessModeEnabled(brightnessModeEnabled_Boolean)
    view.availableOfflineClickListener = availableOfflineClickListener_Function0
    view.ticketClickListener = ticketClickListener_Function1
    view.fieldViewModels = fieldViewModels_List
    view.colors = colors_Colors
    view.setGroupHasTicketLevelBanners(groupHasTicketLevelBanners_Boolean)
    view.ticket = ticket_EventTicket
    view.partiesClaimedPropsContainer = partiesClaimedPropsContainer_PartiesClaimedPropsContainer
  }

  /**
   * Builds the view in code with match-parent width and wrap-content height, which is why
   * getDefaultLayout is never used.
   */
  override fun buildView(parent: ViewGroup): View {
    val view = TicketsCarouselExtendedItemView(parent.context)
    view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT)
    return view
  }

  /**
   * Covers the same fields as hashCode, with listeners compared only by nullness, so Epoxy treats
   * two models with different non-null listeners as equal and skips rebinding them.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is TicketsCarouselExtendedItemViewModel_) {
      return false
    }
    if (!super.equals(other)) {
      return false
    }
    if (headerViewModels_List != other.headerViewModels_List) {
      return false
    }
    if (fieldViewModels_List != other.fieldViewModels_List) {
      return false
    }
    if (displayMode_DisplayMode != other.displayMode_DisplayMode) {
      return false
    }
    if (ticket_EventTicket != other.ticket_EventTicket) {
      return false
    }
    if (ticketGroup_EventTicketGroup != other.ticketGroup_EventTicketGroup) {
      return false
    }
    if (colors_Colors != other.colors_Colors) {
      return false
    }
    if (primaryTeamColor_String != other.primaryTeamColor_String) {
      return false
    }
    if (brightnessModeEnabled_Boolean != other.brightnessModeEnabled_Boolean) {
      return false
    }
    if (shouldShowAvailableOffline_Boolean != other.shouldShowAvailableOffline_Boolean) {
      return false
    }
    if (groupHasTicketLevelBanners_Boolean != other.groupHasTicketLevelBanners_Boolean) {
      return false
    }
    if (partiesClaimedPropsContainer_PartiesClaimedPropsContainer !=
        other.partiesClaimedPropsContainer_PartiesClaimedPropsContainer) {
      return false
    }
    if ((ticketClickListener_Function1 == null) !=
        (other.ticketClickListener_Function1 == null)) {
      return false
    }
    if ((infoClickListener_Function1 == null) !=
        (other.infoClickListener_Function1 == null)) {
      return false
    }
    if ((availableOfflineClickListener_Function0 == null) !=
        (other.availableOfflineClickListener_Function0 == null)) {
      return false
    }
    return true
  }

  override fun getDefaultLayout(): Int {
    throw UnsupportedOperationException(
        "Layout resources are unsupported for views created programmatically.")
  }

  /**
   * Returning the full span count makes the item take a whole row in a grid layout.
   */
  override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount

  override fun getViewType(): Int = 0

  // Applies the bound state to the view's binding once all properties are set.
  override fun handlePostBind(position: Int, view: TicketsCarouselExtendedItemView) {
    // Everything below reads from the view rather than from this model's fields, so it depends on
    // bind having stored the values on the view first.
    val binding = view.binding
    binding.extendedHeader.setData(view.headerViewModels)
    val headerInfoDivider = binding.headerInfoDivider
    headerInfoDivider.visibility =
        if (view.headerViewModels.isEmpty()) View.GONE else View.VISIBLE
    val textInfoDivider = binding.textInfoDivider
    textInfoDivider.visibility = if (view.fieldViewModels.isEmpty()) View.GONE else View.VISIBLE
    binding.extendedFields.setData(view.fieldViewModels)
    // The banner decides the background. With shouldUseBackgroundColorForTicket true and a colour
    // string, both scroll areas are painted with it, and Color.parseColor throws
    // IllegalArgumentException on a string it cannot parse. Without a banner or that flag, the
    // team colour is applied instead.
    val banner = view.ticket.banner
    val ticketBanner = binding.ticketBanner
    ticketBanner.setData(banner)
    if (banner != null) {
      if (banner.shouldUseBackgroundColorForTicket == true) {
        val backgroundColor = banner.backgroundColor
        if (backgroundColor != null) {
          val drawable = ColorDrawable(Color.parseColor(backgroundColor))
          binding.scrollInner.background = drawable
          // A second ColorDrawable with the same colour is made so the two views do not share one
          // drawable instance.
          binding.moreInfoWrapper.background = ColorDrawable(drawable.color)
        }
      } else {
        view.setPrimaryTeamColorIfAvailable()
      }
    } else {
      // With no banner, INVISIBLE keeps the banner's space in the layout when the group has
      // ticket-level banners; otherwise the banner takes no space.
      ticketBanner.visibility =
          if (view.groupHasTicketLevelBanners) View.INVISIBLE else View.GONE
      view.setPrimaryTeamColorIfAvailable()
    }
    // The more-info row is shown and clickable only when the group's additional notes are present
    // and not empty.
    val hasAdditionalNotes = view.ticketGroup.additionalNotes.isNotNullOrEmpty()
    val moreInfo = binding.moreInfo
    moreInfo.visibility = if (hasAdditionalNotes) View.VISIBLE else View.GONE
    moreInfo.isClickable = hasAdditionalNotes
    if (hasAdditionalNotes) {
      // The listener reads view.infoClickListener at tap time, so it uses whatever listener the
      // view holds then.
      moreInfo.setOnClickListener { view.infoClickListener?.invoke(view.ticketGroup) }
    }
    val ticketCard = binding.ticketCard
    ticketCard.imageBarcode.setData(view.ticket, view.displayMode, view.colors,
        view.brightnessModeEnabled, true)
    val imageBarcode = ticketCard.imageBarcode
    // Both the tap and the long-press handlers call the same ticket listener. The long-press
    // handler returns true so the press is consumed and no tap follows.
    imageBarcode.setOnClickListener { view.ticketClickListener?.invoke(view.ticket) }
    imageBarcode.setOnLongClickListener {
      view.ticketClickListener?.invoke(view.ticket)
      true
    }
    // Keeps the toggle's selected state matching whether the barcode is currently showing its
    // secure-entry form.
    imageBarcode.setOnSecureEntryToggled { isShowingSecureEntry: Boolean ->
      view.binding.ticketCard.toggle.isSelected = isShowingSecureEntry
    }
    // The footer is hidden only when there is no display value and the barcode is not secure
    // entry. For example, a secure-entry barcode with a null display value keeps the footer
    // visible but passes no text to textBarcode.
    val displayValue = view.ticket.barcode?.displayValue
    val isSecureEntry = view.ticket.barcode?.type == BarcodeType.SECURE_ENTRY
    val barcodeFooter = ticketCard.barcodeFooter
    barcodeFooter.visibility =
        if (displayValue.isNullOrEmpty() && !isSecureEntry) View.GONE else View.VISIBLE
    val textBarcode = ticketCard.textBarcode
    textBarcode.setTextOrGoneIfEmpty(displayValue)
    val toggle = ticketCard.toggle
    val secureEntryGroup = ticketCard.secureEntryGroup
    // For barcodes that are not secure entry, the toggle listener is cleared so a reused view does
    // not keep an earlier ticket's toggle action.
    if (isSecureEntry) {
      secureEntryGroup.visibility = View.VISIBLE
      toggle.setOnClickListener { view.binding.ticketCard.imageBarcode.toggleSecureEntry() }
    } else {
      secureEntryGroup.visibility = View.GONE
      toggle.setOnClickListener(null)
    }
    val availableOfflineGroup = binding.availableOfflineGroup
    availableOfflineGroup.visibility =
        if (view.shouldShowAvailableOffline) View.VISIBLE else View.GONE
    // The click listener is set even when the group is hidden, and it reads the view's current
    // listener at click time.
    availableOfflineGroup.setOnClickListener { view.availableOfflineClickListener?.invoke() }
    val partiesClaimedPropsContainer = view.partiesClaimedPropsContainer
    // With no container, the parties-claimed state from the previous bind is cleared and the
    // barcode is uncovered.
    if (partiesClaimedPropsContainer != null) {
      // The barcode is covered only when the ticket has a barcode display value and the
      // parties-claimed data asks for a cover.
      val data = partiesClaimedPropsContainer.data
      view.setPartiesClaimedProps(data)
      view.setBarcodeCovered(hasBarcodeDisplayValue(view.ticket) &&
          PartiesClaimedProps.shouldShowBarcodeCover(data))
    } else {
      view.partiesClaimedProps = null
      view.isBarcodeCovered = false
    }
  }

  /**
   * Nothing is prepared before binding; all setup happens in bind and handlePostBind.
   */
  override fun handlePreBind(view: TicketsCarouselExtendedItemView, position: Int) {
  }

  /**
   * Mixes fields in the same order as equals uses; each listener adds 1 or 0 depending only on
   * whether it is set.
   */
  override fun hashCode(): Int {
    var result = super.hashCode()
    // Four terms that are always zero
    result = 31 * result + 0
    result = 31 * result + 0
    result = 31 * result + 0
    result = 31 * result + 0
    result = 31 * result + (headerViewModels_List?.hashCode() ?: 0)
    result = 31 * result + (fieldViewModels_List?.hashCode() ?: 0)
    result = 31 * result + (displayMode_DisplayMode?.hashCode() ?: 0)
    result = 31 * result + (ticket_EventTicket?.hashCode() ?: 0)
    result = 31 * result + (ticketGroup_EventTicketGroup?.hashCode() ?: 0)
    result = 31 * result + (colors_Colors?.hashCode() ?: 0)
    result = 31 * result + (primaryTeamColor_String?.hashCode() ?: 0)
    result = 31 * result + if (brightnessModeEnabled_Boolean) 1 else 0
    result = 31 * result + if (shouldShowAvailableOffline_Boolean) 1 else 0
    result = 31 * result + if (groupHasTicketLevelBanners_Boolean) 1 else 0
    result =
        31 * result + (partiesClaimedPropsContainer_PartiesClaimedPropsContainer?.hashCode() ?: 0)
    result = 31 * result + if (ticketClickListener_Function1 != null) 1 else 0
    result = 31 * result + if (infoClickListener_Function1 != null) 1 else 0
    result = 31 * result + if (availableOfflineClickListener_Function0 != null) 1 else 0
    return result
  }

  /**
   * Sets a string id without returning the model, unlike the id overloads.
   */
  fun applyId(id: String) {
    super.id(id)
  }

  /**
   * The visibility callbacks do nothing, so visibility changes have no effect on this item.
   */
  override fun onVisibilityChanged(
      percentVisibleHeight: Float,
      percentVisibleWidth: Float,
      visibleHeight: Int,
      visibleWidth: Int,
      view: TicketsCarouselExtendedItemView
  ) {
  }

  override fun onVisibilityStateChanged(visibilityState: Int, view: TicketsCarouselExtendedItemView) {
  }

  /**
   * Lists the data fields but not the listeners, then appends the base model's own string.
   */
  override fun toString(): String {
    return "TicketsCarouselExtendedItemViewModel_{" +
        "headerViewModels_List=${headerViewModels_List}" +
        ", fieldViewModels_List=${fieldViewModels_List}" +
        ", displayMode_DisplayMode=${displayMode_DisplayMode}" +
        ", ticket_EventTicket=${ticket_EventTicket}" +
        ", ticketGroup_EventTicketGroup=${ticketGroup_EventTicketGroup}" +
        ", colors_Colors=${colors_Colors}" +
        ", primaryTeamColor_String=${primaryTeamColor_String}" +
        ", brightnessModeEnabled_Boolean=${brightnessModeEnabled_Boolean}" +
        ", shouldShowAvailableOffline_Boolean=${shouldShowAvailableOffline_Boolean}" +
        ", groupHasTicketLevelBanners_Boolean=${groupHasTicketLevelBanners_Boolean}" +
        ", partiesClaimedPropsContainer_PartiesClaimedPropsContainer=${partiesClaimedPropsContainer_PartiesClaimedPropsContainer}" +
        "}" +
        super.toString()
  }

  /**
   * Only the three listeners are cleared. Data fields stay on the view until the next bind
   * overwrites them, so callbacks are not held by a released view.
   */
  override fun unbind(view: TicketsCarouselExtendedItemView) {
    view.ticketClickListener = null
    view.infoClickListener = null
    view.availableOfflineClickListener = null
  }
}
