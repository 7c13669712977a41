/*
 * Epoxy model for SearchItemView. It builds the view in code and stores four props, marking each
 * one in a BitSet when it is set. bind pushes the props onto the view. When the previous model is
 * the same type, only the props that differ are pushed. handlePostBind then reads the props back
 * from the view to fill the title, description and track button, and to load the image or a
 * fallback icon. The listener counts only by whether it is null, in diffing, equals and hashCode
 * alike.
 */
package com.galrotro.android.ui.views.autocomplete

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.R
import com.galrotro.android.adapters.search.SearchResultPerformer
import com.galrotro.android.adapters.search.SearchResultProps
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.ui.utilities.ViewUtils
import java.util.BitSet

public open class SearchItemViewModel_ : EpoxyModel<SearchItemView>(), GeneratedModel<SearchItemView>,
  SearchItemViewModelBuilder {
  /**
   * Bits 0 to 3 stand for result, tracking, trackingEnabled and listener, in that order, and are
   * set by the matching setters.
   */
  @JvmField
  public val assignedAttributes_epoxyGeneratedModel: BitSet = BitSet(4)

  /**
   * Nullable here, but both bind overloads apply !!, so binding without a result throws
   * NullPointerException.
   */
  @JvmField
  public var result_SearchResultProps: SearchResultProps? = null

  @JvmField
  public var tracking_Boolean: Boolean = false

  @JvmField
  public var trackingEnabled_Boolean: Boolean = false

  @JvmField
  public var listener_Listener: SearchItemView.Listener? = null

  /**
   * If nextModel is another model type, all four props are pushed. Otherwise each prop is assigned
   * only when it differs from nextModel's value.
   */
  override public fun bind(view: SearchItemView, nextModel: EpoxyModel<*>): Unit {
    if (nextModel !is SearchItemViewModel_) {
      view.result = this.result_SearchResultProps!!
      view.isTracking = this.tracking_Boolean
      view.isTrackingEnabled = this.trackingEnabled_Boolean
      view.listener = this.listener_Listener
    } else {
      val that = nextModel
      // Two null results count as equal and are skipped. Otherwise the results are compared with
      // equals.
      if (if (this.result_SearchResultProps == null) that.result_SearchResultProps != null else this.result_SearchResultProps != that.result_SearchResultProps) {
        view.result = this.result_SearchResultProps!!
      }
      if (this.tracking_Boolean != that.tracking_Boolean) {
        view.isTracking = this.tracking_Boolean
      }
      if (this.trackingEnabled_Boolean != that.trackingEnabled_Boolean) {
        view.isTrackingEnabled = this.trackingEnabled_Boolean
      }
      // Only a change in nullness is pushed. Replacing one non-null listener with another leaves
      // the view's old listener in place.
      if ((this.listener_Listener == null) != (that.listener_Listener == null)) {
        view.listener = this.listener_Listener
      }
    }
  }

  /**
   * These overrides exist only to return this type so calls can be chained.
   */
  override public fun id(id: Long): SearchItemViewModel_ {
    super.id(id)
    return this
  }

  override public fun id(key: CharSequence?): SearchItemViewModel_ {
    super.id(key)
    return this
  }

  override public fun id(key: CharSequence?, vararg otherKeys: CharSequence?): SearchItemViewModel_ {
    super.id(key, *otherKeys)
    return this
  }

  override public fun bind(view: SearchItemView) {
    view.result = this.result_SearchResultProps!!
    view.isTracking = this.tracking_Boolean
    view.isTrackingEnabled = this.trackingEnabled_Boolean
    view.listener = this.listener_Listener
  }

  /**
   * Width and height match the MATCH_WIDTH_WRAP_HEIGHT auto layout. Since the view is made in
   * code, getDefaultLayout throws instead of giving a resource.
   */
  override public fun buildView(parent: ViewGroup): View {
    val view: SearchItemView = SearchItemView(parent.context)
    view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT)
    return view
  }

  override public fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }
    if (other !is SearchItemViewModel_) {
      return false
    }
    // The base equality is checked first, then the props. The listener is compared by nullness,
    // consistent with hashCode.
    if (super.equals(other)) {
      val that = other
      if (this.result_SearchResultProps != that.result_SearchResultProps) {
        return false
      }
      if (this.tracking_Boolean != that.tracking_Boolean) {
        return false
      }
      if (this.trackingEnabled_Boolean != that.trackingEnabled_Boolean) {
        return false
      }
      if ((this.listener_Listener == null) != (that.listener_Listener == null)) {
        return false
      }
      return true
    }
    return false
  }

  override public fun getDefaultLayout(): Int {
    throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
  }

  /**
   * Always spans every column of a grid.
   */
  override public fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount

  override public fun getViewType(): Int = 0

  /**
   * Reads the props from the view, not from the model's fields, so bind must already have run.
   */
  override public fun handlePostBind(view: SearchItemView, position: Int) {
    val description = view.result.getDescription(view.context)
    val binding = view.binding
    binding.textTitle.text = view.result.getTitle(view.context)
    val textDescription = binding.textDescription
    textDescription.text = description
    // A null or empty description hides the line entirely instead of leaving a blank gap.
    textDescription.visibility = if (TextUtils.isEmpty(description)) View.GONE else View.VISIBLE
    val layoutTextContainer = binding.layoutTextContainer
    // Posted so the relayout happens after the current pass, once the new texts are set.
    layoutTextContainer.post { layoutTextContainer.requestLayout() }
    val buttonTrack = binding.buttonTrack
    buttonTrack.setTracking(view.isTracking)
    buttonTrack.visibility = if (!view.isTrackingEnabled) View.GONE else View.VISIBLE

    val image = view.result.getImage(view.context)
    // A null or empty image address falls back to the type icon and skips the network load.
    if (image == null || image.isEmpty()) {
      view.loadDefaultImage()
      return
    }
    // Clears the background and tint a recycled view may still have from a default icon.
    binding.image.background = null
    binding.image.clearColorFilter()
    val loader = view.imageLoader
      .load(image)
      .placeholder(R.drawable.search_item_image_background)
      .error(R.drawable.search_item_image_background)
    // Performers get a circular image, everything else a rounded rectangle
    val transformedLoader = if (view.result is SearchResultPerformer) {
      loader.transformation()
    } else {
      // The loader offers only the circle crop; other results keep their rectangle.
      loader
    }
    // Makes RequestLoader the receiver so the listener call resolves against it.
    with(SgImageLoader.RequestLoader) {
      transformedLoader.listener(
        onSuccess = {
          view.binding.image.setPadding(0, 0, 0, 0)
          view.binding.image.clearColorFilter()
        },
        onError = { view.loadDefaultImage() },
      )
    }
    // The load starts only here, after the placeholder, error image, transformation and listener
    // are attached.
    transformedLoader.into(binding.image)
  }

  override public fun handlePreBind(holder: EpoxyViewHolder, view: SearchItemView, position: Int) {
  }

  override public fun hashCode(): Int {
    // 31^5
    var result = super.hashCode() * 28629151
    result += this.result_SearchResultProps?.hashCode() ?: 0
    result = 31 * result + if (this.tracking_Boolean) 1 else 0
    result = 31 * result + if (this.trackingEnabled_Boolean) 1 else 0
    result = 31 * result + if (this.listener_Listener != null) 1 else 0
    return result
  }

  override public fun onVisibilityChanged(
    percentVisibleHeight: Float,
    percentVisibleWidth: Float,
    visibleHeight: Int,
    visibleWidth: Int,
    view: SearchItemView,
  ) {
  }

  override public fun onVisibilityStateChanged(visibilityState: Int, view: SearchItemView) {
  }

  public fun result(result_SearchResultProps: SearchResultProps?): SearchItemViewModel_ {
    // Each setter records its bit and calls onMutation before the field changes, then returns this
    // for chaining.
    assignedAttributes_epoxyGeneratedModel.set(0)
    onMutation()
    this.result_SearchResultProps = result_SearchResultProps
    return this
  }

  public fun tracking(tracking_Boolean: Boolean): SearchItemViewModel_ {
    assignedAttributes_epoxyGeneratedModel.set(1)
    onMutation()
    this.tracking_Boolean = tracking_Boolean
    return this
  }

  public fun trackingEnabled(trackingEnabled_Boolean: Boolean): SearchItemViewModel_ {
    assignedAttributes_epoxyGeneratedModel.set(2)
    onMutation()
    this.trackingEnabled_Boolean = trackingEnabled_Boolean
    return this
  }

  public fun listener(listener_Listener: SearchItemView.Listener?): SearchItemViewModel_ {
    assignedAttributes_epoxyGeneratedModel.set(3)
    onMutation()
    this.listener_Listener = listener_Listener
    return this
  }

  override public fun toString(): String {
    return "SearchItemViewModel_{" +
        "result_SearchResultProps=" + result_SearchResultProps +
        ", tracking_Boolean=" + tracking_Boolean +
        ", trackingEnabled_Boolean=" + trackingEnabled_Boolean +
        ", listener_Listener=" + listener_Listener +
         "}" + super.toString()
  }

  /**
   * Only the listener is cleared, so a recycled view cannot call back into an old owner. The other
   * props remain until the next bind.
   */
  override public fun unbind(view: SearchItemView) {
    view.listener = null
  }
}
