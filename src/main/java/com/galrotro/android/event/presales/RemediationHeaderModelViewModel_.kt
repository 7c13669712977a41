/*
 * Epoxy model for the header view that carries one image URL. bind pushes the URL onto the view,
 * skipping the setter when it matches the previous model's, and handlePostBind then loads that URL
 * through the view's image loader into the layout's image view. Equality and hashing include the
 * URL, so a changed URL makes Epoxy's diffing rebind. imageUrl_String must be set before bind,
 * since bind asserts it is non-null.
 */
package com.galrotro.android.event.presales

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import java.util.BitSet

/**
 * Epoxy model for [RemediationHeaderModelView].
 */
open class RemediationHeaderModelViewModel_() : EpoxyModel<RemediationHeaderModelView>(), GeneratedModel<RemediationHeaderModelView>, RemediationHeaderModelViewModelBuilder {
  @JvmField
  val assignedAttributes_epoxyGeneratedModel = BitSet(1)

  /**
   * Stays null until set; binding while null fails with a null-pointer exception through !!.
   */
  @JvmField
  var imageUrl_String: String? = null

  fun id13(id: String) {
    super@RemediationHeaderModelViewModel_.id(id)
  }

  public override fun bind(view: RemediationHeaderModelView) {
    super.bind(view)
    view.imageUrl = imageUrl_String!!
  }

  /**
   * A previous model of another class gets a full bind; otherwise the setter runs only when the
   * URL differs, e.g. "a" after "a" is skipped.
   */
  public override fun bind(view: RemediationHeaderModelView, previousModel: EpoxyModel<*>) {
    if (previousModel !is RemediationHeaderModelViewModel_) {
      bind(view)
      return
    }
    super.bind(view)
    if (imageUrl_String != previousModel.imageUrl_String) {
      view.imageUrl = imageUrl_String!!
    }
  }

  public override fun unbind(view: RemediationHeaderModelView) {
    super.unbind(view)
  }

  public override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
    return totalSpanCount
  }

  public override fun getViewType(): Int {
    return 0
  }

  public override fun handlePreBind(
    holder: EpoxyViewHolder,
    view: RemediationHeaderModelView,
    position: Int,
  ) {
  }

  public override fun handlePostBind(
    view: RemediationHeaderModelView,
    position: Int,
  ) {
    // Runs after bind, so view.imageUrl holds this model's URL. The image is loaded on every
    // post-bind, even when the diffing bind skipped the setter.
    view.imageLoader
      .load(view.imageUrl)
      .into(view.layout.imageRemediation)
  }

  public override fun id(id: Long): RemediationHeaderModelViewModel_ {
    super.id(id)
    return this
  }

  public override fun id(key: CharSequence?): RemediationHeaderModelViewModel_ {
    super.id(key)
    return this
  }

  public override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): RemediationHeaderModelViewModel_ {
    // The first key is always "footer"; only the other keys are taken from the caller
    super.id("footer", *otherKeys)
    return this
  }

  /**
   * Throws because buildView creates the view in code.
   */
  public override fun getDefaultLayout(): Int {
    throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
  }

  public override fun onVisibilityStateChanged(
    visibilityState: Int,
    view: RemediationHeaderModelView,
  ) {
  }

  public override fun onVisibilityChanged(
    percentVisibleHeight: Float,
    percentVisibleWidth: Float,
    visibleHeight: Int,
    visibleWidth: Int,
    view: RemediationHeaderModelView,
  ) {
  }

  /**
   * The header inflates its own layout in its constructor, so this only creates it and sets
   * full-width, wrap-content params.
   */
  public override fun buildView(parent: ViewGroup): View {
    val view = RemediationHeaderModelView(parent.context)
    view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    return view
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is RemediationHeaderModelViewModel_) {
      return false
    }
    if (!super.equals(other)) {
      return false
    }
    // Comparing URLs means a model with a new URL is unequal, which triggers a rebind.
    if (imageUrl_String != other.imageUrl_String) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    // 28629151 == 31^5
    var result = super.hashCode() * 28629151
    // A null URL adds 0, e.g. a base hash h gives h * 28629151.
    result += imageUrl_String?.hashCode() ?: 0
    return result
  }

  override fun toString(): String {
    // The empty-string template adds nothing; a null URL prints as "null".
    return "RemediationHeaderModelViewModel_{imageUrl_String=${ ""}$imageUrl_String}" + super.toString()
  }
}
