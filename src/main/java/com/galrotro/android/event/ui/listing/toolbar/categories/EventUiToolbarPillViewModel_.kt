/*
 * Builds an EventUiToolbarPillView in code and hands it a Model and an optional SgImageLoader. The
 * view's content is then applied in handlePostBind: text, selected state, click callback,
 * elevation, stroke alpha and the icon image. In equals, hashCode and the diffing bind, the loader
 * counts only by whether it is present, while the Model is compared in full. unbind clears the
 * loader, so a recycled view holds no loader until its next bind.
 */
package com.galrotro.android.event.ui.listing.toolbar.categories

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.event.view.databinding.ViewEventUiToolbarPillItemBinding
import java.util.BitSet

public open class EventUiToolbarPillViewModel_ : EpoxyModel<EventUiToolbarPillView>(), GeneratedModel<EventUiToolbarPillView>, EventUiToolbarPillViewModelBuilder {
  @JvmField
  public val assignedAttributes_epoxyGeneratedModel: BitSet = BitSet(2)

  /**
   * Must be non-null by bind time, because both bind paths use !! on it.
   */
  @JvmField
  public var model_Model: EventUiToolbarPillView.Model? = null

  @JvmField
  public var imageLoader_SgImageLoader: SgImageLoader? = null

  public override fun id(id: Long): EventUiToolbarPillViewModel_ {
    super.id(id)
    return this
  }

  public override fun id(key: CharSequence?): EventUiToolbarPillViewModel_ {
    super.id(key)
    return this
  }

  public override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): EventUiToolbarPillViewModel_ {
    super.id(key, *otherKeys)
    return this
  }

  public override fun getDefaultLayout(): Int =
      throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

  public override fun getViewType(): Int = 0

  public override fun bind(view: EventUiToolbarPillView) {
    view.model = model_Model!!
    view.imageLoader = imageLoader_SgImageLoader
  }

  /**
   * The Model is reassigned only when it is unequal. The loader is reassigned only when it
   * switches between null and non-null, so going from one non-null loader to another keeps the
   * loader the view already has.
   */
  public override fun bind(view: EventUiToolbarPillView, previousModel: EpoxyModel<*>) {
    if (previousModel !is EventUiToolbarPillViewModel_) {
      view.model = model_Model!!
      view.imageLoader = imageLoader_SgImageLoader
      return
    }
    val that: EventUiToolbarPillViewModel_ = previousModel
    if (model_Model != that.model_Model) {
      view.model = model_Model!!
    }
    if ((imageLoader_SgImageLoader == null) != (that.imageLoader_SgImageLoader == null)) {
      view.imageLoader = imageLoader_SgImageLoader
    }
  }

  public override fun unbind(view: EventUiToolbarPillView) {
    super.unbind(view)
    // Clearing the loader here means a recycled view that skips a full bind has a null loader. The
    // icon calls in handlePostBind then do nothing for it.
    view.imageLoader = null
  }

  public override fun toString(): String {
    return "EventUiToolbarPillViewModel_{" +
        "model_Model=" + model_Model +
        ", imageLoader_SgImageLoader=" + imageLoader_SgImageLoader +
        "}" + super.toString()
  }

  public override fun buildView(parent: ViewGroup): EventUiToolbarPillView {
    val view = EventUiToolbarPillView(parent.context)
    view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT,
        ViewGroup.MarginLayoutParams.WRAP_CONTENT)
    return view
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventUiToolbarPillViewModel_) return false
    if (!super.equals(other)) return false
    other as EventUiToolbarPillViewModel_
    if (model_Model != other.model_Model) return false
    // Only whether a loader is present takes part, which matches the 1-or-0 term in hashCode, so
    // equal models hash alike.
    if ((imageLoader_SgImageLoader == null) != (other.imageLoader_SgImageLoader == null)) return
        false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode()
    // Slots for the bind, unbind and visibility listeners, which are never set
    result = 31 * result + 0
    result = 31 * result + 0
    result = 31 * result + 0
    result = 31 * result + 0
    result = 31 * result + (model_Model?.hashCode() ?: 0)
    result = 31 * result + (if (imageLoader_SgImageLoader != null) 1 else 0)
    return result
  }

  public override fun handlePreBind(holder: EpoxyViewHolder, object_: EventUiToolbarPillView,
      position: Int) {
  }

  public override fun onVisibilityStateChanged(visibilityState: Int,
      object_: EventUiToolbarPillView) {
  }

  public override fun onVisibilityChanged(percentVisibleHeight: Float, percentVisibleWidth: Float,
      visibleHeight: Int, visibleWidth: Int, object_: EventUiToolbarPillView) {
  }

  public override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int =
      totalSpanCount

  public override fun handlePostBind(view: EventUiToolbarPillView, position: Int) {
    // With no animation state, it falls back to AnimationState(dpToPx(4, view.context), 0f).
    val animationState: EventUiToolbarPillEpoxyController.AnimationState = view.model.animationState
        ?: EventUiToolbarPillEpoxyController.AnimationState(dpToPx(4, view.context), 0f)

    val binding: ViewEventUiToolbarPillItemBinding = view.binding
    binding.text.text = view.model.text

    val isSelected: Boolean = view.model.isSelected
    // Setting the root's selected flag lets selector drawables in the layout show the chosen
    // state.
    binding.root.let { rootView ->
      rootView.isSelected = isSelected
      // The callback is read from view.model at click time and is given the view's Context, not
      // the clicked View.
      rootView.setOnClickListener {
        view.model.callback.invoke(view.context)
      }
      // Elevation is applied whether or not the pill is selected. Only the stroke alpha below
      // depends on selection: a selected pill gets 0, and an unselected one gets
      // animationState.strokeAlpha.
      rootView.elevation = animationState.elevation
    }

    // Only show the stroke when not selected
    binding.stroke.alpha = if (view.model.isSelected) 0f else animationState.strokeAlpha

    // Update the icon
    val icon: Uri? = view.model.icon
    // A null icon makes the ImageView GONE so it takes no space, and the ImageView is passed to
    // dispose. A non-null icon is loaded into it. With no loader set, both calls are skipped, and
    // a non-null icon leaves the ImageView visible with whatever it showed before.
    binding.icon.let { imageView ->
      if (icon == null) {
        imageView.visibility = View.GONE
        view.imageLoader?.dispose(imageView)
      } else {
        imageView.visibility = View.VISIBLE
        view.imageLoader?.load(icon)?.into(imageView)
      }
    }
  }
}
