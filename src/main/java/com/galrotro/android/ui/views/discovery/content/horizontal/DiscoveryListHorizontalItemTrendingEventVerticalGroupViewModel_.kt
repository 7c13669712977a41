/*
 * Epoxy model that builds the nested-list group view in code and feeds it a list of child models
 * plus a phone-portrait width flag. The setter methods record which props were assigned in a
 * two-bit BitSet and call onMutation. Both bind paths copy the props onto the view, and
 * handlePostBind then passes the view's models to its controller and resizes its recycler. models
 * must be set before binding, since both bind paths assert it non-null.
 */
package com.galrotro.android.ui.views.discovery.content.horizontal

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import java.util.BitSet

/**
 * Model for [DiscoveryListHorizontalItemTrendingEventVerticalGroupView].
 */
public open class DiscoveryListHorizontalItemTrendingEventVerticalGroupViewModel_ : EpoxyModel<DiscoveryListHorizontalItemTrendingEventVerticalGroupView>(), GeneratedModel<DiscoveryListHorizontalItemTrendingEventVerticalGroupView>, DiscoveryListHorizontalItemTrendingEventVerticalGroupViewModelBuilder {
  /**
   * Bit 0 marks models as assigned and bit 1 marks forcePhonePortraitFullWidth; nothing in this
   * class reads the bits.
   */
  public val assignedAttributes_epoxyGeneratedModel: BitSet = BitSet(2)

  public override fun getDefaultLayout(): Int {
    throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
  }

  public var models_List: List<EpoxyModel<*>>? = null

  public var forcePhonePortraitFullWidth_Boolean: Boolean = false

  public override fun buildView(parent: ViewGroup): View {
    val view =
        DiscoveryListHorizontalItemTrendingEventVerticalGroupView(
        parent.context
        )
    view.layoutParams = ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
        )
    return view
  }

  public override fun bind(view: DiscoveryListHorizontalItemTrendingEventVerticalGroupView) {
    view.forcePhonePortraitFullWidth = forcePhonePortraitFullWidth_Boolean
    // Throws NullPointerException if models was never set.
    view.models = models_List!!
  }

  public override fun bind(view: DiscoveryListHorizontalItemTrendingEventVerticalGroupView,
      previous: EpoxyModel<*>) {
    // Diffing is only possible against the same model class; otherwise everything is bound.
    if (previous !is DiscoveryListHorizontalItemTrendingEventVerticalGroupViewModel_) {
      bind(view)
      return
    }
    if (forcePhonePortraitFullWidth_Boolean != previous.forcePhonePortraitFullWidth_Boolean) {
      view.forcePhonePortraitFullWidth = forcePhonePortraitFullWidth_Boolean
    }
    // Lists are compared with equals, so a new list holding equal models is not pushed to the view
    // again.
    if (models_List != previous.models_List) {
      view.models = models_List!!
    }
  }

  public override fun unbind(view: DiscoveryListHorizontalItemTrendingEventVerticalGroupView) {
    super.unbind(view)
  }

  public override fun id(id: Long):
      DiscoveryListHorizontalItemTrendingEventVerticalGroupViewModel_ {
    super.id(id)
    return this
  }

  public override fun id(key1: CharSequence?):
      DiscoveryListHorizontalItemTrendingEventVerticalGroupViewModel_ {
    super.id(key1)
    return this
  }

  public override fun id(key1: CharSequence?, vararg otherKeys: CharSequence?):
      DiscoveryListHorizontalItemTrendingEventVerticalGroupViewModel_ {
    super.id(key1, *otherKeys)
    return this
  }

  public fun models(models: List<EpoxyModel<*>>): DiscoveryListHorizontalItemTrendingEventVerticalGroupViewModel_ {
    assignedAttributes_epoxyGeneratedModel.set(0)
    this.models_List = models
    // Lets EpoxyModel validate that the model may still be changed.
    onMutation()
    return this
  }

  public fun forcePhonePortraitFullWidth(forcePhonePortraitFullWidth: Boolean):
      DiscoveryListHorizontalItemTrendingEventVerticalGroupViewModel_ {
    assignedAttributes_epoxyGeneratedModel.set(1)
    this.forcePhonePortraitFullWidth_Boolean = forcePhonePortraitFullWidth
    onMutation()
    return this
  }

  public override fun toString(): String =
      "DiscoveryListHorizontalItemTrendingEventVerticalGroupViewModel_{" +
      "models_List=" + models_List +
      ", forcePhonePortraitFullWidth_Boolean=" + forcePhonePortraitFullWidth_Boolean +
      "}" +
      super.toString()

  public override fun handlePostBind(view: DiscoveryListHorizontalItemTrendingEventVerticalGroupView, position: Int) {
    // Runs after the props are applied, so the controller receives the list just set on the view;
    // the width is recomputed on every bind because it depends on the flag.
    view.controller.setModels(view.models)
    applyDiscoveryContentWidth(view)
  }

  public override fun handlePreBind(
    viewHolder: EpoxyViewHolder,
    view: DiscoveryListHorizontalItemTrendingEventVerticalGroupView, position: Int) {
  }

  /**
   * Sets the recycler width to the screen width divided by a divisor; for example a
   * 1080-pixel-wide phone in portrait gets 1080 / 1.1 = 981 pixels without the flag and 1080
   * pixels with it.
   */
  private fun applyDiscoveryContentWidth(view: DiscoveryListHorizontalItemTrendingEventVerticalGroupView) {
    // How many columns fit across the screen width, by device and orientation
    val divisor = if (view.isTablet) {
      if (view.isLandscape) 3.2F else 2.2F
    } else {
      // The flag matters only on a phone in portrait; tablets and landscape ignore it.
      if (view.isLandscape) 2.2F else if (view.forcePhonePortraitFullWidth) 1F else 1.1F
    }

    // The existing layout params are mutated and reassigned so the recycler requests a new layout.
    view.binding.recycler.layoutParams = view.binding.recycler.layoutParams.apply {
      this.width = (view.binding.recycler.resources.displayMetrics.widthPixels / divisor).toInt()
    }
  }

  public override fun onVisibilityStateChanged(visibilityState: Int,
      view: DiscoveryListHorizontalItemTrendingEventVerticalGroupView) {
  }

  public override fun onVisibilityChanged(
    percentVisibleHeight: Float,
    percentVisibleWidth: Float,
    visibleHeight: Int,
    visibleWidth: Int,
    view: DiscoveryListHorizontalItemTrendingEventVerticalGroupView) {
  }

  /**
   * Always takes the whole row of a grid.
   */
  public override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount

  public override fun getViewType(): Int = 0

  public override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }
    if (other !is DiscoveryListHorizontalItemTrendingEventVerticalGroupViewModel_) {
      return false
    }
    if (!super.equals(other)) {
      return false
    }
    if (models_List != other.models_List) {
      return false
    }
    if (forcePhonePortraitFullWidth_Boolean != other.forcePhonePortraitFullWidth_Boolean) {
      return false
    }
    return true
  }

  public override fun hashCode(): Int {
    // Combines the base hash with the list hash and adds 1 when the flag is true, consistent with
    // equals.
    var result = super.hashCode() * 28629151
    result = 31 * (result + (models_List?.hashCode() ?: 0))
    result += if (forcePhonePortraitFullWidth_Boolean) 1 else 0
    return result
  }

  /**
   * Matches saveViewState = true on the view, so Epoxy saves and restores this view's state when
   * it is recycled.
   */
  public override fun shouldSaveViewState(): Boolean = true
}
