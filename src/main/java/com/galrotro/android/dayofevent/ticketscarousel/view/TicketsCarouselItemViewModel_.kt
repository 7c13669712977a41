/*
 * Holds the data for one ticket card in a carousel and pushes it into a TicketsCarouselItemView as
 * the list binds, diffs and recycles views. Each setting lives in a public field, and bind copies
 * the fields onto the view, either all of them or only those that differ from the previously bound
 * model. After that, handlePostBind reads the values back from the view and builds the barcode,
 * text cells, banner, notes, offline and parties-claimed sections, wiring their click handlers.
 * unbind clears the view's listeners. equals and hashCode compare the same fields, with listeners
 * counted only by whether they are set.
 */
package com.galrotro.android.dayofevent.ticketscarousel.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton

import androidx.constraintlayout.widget.Group

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.dayofevent.eventtickets.view.BannerView
import com.galrotro.android.dayofevent.ticketscarousel.databinding.SgTicketsCarouselItemViewBinding
import com.galrotro.android.dayofevent.ticketscarousel.databinding.SgTicketsCarouselTicketCardBinding
import com.galrotro.android.dayofevent.ui.view.hasBarcodeDisplayValue
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.domain.common.model.rally.Colors
import com.galrotro.domain.common.model.tickets.BarcodeType
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.domain.view.extensions.tintCompat
import com.galrotro.eventtickets.presentation.props.PartiesClaimedProps
import com.galrotro.eventtickets.presentation.props.PartiesClaimedPropsContainer
import com.galrotro.kotlin.extensions.isNotNullOrEmpty

import java.util.BitSet

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

/**
 * A [com.airbnb.epoxy.EpoxyModel] implementation for [TicketsCarouselItemView].
 */
