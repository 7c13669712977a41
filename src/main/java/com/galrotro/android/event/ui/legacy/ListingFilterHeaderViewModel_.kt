/*
 * Binds a title and a keyline flag onto a ListingFilterHeaderView built in code, as one row of an
 * Epoxy list. The builder methods mark each prop in the bit set and store it in a model field.
 * bind copies the fields onto the view's properties, and handlePostBind then pushes those
 * properties into the inflated layout, so the text and keyline refresh on every bind even when the
 * diff skipped a prop. Equality and hashing cover both props.
 */
package com.galrotro.android.event.ui.legacy

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import java.util.BitSet

public open class ListingFilterHeaderViewModel_ : EpoxyModel<ListingFilterHeaderView>(),
    GeneratedModel<ListingFilterHeaderView>, ListingFilterHeaderViewModelBuilder {
  @JvmField
  public val assignedAttributes_epoxyGeneratedModel: BitSet = BitSet(2)

  @JvmField
  public var title_String: String? = null

  @JvmField
  public var showKeyline_Boolean: Boolean = false

  override fun buildView(parent: ViewGroup): ListingFilterHeaderView {
    val view = ListingFilterHeaderView(parent.context)
    view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT)
    return view
  }

  override fun bind(view: ListingFilterHeaderView) {
    // title_String must be set before binding, because a null value throws here.
    view.title = title_String!!
    view.showKeyline = showKeyline_Boolean
  }

  override fun bind(view: ListingFilterHeaderView, previousModel: EpoxyModel<*>) {
    if (previousModel !is ListingFilterHeaderViewModel_) {
      view.title = title_String!!
      view.showKeyline = showKeyline_Boolean
      return
    }
    // Unchanged props are not written, so the view keeps its earlier value and handlePostBind
    // reuses it.
    if (title_String != previousModel.title_String) {
      view.title = title_String!!
    }
    if (showKeyline_Boolean != previousModel.showKeyline_Boolean) {
      view.showKeyline = showKeyline_Boolean
    }
  }

  override fun handlePreBind(holder: EpoxyViewHolder?, objectToBind: ListingFilterHeaderView,
      position: Int) {
  }

  // applies the view's props once they are all set
  override fun handlePostBind(view: ListingFilterHeaderView, position: Int) {
    view.binding.headerText.text = view.title
    val keyline = view.binding.keyline
    // GONE also removes the keyline's space from the layout, not just its drawing.
    keyline.visibility = if (view.showKeyline) View.VISIBLE else View.GONE
  }

  @LayoutRes
  override fun getDefaultLayout(): Int {
    throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
  }

  override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount

  override fun getViewType(): Int = 0

  override fun id(id: Long): EpoxyModel<ListingFilterHeaderView> {
    super.id(id)
    return this
  }

  /**
   * Returns the concrete model type so that title and showKeyline can follow in a chain.
   */
  public fun id(key: String?): ListingFilterHeaderViewModel_ {
    super.id(key)
    return this
  }

  /**
   * Required before the model is bound.
   */
  public fun title(title: String): ListingFilterHeaderViewModel_ {
    // Bit 0 marks title as assigned and bit 1 marks showKeyline, and onMutation runs before the
    // field changes.
    assignedAttributes_epoxyGeneratedModel.set(0)
    onMutation()
    this.title_String = title
    return this
  }

  public fun showKeyline(showKeyline: Boolean): ListingFilterHeaderViewModel_ {
    assignedAttributes_epoxyGeneratedModel.set(1)
    onMutation()
    this.showKeyline_Boolean = showKeyline
    return this
  }

  override fun id(key: CharSequence?): EpoxyModel<ListingFilterHeaderView> {
    super.id(key)
    return this
  }

  override fun id(key: CharSequence?, vararg otherKeys: CharSequence?):
      EpoxyModel<ListingFilterHeaderView> {
    super.id(key, *otherKeys)
    return this
  }

  override fun onVisibilityChanged(percentVisibleHeight: Float, percentVisibleWidth: Float,
      visibleHeight: Int, visibleWidth: Int, view: ListingFilterHeaderView) {
  }

  override fun onVisibilityStateChanged(visibilityState: Int, view: ListingFilterHeaderView) {
  }

  /**
   * There is nothing to release, because this model gives the view no listener.
   */
  override fun unbind(view: ListingFilterHeaderView) {
  }

  override fun toString(): String {
    return "ListingFilterHeaderViewModel_{" +
        "title_String=" + title_String +
        ", showKeyline_Boolean=" + showKeyline_Boolean +
        "}" + super.toString()
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }
    if (other !is ListingFilterHeaderViewModel_) {
      return false
    }
    if (!super.equals(other)) {
      return false
    }
    if (title_String != other.title_String) {
      return false
    }
    if (showKeyline_Boolean != other.showKeyline_Boolean) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    // four fixed zero terms precede the props
    result = 31 * result
    result = 31 * result
    result = 31 * result
    result = 31 * result
    // Example: with a super hash of 0, a null title and the keyline shown, the result is 0 up to
    // this line and 1 after the next.
    result = 31 * result + (title_String?.hashCode() ?: 0)
    result = 31 * result + if (showKeyline_Boolean) 1 else 0
    return result
  }
}
