/*
 * An Epoxy model that places one MembershipCardHeaderView in a list and pushes a
 * MembershipCardHeaderUiModel into it. The model keeps the ui model in a public field, and bind
 * copies that field onto the view. handlePostBind then reads the ui model back from the view to
 * fill in the text, colors, images, barcode and member rows, so bind must run before
 * handlePostBind. The field must be set before any bind, because every bind path dereferences it
 * with !!. Equality and hash code both include the ui model, so a changed ui model makes this
 * model differ from the one bound before it.
 */
package com.galrotro.android.dayofevent.membershipcards.view

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.dayofevent.membershipcards.MembershipCardHeaderUiModel
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.domain.common.model.rally.Colors
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import java.util.BitSet

public class MembershipCardHeaderViewModel_ : EpoxyModel<MembershipCardHeaderView>(),
    GeneratedModel<MembershipCardHeaderView>,
    MembershipCardHeaderViewModelBuilder {
  @JvmField
  public val assignedAttributes_epoxyGeneratedModel: BitSet = BitSet(1)

  @JvmField
  public var uiModel_MembershipCardHeaderUiModel: MembershipCardHeaderUiModel? = null

  /**
   * Each id overload passes the id to the base class and returns this same model.
   */
  override fun id(id: Long): EpoxyModel<MembershipCardHeaderView> {
    super.id(id)
    return this
  }

  override fun id(idString: CharSequence?): EpoxyModel<MembershipCardHeaderView> {
    super.id(idString)
    return this
  }

  // Keys on the given key and the remaining keys.
  override fun id(key: CharSequence?, vararg otherKeys: CharSequence?):
      EpoxyModel<MembershipCardHeaderView> {
    super.id(key, *otherKeys)
    return this
  }

  /**
   * Every call assigns the same fixed string id, so two models that use it in one list share an
   * id.
   */
  public fun idMembershipCardHeader() {
    super.id("membership_card_header")
  }

  override fun unbind(view: MembershipCardHeaderView) {
  }

  override fun bind(view: MembershipCardHeaderView) {
    view.uiModel = uiModel_MembershipCardHeaderUiModel!!
  }

  /**
   * A previous model of another type gets a full set, while a previous model of this type causes a
   * set only when the ui models are unequal. For example, rebinding an equal ui model leaves
   * view.uiModel untouched.
   */
  override fun bind(view: MembershipCardHeaderView, previouslyBoundModel: EpoxyModel<*>) {
    if (previouslyBoundModel !is MembershipCardHeaderViewModel_) {
      view.uiModel = uiModel_MembershipCardHeaderUiModel!!
      return
    }

    val this_uiModel = uiModel_MembershipCardHeaderUiModel
    if (this_uiModel != previouslyBoundModel.uiModel_MembershipCardHeaderUiModel) {
      view.uiModel = uiModel_MembershipCardHeaderUiModel!!
    }
  }

  /**
   * The view is created in code with full width and content height, and no layout resource is
   * inflated.
   */
  override fun buildView(parent: ViewGroup): MembershipCardHeaderView {
    val context = parent.context
    val view = MembershipCardHeaderView(context)
    view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT)
    return view
  }

  override fun handlePreBind(holder: EpoxyViewHolder, view: MembershipCardHeaderView, position: Int) {
  }

  // Renders the bound ui model into the header's views.
  override fun handlePostBind(view: MembershipCardHeaderView, position: Int) {
    // Everything below is read from view.uiModel, which bind has just set, and not from the
    // model's field.
    val binding = view.binding
    // Each image is requested only when its URL is non-null.
    view.uiModel.backgroundImageUrl?.let { view.imageLoader.load(it).into(binding.backgroundImage) }
    view.uiModel.logoUrl?.let { view.imageLoader.load(it).into(binding.logo) }
    binding.title.text = view.uiModel.title.value
    binding.backgroundImage.setBackgroundColor(view.uiModel.backgroundColor.toColorInt())
    binding.title.setTextColor(view.uiModel.title.valueColor.toColorInt())
    binding.labelUnderlay.setBackgroundColor(view.uiModel.tintColor.toColorInt())
    binding.barcodeContainer.visibility =
        if (view.uiModel.barcode != null) View.VISIBLE else View.GONE
    // Both barcode views are hidden first so that at most one shows after the when below. A
    // display mode other than the two handled leaves both hidden while the container stays
    // visible.
    binding.barcodeRectangle.visibility = View.GONE
    binding.barcodeSquare.visibility = View.GONE

    val barcode = view.uiModel.barcode
    if (barcode != null) {
      when (view.uiModel.barcodeDisplayMode) {
        EventTicketGroup.DisplayMode.BARCODE_SQUARE -> {
          binding.barcodeSquare.visibility = View.VISIBLE
          // The barcode is wrapped in an EventTicket with the ui model's event id, and it is drawn
          // with default Colors.
          binding.barcodeSquare.setData(
              EventTicket(view.uiModel.barcodeEventId, barcode),
              view.uiModel.memberId,
              EventTicketGroup.DisplayMode.BARCODE_SQUARE,
              Colors(),
              false)
        }
        EventTicketGroup.DisplayMode.BARCODE_RECTANGLE -> {
          binding.barcodeRectangle.visibility = View.VISIBLE
          binding.barcodeRectangle.setData(
              EventTicket(view.uiModel.barcodeEventId, barcode),
              view.uiModel.memberId,
              EventTicketGroup.DisplayMode.BARCODE_RECTANGLE,
              Colors(),
              false)
        }
        else -> Unit
      }
    }

    binding.ticketText.setTextOrGoneIfEmpty(view.uiModel.barcode?.displayValue)
    binding.memberName.setTextOrGoneIfEmpty(view.uiModel.memberName)
    // A blank member id, for example one made only of spaces, passes null instead of the string
    // resource formatted with the id.
    binding.memberId.setTextOrGoneIfEmpty(
        if (!view.uiModel.memberId.isBlank()) {
          view.context.getString(2132018881, view.uiModel.memberId)
        } else {
          null
        })
    binding.divider.visibility = if (view.uiModel.showDivider) View.VISIBLE else View.GONE
  }

  override fun onVisibilityStateChanged(
    visibilityState: Int,
    view: MembershipCardHeaderView
  ) {
  }

  override fun onVisibilityChanged(
    percentVisibleHeight: Float,
    percentVisibleWidth: Float,
    visibleHeight: Int,
    visibleWidth: Int,
    view: MembershipCardHeaderView
  ) {
  }

  /**
   * This always throws, since buildView supplies the view and there is no layout id to return.
   */
  override fun getDefaultLayout(): Int = throw
      UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

  override fun getViewType(): Int = 0

  public override fun toString(): String {
    return "MembershipCardHeaderViewModel_{" + "uiModel_MembershipCardHeaderUiModel=" +
        uiModel_MembershipCardHeaderUiModel + "}" + super.toString()
  }

  /**
   * Two models are equal only when both are of this class, the base state is equal, and the ui
   * models are equal by equals, where two nulls count as equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MembershipCardHeaderViewModel_) return false
    if (!super.equals(other)) return false
    val that = other as MembershipCardHeaderViewModel_
    if (if (uiModel_MembershipCardHeaderUiModel != null) {
          uiModel_MembershipCardHeaderUiModel != that.uiModel_MembershipCardHeaderUiModel
        } else {
          that.uiModel_MembershipCardHeaderUiModel != null
        }) return false
    return true
  }

  /**
   * The base hash is combined with the ui model's hash, using 0 for null, so models that are equal
   * have equal hashes.
   */
  override fun hashCode(): Int {
    var result = super.hashCode()
    result = result * 28629151 + (uiModel_MembershipCardHeaderUiModel?.hashCode() ?: 0)
    return result
  }

  /**
   * The model spans every column, so in a grid the header takes a whole row.
   */
  override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount
}
