/*
 * An Epoxy model for MembershipCardLoadingView, a placeholder built from an inflated layout whose
 * ConstraintLayout params come from this model. The params reach the view in two steps. First,
 * bind passes them to the view's own setLayoutParams overload, which only stores them in
 * loadingLayoutParams. Then handlePostBind applies the stored value as the view's real layout
 * params. The field must be set before binding, because every bind path uses !!.
 */
package com.galrotro.android.dayofevent.membershipcards.view

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.dayofevent.membershipcards.R
import com.galrotro.android.ui.utilities.layoutInflater
import java.util.BitSet

public class MembershipCardLoadingViewModel_ : EpoxyModel<MembershipCardLoadingView>(),
    GeneratedModel<MembershipCardLoadingView>,
    MembershipCardLoadingViewModelBuilder {
  @JvmField
  public val assignedAttributes_epoxyGeneratedModel: BitSet = BitSet(1)

  @JvmField
  public var layoutParams_LayoutParams: ConstraintLayout.LayoutParams? = null

  override fun id(id: Long): EpoxyModel<MembershipCardLoadingView> {
    super.id(id)
    return this
  }

  override fun id(idString: CharSequence?): EpoxyModel<MembershipCardLoadingView> {
    super.id(idString)
    return this
  }

  override fun id(key: CharSequence?, vararg otherKeys: CharSequence?):
      EpoxyModel<MembershipCardLoadingView> {
    super.id(key, *otherKeys)
    return this
  }

  /**
   * Every call gives the same fixed string id.
   */
  public fun idMembershipCardLoading() {
    super.id("membership_card_loading")
  }

  override fun unbind(view: MembershipCardLoadingView) {
  }

  override fun bind(view: MembershipCardLoadingView) {
    // Overload resolution picks the view's ConstraintLayout.LayoutParams setter here, so this call
    // only stores the params and does not change the view's layout.
    view.setLayoutParams(layoutParams_LayoutParams!!)
  }

  override fun bind(view: MembershipCardLoadingView, previouslyBoundModel: EpoxyModel<*>) {
    // A previous model of another type, such as the header model, always triggers the store.
    if (previouslyBoundModel !is MembershipCardLoadingViewModel_) {
      view.setLayoutParams(layoutParams_LayoutParams!!)
      return
    }

    val this_layoutParams = layoutParams_LayoutParams
    // Params are reapplied whenever they differ from the previously bound model's params.
    if (this_layoutParams != previouslyBoundModel.layoutParams_LayoutParams) {
      view.setLayoutParams(this_layoutParams!!)
    }
  }

  /**
   * A full-width, content-height default is stored in loadingLayoutParams before any bind. The
   * placeholder layout is then inflated with the view as its parent, and the view gets full-size
   * params until handlePostBind replaces them.
   */
  override fun buildView(parent: ViewGroup): MembershipCardLoadingView {
    val context = parent.context
    val view = MembershipCardLoadingView(context, null, 0)
    view.loadingLayoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT)
    view.layoutInflater().inflate(R.layout.listitem_membership_card_placeholder, view)
    view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT)
    return view
  }

  override fun handlePreBind(viewHolder: EpoxyViewHolder, view: MembershipCardLoadingView, position: Int) {
  }

  /**
   * This runs after bind, so it applies the model's params and not the buildView default. The cast
   * selects View.setLayoutParams; without the cast, the call would reach the storing overload
   * again and the view's params would stay the same.
   */
  override fun handlePostBind(view: MembershipCardLoadingView, position: Int) {
    // Applies the stored params through View.setLayoutParams.
    view.setLayoutParams(view.loadingLayoutParams as ViewGroup.LayoutParams)
  }

  override fun onVisibilityStateChanged(
    visibilityState: Int,
    view: MembershipCardLoadingView
  ) {
  }

  override fun onVisibilityChanged(
    percentVisibleHeight: Float,
    percentVisibleWidth: Float,
    visibleHeight: Int,
    visibleWidth: Int,
    view: MembershipCardLoadingView
  ) {
  }

  /**
   * This always throws, since buildView creates the view.
   */
  override fun getDefaultLayout(): Int = throw
      UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

  override fun getViewType(): Int = 0

  public override fun toString(): String {
    return "MembershipCardLoadingViewModel_{" +
        "layoutParams_LayoutParams=" + layoutParams_LayoutParams + "}" + super.toString()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MembershipCardLoadingViewModel_) return false
    if (!super.equals(other)) return false
    val that = other as MembershipCardLoadingViewModel_
    // Params are compared by value, so models with different params are rebound.
    if (layoutParams_LayoutParams != that.layoutParams_LayoutParams) return false
    return true
  }

  /**
   * Only whether the params are set is hashed, as 1 or 0, not their value. Models that are equal
   * under equals still hash alike, because either both have params or both have null.
   */
  override fun hashCode(): Int {
    var result = super.hashCode()
    result = result * 28629151 + (if (layoutParams_LayoutParams != null) 1 else 0)
    return result
  }

  /**
   * The model spans all columns, so the placeholder fills a whole grid row.
   */
  override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount
}