public open class TicketsCarouselItemViewModel_ : EpoxyModel<TicketsCarouselItemView>(),
  GeneratedModel<TicketsCarouselItemView>, TicketsCarouselItemViewModelBuilder {
  @JvmField
  public val assignedAttributes_epoxyGeneratedModel: BitSet = BitSet(14)

  /**
   * The three listener fields take part in diffing, equals and hashCode only by being null or not.
   * Swapping one non-null lambda for another therefore makes no difference to any of them.
   */
  @JvmField
  public var ticketClickListener_Function1: Function1<EventTicket, Unit>? = null

  @JvmField
  public var infoClickListener_Function1: Function1<EventTicketGroup, Unit>? = null

  @JvmField
  public var availableOfflineClickListener_Function0: Function0<Unit>? = null

  @JvmField
  public var textCellData_List: List<CarouselCellTextView.Model>? = null

  /**
   * Along with ticketGroup_EventTicketGroup and textCellData_List, this must be set before
   * binding, because bind dereferences all three with !!.
   */
  @JvmField
  public var ticket_EventTicket: EventTicket? = null

  @JvmField
  public var ticketGroup_EventTicketGroup: EventTicketGroup? = null

  @JvmField
  public var displayMode_DisplayMode: EventTicketGroup.DisplayMode? = null

  @JvmField
  public var colors_Colors: Colors? = null

  /**
   * Handed to the view's setBackgroundColor in bind. handlePostBind later reads
   * view.backgroundColor and may parse it with Color.parseColor.
   */
  @JvmField
  public var backgroundColor_String: String? = null

  @JvmField
  public var brightnessModeEnabled_Boolean: Boolean = false

  @JvmField
  public var shouldShowAvailableOffline_Boolean: Boolean = false

  @JvmField
  public var groupHasNotes_Boolean: Boolean = false

  /**
   * Read back from the view in handlePostBind to decide whether a ticket without a banner hides
   * the banner as INVISIBLE or GONE.
   */
  @JvmField
  public var groupHasTicketLevelBanners_Boolean: Boolean = false

  @JvmField
  public var partiesClaimedPropsContainer_PartiesClaimedPropsContainer: PartiesClaimedPropsContainer? = null

  /**
   * The view is built in code with full parent width and wrapped height, because getDefaultLayout
   * throws and no layout resource is ever inflated.
   */
  final override fun buildView(parent: ViewGroup): View {
    val view = TicketsCarouselItemView(parent.context)
    view.layoutParams = ViewGroup.MarginLayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT
    )
    return view
  }

  /**
   * A full bind sets every field on the view. An unset ticketGroup, ticket or textCellData throws
   * NullPointerException here before any later field is applied.
   */
  final override fun bind(view: TicketsCarouselItemView) {
    view.setBackgroundColor(backgroundColor_String)
    view.displayMode = displayMode_DisplayMode
    view.groupHasNotes = groupHasNotes_Boolean
    view.ticketGroup = ticketGroup_EventTicketGroup!!
    view.shouldShowAvailableOffline = shouldShowAvailableOffline_Boolean
    view.infoClickListener = infoClickListener_Function1
    view.brightnessModeEnabled = brightnessModeEnabled_Boolean
    view.availableOfflineClickListener = availableOfflineClickListener_Function0
    view.ticketClickListener = ticketClickListener_Function1
    view.colors = colors_Colors
    view.groupHasTicketLevelBanners = groupHasTicketLevelBanners_Boolean
    view.ticket = ticket_EventTicket!!
    view.textCellData = textCellData_List!!
    view.partiesClaimedPropsContainer = partiesClaimedPropsContainer_PartiesClaimedPropsContainer
  }

  /**
   * When the earlier model is of another type, a full bind runs. Otherwise only differing fields
   * are set. For example, if only ticket changed, view.ticket is the sole assignment and all other
   * view properties keep the values from the earlier bind.
   */
  final override fun bind(view: TicketsCarouselItemView, previouslyBoundModel: EpoxyModel<*>) {
    if (previouslyBoundModel !is TicketsCarouselItemViewModel_) {
      bind(view)
      return
    }
    if (backgroundColor_String != previouslyBoundModel.backgroundColor_String) {
      view.setBackgroundColor(backgroundColor_String)
    }
    if (displayMode_DisplayMode != previouslyBoundModel.displayMode_DisplayMode) {
      view.displayMode = displayMode_DisplayMode
    }
    if (groupHasNotes_Boolean != previouslyBoundModel.groupHasNotes_Boolean) {
      view.groupHasNotes = groupHasNotes_Boolean
    }
    if (ticketGroup_EventTicketGroup != previouslyBoundModel.ticketGroup_EventTicketGroup) {
      view.ticketGroup = ticketGroup_EventTicketGroup!!
    }
    if (shouldShowAvailableOffline_Boolean != previouslyBoundModel.shouldShowAvailableOffline_Boolean) {
      view.shouldShowAvailableOffline = shouldShowAvailableOffline_Boolean
    }
    // Listeners are reassigned only when one side is null and the other is not, so the view can
    // keep an earlier non-null lambda.
    if ((infoClickListener_Function1 == null) != (previouslyBoundModel.infoClickListener_Function1 == null)) {
      view.infoClickListener = infoClickListener_Function1
    }
    if (brightnessModeEnabled_Boolean != previouslyBoundModel.brightnessModeEnabled_Boolean) {
      view.brightnessModeEnabled = brightnessModeEnabled_Boolean
    }
    if ((availableOfflineClickListener_Function0 == null) != (previouslyBoundModel.availableOfflineClickListener_Function0
        == null)) {
      view.availableOfflineClickListener = availableOfflineClickListener_Function0
    }
    if ((ticketClickListener_Function1 == null) != (previouslyBoundModel.ticketClickListener_Function1 == null)) {
      view.ticketClickListener = ticketClickListener_Function1
    }
    if (colors_Colors != previouslyBoundModel.colors_Colors) {
      view.colors = colors_Colors
    }
    if (groupHasTicketLevelBanners_Boolean != previouslyBoundModel.groupHasTicketLevelBanners_Boolean) {
      view.groupHasTicketLevelBanners = groupHasTicketLevelBanners_Boolean
    }
    if (ticket_EventTicket != previouslyBoundModel.ticket_EventTicket) {
      view.ticket = ticket_EventTicket!!
    }
    if (textCellData_List != previouslyBoundModel.textCellData_List) {
      view.textCellData = textCellData_List!!
    }
    if (partiesClaimedPropsContainer_PartiesClaimedPropsContainer
        != previouslyBoundModel.partiesClaimedPropsContainer_PartiesClaimedPropsContainer) {
      view.partiesClaimedPropsContainer = partiesClaimedPropsContainer_PartiesClaimedPropsContainer
    }
  }

  /**
   * Nothing is done before binding.
   */
  final override fun handlePreBind(holder: EpoxyViewHolder, view: TicketsCarouselItemView, position: Int) {
  }

  /**
   * Runs after bind and reads state from the view, not from the model. After a partial bind, it
   * therefore builds the layout from values that may come from earlier binds.
   */
  final override fun handlePostBind(view: TicketsCarouselItemView, position: Int) {
    val binding: SgTicketsCarouselItemViewBinding = view.binding
    // With a ticket listener, the barcode gets a click handler through setClickListener. Without
    // one, it is made non-clickable.
    if (view.ticketClickListener != null) {
      binding.ticketCard.imageBarcode.setClickListener { view.ticketClickListener?.invoke(view.ticket) }
    } else {
      binding.ticketCard.imageBarcode.isClickable = false
    }

    // One text cell per entry of the barcode text data
    binding.barcodeTextContent.removeAllViews()
    // The container is emptied first, so rebinding never stacks cells. A list of three models
    // always yields exactly three CarouselCellTextView children.
    for (model in view.textCellData) {
      val cellView = CarouselCellTextView(view.context)
      cellView.setData(model)
      binding.barcodeTextContent.addView(cellView)
    }

    val banner = view.ticket.banner
    val ticketBanner: BannerView = binding.ticketBanner
    ticketBanner.setData(banner)
    val moreInfo: ImageButton = binding.moreInfo
    if (banner != null) {
      // shouldUseBackgroundColorForTicket is compared with true, so a null value takes the
      // tinted-button branch.
      if (banner.shouldUseBackgroundColorForTicket == true) {
        val backgroundColor = view.backgroundColor
        if (backgroundColor != null) {
          // Color.parseColor accepts forms such as "#FF0000" and throws IllegalArgumentException
          // for strings it does not recognise. A null background color leaves both backgrounds
          // unchanged.
          val drawable = ColorDrawable(Color.parseColor(backgroundColor))
          binding.scrollInner.background = drawable
          // A second ColorDrawable of the same color is built so that each of the two views holds
          // its own drawable instance.
          binding.moreInfoWrapper.background = ColorDrawable(drawable.color)
        }
      } else {
        // The info button is tinted with a color resolved through getThemeColorCompat, the same as
        // in the no-banner branch.
        moreInfo.tintCompat(view.getThemeColorCompat(2130969721))
      }
    } else {
      // Keep the banner's space when other tickets of the group show one
      ticketBanner.visibility = if (view.groupHasTicketLevelBanners) View.INVISIBLE else View.GONE
      moreInfo.tintCompat(view.getThemeColorCompat(2130969721))
    }

    // The info button is shown and made clickable only when the group has additional notes. Its
    // listener is attached only in that case.
    val hasAdditionalNotes = view.ticketGroup.additionalNotes.isNotNullOrEmpty()
    moreInfo.visibility = if (hasAdditionalNotes) View.VISIBLE else View.GONE
    moreInfo.isClickable = hasAdditionalNotes
    if (hasAdditionalNotes) {
      moreInfo.setOnClickListener { view.infoClickListener?.invoke(view.ticketGroup) }
    }

    val ticketCard: SgTicketsCarouselTicketCardBinding = binding.ticketCard
    // The barcode view gets the ticket, display mode, colors and brightness flag read from the
    // view at this moment.
    ticketCard.imageBarcode.setData(view.ticket, view.displayMode, view.colors, view.brightnessModeEnabled, true)
    val imageBarcode: EventTicketMsv = ticketCard.imageBarcode
    // Both handlers read view.ticketClickListener when the click happens, so after unbind clears
    // it, clicks do nothing.
    imageBarcode.setOnClickListener { view.ticketClickListener?.invoke(view.ticket) }
    // Returning true consumes the long click, which then runs the same action as a plain click.
    imageBarcode.setOnLongClickListener {
      view.ticketClickListener?.invoke(view.ticket)
      true
    }
    val toggle = ticketCard.toggle
    // Each secure-entry toggle on the barcode flips the toggle's activated state, keeping the two
    // in step.
    imageBarcode.setOnSecureEntryToggled { toggle.isActivated = !toggle.isActivated }

    val displayValue = view.ticket.barcode?.displayValue
    val isSecureEntry = view.ticket.barcode?.type == BarcodeType.SECURE_ENTRY
    val barcodeFooter = ticketCard.barcodeFooter
    // The footer shows when there is a display value or the barcode is secure entry. For example,
    // a secure-entry ticket with a null display value keeps the footer visible, while textBarcode
    // itself goes GONE.
    barcodeFooter.visibility = if (displayValue.isNullOrEmpty() && !isSecureEntry) View.GONE else View.VISIBLE
    val textBarcode: GalroTroTextView = ticketCard.textBarcode
    textBarcode.setTextOrGoneIfEmpty(displayValue)
    val secureEntryGroup: Group = ticketCard.secureEntryGroup
    // On non-secure tickets the toggle's listener is cleared, so a recycled view does not keep the
    // secure-entry action.
    if (isSecureEntry) {
      secureEntryGroup.visibility = View.VISIBLE
      toggle.setOnClickListener { imageBarcode.toggleSecureEntry() }
    } else {
      secureEntryGroup.visibility = View.GONE
      toggle.setOnClickListener(null)
    }

    // Only ticket-level notes are checked here. Group-level notes control just the info button.
    val hasNotes = view.ticket.notes.isNotNullOrEmpty()
    val textInfoDivider = binding.textInfoDivider
    val textAdditionalInfo: GalroTroTextView = binding.textAdditionalInfo
    if (hasNotes) {
      textAdditionalInfo.text = view.ticket.notes
      textAdditionalInfo.visibility = View.VISIBLE
      textInfoDivider.visibility = View.VISIBLE
    } else {
      // Keep the notes' space when other tickets of the group have notes
      val notesVisibility = if (view.groupHasNotes) View.INVISIBLE else View.GONE
      textAdditionalInfo.visibility = notesVisibility
      textInfoDivider.visibility = notesVisibility
    }

    val availableOfflineGroup = binding.availableOfflineGroup
    availableOfflineGroup.visibility = if (view.shouldShowAvailableOffline) View.VISIBLE else View.GONE
    // The listener is attached whatever the visibility. A null availableOfflineClickListener makes
    // a click do nothing.
    availableOfflineGroup.setOnClickListener { view.availableOfflineClickListener?.invoke() }

    val partiesClaimedPropsContainer = view.partiesClaimedPropsContainer
    // Without a container, the parties-claimed state of an earlier bind is cleared.
    if (partiesClaimedPropsContainer != null) {
      val data: PartiesClaimedProps = partiesClaimedPropsContainer.data
      view.setPartiesClaimedProps(data)
      // The barcode is covered only when the ticket has a barcode display value and the
      // parties-claimed data asks for a cover. Either check failing leaves it uncovered.
      view.setBarcodeCovered(
        view.ticket.hasBarcodeDisplayValue() && PartiesClaimedProps.shouldShowBarcodeCover(data)
      )
    } else {
      view.partiesClaimedProps = null
      view.isBarcodeCovered = false
    }
  }

  /**
   * Removing the view's listeners means handlers already attached, which look the listeners up at
   * click time, stop acting once the view is unbound.
   */
  final override fun unbind(view: TicketsCarouselItemView) {
    view.ticketClickListener = null
    view.infoClickListener = null
    view.availableOfflineClickListener = null
  }

  final override fun onVisibilityChanged(
    percentVisibleHeight: Float,
    percentVisibleWidth: Float,
    visibleHeight: Int,
    visibleWidth: Int,
    view: TicketsCarouselItemView
  ) {
  }

  final override fun onVisibilityStateChanged(visibilityState: Int, view: TicketsCarouselItemView) {
  }

  /**
   * The id overloads return this, so the chained result keeps this model's type.
   */
  final override fun id(id: Long): EpoxyModel<TicketsCarouselItemView> {
    super.id(id)
    return this
  }

  final override fun id(key: CharSequence?): EpoxyModel<TicketsCarouselItemView> {
    super.id(key)
    return this
  }

  final override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): EpoxyModel<TicketsCarouselItemView> {
    super.id(key, *otherKeys)
    return this
  }

  /**
   * Sets a string id like id(key), but returns nothing and cannot be chained.
   */
  public fun idString(key: String?) {
    super.id(key)
  }

  public final override fun getDefaultLayout(): Int {
    // Any path that asks for a layout resource fails, because views come only from buildView.
    throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
  }

  /**
   * Each item takes every span, so in a grid it fills a whole row.
   */
  final override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount

  /**
   * All instances report view type 0.
   */
  public final override fun getViewType(): Int = 0

  /**
   * The parent's equality is checked first, then each data field by value, then the listeners by
   * nullness alone. Two models differing only in which non-null ticket listener they hold are
   * therefore equal.
   */
  final override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is TicketsCarouselItemViewModel_) {
      return false
    }
    if (!super.equals(other)) {
      return false
    }
    if (textCellData_List != other.textCellData_List) {
      return false
    }
    if (ticket_EventTicket != other.ticket_EventTicket) {
      return false
    }
    if (ticketGroup_EventTicketGroup != other.ticketGroup_EventTicketGroup) {
      return false
    }
    if (displayMode_DisplayMode != other.displayMode_DisplayMode) {
      return false
    }
    if (colors_Colors != other.colors_Colors) {
      return false
    }
    if (backgroundColor_String != other.backgroundColor_String) {
      return false
    }
    if (brightnessModeEnabled_Boolean != other.brightnessModeEnabled_Boolean) {
      return false
    }
    if (shouldShowAvailableOffline_Boolean != other.shouldShowAvailableOffline_Boolean) {
      return false
    }
    if (groupHasNotes_Boolean != other.groupHasNotes_Boolean) {
      return false
    }
    if (groupHasTicketLevelBanners_Boolean != other.groupHasTicketLevelBanners_Boolean) {
      return false
    }
    if (partiesClaimedPropsContainer_PartiesClaimedPropsContainer
        != other.partiesClaimedPropsContainer_PartiesClaimedPropsContainer) {
      return false
    }
    if ((ticketClickListener_Function1 == null) != (other.ticketClickListener_Function1 == null)) {
      return false
    }
    if ((infoClickListener_Function1 == null) != (other.infoClickListener_Function1 == null)) {
      return false
    }
    if ((availableOfflineClickListener_Function0 == null) != (other.availableOfflineClickListener_Function0 == null)) {
      return false
    }
    return true
  }

  final override fun hashCode(): Int {
    // The same fields as equals are mixed in, with each listener contributing 1 or 0. Models that
    // are equal under equals therefore hash alike.
    var result = super.hashCode()
    // Four slots that always hash as 0
    result = 31 * result
    result = 31 * result
    result = 31 * result
    result = 31 * result
    result = 31 * result + (textCellData_List?.hashCode() ?: 0)
    result = 31 * result + (ticket_EventTicket?.hashCode() ?: 0)
    result = 31 * result + (ticketGroup_EventTicketGroup?.hashCode() ?: 0)
    result = 31 * result + (displayMode_DisplayMode?.hashCode() ?: 0)
    result = 31 * result + (colors_Colors?.hashCode() ?: 0)
    result = 31 * result + (backgroundColor_String?.hashCode() ?: 0)
    result = 31 * result + (if (brightnessModeEnabled_Boolean) 1 else 0)
    result = 31 * result + (if (shouldShowAvailableOffline_Boolean) 1 else 0)
    result = 31 * result + (if (groupHasNotes_Boolean) 1 else 0)
    result = 31 * result + (if (groupHasTicketLevelBanners_Boolean) 1 else 0)
    result = 31 * result + (partiesClaimedPropsContainer_PartiesClaimedPropsContainer?.hashCode() ?: 0)
    result = 31 * result + (if (ticketClickListener_Function1 != null) 1 else 0)
    result = 31 * result + (if (infoClickListener_Function1 != null) 1 else 0)
    result = 31 * result + (if (availableOfflineClickListener_Function0 != null) 1 else 0)
    return result
  }

  final override fun toString(): String {
    // Listeners are left out of the text, and the parent's toString is appended after the closing
    // brace.
    return "TicketsCarouselItemViewModel_{" +
        "textCellData_List=" + textCellData_List +
        ", ticket_EventTicket=" + ticket_EventTicket +
        ", ticketGroup_EventTicketGroup=" + ticketGroup_EventTicketGroup +
        ", displayMode_DisplayMode=" + displayMode_DisplayMode +
        ", colors_Colors=" + colors_Colors +
        ", backgroundColor_String=" + backgroundColor_String +
        ", brightnessModeEnabled_Boolean=" + brightnessModeEnabled_Boolean +
        ", shouldShowAvailableOffline_Boolean=" + shouldShowAvailableOffline_Boolean +
        ", groupHasNotes_Boolean=" + groupHasNotes_Boolean +
        ", groupHasTicketLevelBanners_Boolean=" + groupHasTicketLevelBanners_Boolean +
        ", partiesClaimedPropsContainer_PartiesClaimedPropsContainer=" +
        partiesClaimedPropsContainer_PartiesClaimedPropsContainer +
        "}" +
        super.toString()
  }
}
