/*
 * Provides an Epoxy model that creates LotteryMoreInfoCardView in code and moves two properties
 * onto it: the card data and the click listener. The chained setters mark a bit for each property
 * and call onMutation. Bind copies the values to the view, with a variant that copies only what
 * differs from the previously bound model. handlePostBind then writes the card's text into the
 * child views, and unbind clears the listener. equals and hashCode compare the card by value but
 * the listener only by whether it is null.
 */
package com.galrotro.android.lottery.view

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.R
import com.galrotro.android.lottery.mvrx.LotteryUiModel
import com.galrotro.android.ui.widgets.GalroTroTextView
import java.util.BitSet

public open class LotteryMoreInfoCardViewModel_ : EpoxyModel<LotteryMoreInfoCardView>(),
    GeneratedModel<LotteryMoreInfoCardView> {
  /**
   * Bit 0 marks that moreInfoCard was set, and bit 1 marks that listener was set.
   */
  @JvmField
  public val assignedAttributes_epoxyGeneratedModel: BitSet = BitSet(2)

  @JvmField
  public var moreInfoCard_MoreInfoCard: LotteryUiModel.MoreInfoCard? = null

  @JvmField
  public var listener_Listener: LotteryMoreInfoCardView.Listener? = null

  public fun moreInfoCard(moreInfoCard: LotteryUiModel.MoreInfoCard): LotteryMoreInfoCardViewModel_ {
    assignedAttributes_epoxyGeneratedModel.set(0)
    // Epoxy's onMutation runs before the field changes, so a model that is already added cannot be
    // changed silently.
    onMutation()
    this.moreInfoCard_MoreInfoCard = moreInfoCard
    return this
  }

  public fun listener(listener: LotteryMoreInfoCardView.Listener?): LotteryMoreInfoCardViewModel_ {
    assignedAttributes_epoxyGeneratedModel.set(1)
    onMutation()
    this.listener_Listener = listener
    return this
  }

  /**
   * The view is built directly, with a width that fills the parent and a height that wraps its
   * content.
   */
  override fun buildView(parent: ViewGroup): View {
    val view = LotteryMoreInfoCardView(parent.context)
    view.layoutParams = ViewGroup.MarginLayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT
    )
    return view
  }

  /**
   * There is no layout resource because buildView constructs the view itself.
   */
  override fun getDefaultLayout(): Int {
    throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
  }

  override fun handlePreBind(holder: EpoxyViewHolder, view: LotteryMoreInfoCardView, position: Int) {
  }

  override fun bind(view: LotteryMoreInfoCardView) {
    view.listener = listener_Listener
    // This throws if moreInfoCard(...) was never called on this model.
    view.moreInfoCard = moreInfoCard_MoreInfoCard!!
  }

  override fun bind(view: LotteryMoreInfoCardView, previouslyBoundModel: EpoxyModel<*>) {
    // A previous model of another type gives no basis for comparison, so both properties are
    // copied.
    if (previouslyBoundModel !is LotteryMoreInfoCardViewModel_) {
      view.listener = listener_Listener
      view.moreInfoCard = moreInfoCard_MoreInfoCard!!
      return
    }
    val that = previouslyBoundModel

    // The listener is reassigned only when it changes between null and non-null. Two different
    // non-null listeners count as the same here.
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      view.listener = listener_Listener
    }
    if (moreInfoCard_MoreInfoCard != that.moreInfoCard_MoreInfoCard) {
      view.moreInfoCard = moreInfoCard_MoreInfoCard!!
    }
  }

  // Fills the card's text views once all properties are set
  override fun handlePostBind(view: LotteryMoreInfoCardView, position: Int) {
    // The card is read back from the view, so it depends on bind having assigned moreInfoCard
    // first.
    val moreInfoCard = view.moreInfoCard
    view.findViewById<GalroTroTextView>(R.id.title)!!.text = moreInfoCard.title
    val prizeRow = moreInfoCard.prizeRow
    view.findViewById<GalroTroTextView>(R.id.prize_title)!!.text = prizeRow.title
    view.findViewById<GalroTroTextView>(R.id.prize_description)!!.text = prizeRow.body
    val endsRow = moreInfoCard.endsRow
    view.findViewById<GalroTroTextView>(R.id.ends_title)!!.text = endsRow.title
    view.findViewById<GalroTroTextView>(R.id.ends_description)!!.text = endsRow.body
    view.findViewById<GalroTroTextView>(R.id.body)!!.text = moreInfoCard.body
    view.findViewById<GalroTroTextView>(R.id.terms_title)!!.text = moreInfoCard.termsTitle
    view.findViewById<GalroTroTextView>(R.id.terms_body)!!.text = moreInfoCard.terms
  }

  override fun onVisibilityChanged(
    percentVisibleHeight: Float,
    percentVisibleWidth: Float,
    visibleHeight: Int,
    visibleWidth: Int,
    view: LotteryMoreInfoCardView
  ) {
  }

  override fun onVisibilityStateChanged(visibilityState: Int, view: LotteryMoreInfoCardView) {
  }

  override fun unbind(view: LotteryMoreInfoCardView) {
    // After unbind, taps on "read more" reach no listener.
    view.listener = null
  }

  override fun id(id: Long): LotteryMoreInfoCardViewModel_ {
    super.id(id)
    return this
  }

  override fun id(key: CharSequence?): LotteryMoreInfoCardViewModel_ {
    super.id(key)
    return this
  }

  override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): LotteryMoreInfoCardViewModel_ {
    super.id(key, *otherKeys)
    return this
  }

  override fun getSpanSize(
    totalSpanCount: Int,
    position: Int,
    itemCount: Int
  ): Int = totalSpanCount

  override fun getViewType(): Int = 0

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LotteryMoreInfoCardViewModel_) return false
    if (!super.equals(other)) return false
    if (moreInfoCard_MoreInfoCard != other.moreInfoCard_MoreInfoCard) {
        return false
    }
    // Listeners count as equal when both are null or both are non-null, whatever objects they are.
    if ((listener_Listener == null) != (other.listener_Listener == null)) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    // four reserved slots that always hash to zero
    result = 31 * result + 0
    result = 31 * result + 0
    result = 31 * result + 0
    result = 31 * result + 0
    result = 31 * result + (moreInfoCard_MoreInfoCard?.hashCode() ?: 0)
    result = 31 * result + (if (listener_Listener == null) 0 else 1)
    return result
  }

  override fun toString(): String {
    return "LotteryMoreInfoCardViewModel_{" +
        "moreInfoCard_MoreInfoCard=" + moreInfoCard_MoreInfoCard +
        ", listener_Listener=" + listener_Listener +
        "}" +
        super.toString()
  }
}
