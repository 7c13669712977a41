/*
 * Holds the props for one GenericImageCardView in an Epoxy list and pushes them onto that view.
 * The model builds the view in code and copies its eight properties onto it in bind.
 * handlePostBind then reads those values back from the view to load the images and set the color,
 * texts and buttons. When the previous model was also of this class, only changed properties are
 * copied. The two bind overloads, equals and hashCode therefore compare the same fields, and each
 * judges the listener only by whether it is set.
 */
package com.galrotro.android.dayofevent.widgets.imagecard

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.widgets.databinding.SgeWidgetsGenericImageCardViewBinding
import com.galrotro.rally.view.legacy.widgets.ui.core.WidgetData
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.ui.utilities.loadBlankSafe
import com.galrotro.android.ui.view.AlignedCropImageView
import com.galrotro.android.ui.widgets.GalroTroButton
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.java.util.toColorIntOrNull
import java.util.BitSet

public class GenericImageCardViewModel_ : EpoxyModel<GenericImageCardView>(), GeneratedModel<GenericImageCardView>, GenericImageCardViewModelBuilder {
  @JvmField
  public val assignedAttributes_epoxyGeneratedModel: BitSet = BitSet(8)

  /**
   * Required at bind time, as are buttons, listener and widget data: bind reads all four with !!,
   * so a model missing any of them throws NullPointerException when bound.
   */
  @JvmField
  public var background_Background: WidgetsResponse.Widget.GenericImageCard.Data.Background? = null

  @JvmField
  public var headerText_String: String? = null

  @JvmField
  public var descriptionText_String: String? = null

  /**
   * May stay null; the icon load is then given a null URL.
   */
  @JvmField
  public var logo_ItemImage: GenericContent.Item.ItemImage? = null

  /**
   * The first action drives button1 and the second drives button2 in handlePostBind.
   */
  @JvmField
  public var buttons_Pair: Pair<GenericContent.Item.ItemAction, GenericContent.Item.ItemAction>? = null

  @JvmField
  public var listener_Listener: GenericImageCardView.Listener? = null

  @JvmField
  public var widgetData_WidgetData: WidgetData? = null

  @JvmField
  public var shouldSetBottomMargin_Boolean: Boolean = false

  /**
   * Called right before this model is bound to the view.
   */
  override public fun handlePreBind(
    viewHolder: EpoxyViewHolder,
    `object`: GenericImageCardView,
    position: Int,
  ): Unit {
  }

  /**
   * Copies every property onto the view unconditionally, with no comparison to what the view held
   * before.
   */
  override public fun bind(holder: GenericImageCardView): Unit {
    holder.logo = logo_ItemImage
    holder.shouldSetBottomMargin = shouldSetBottomMargin_Boolean
    holder.listener = listener_Listener!!
    holder.descriptionText = descriptionText_String
    holder.setBackground(background_Background!!)
    holder.buttons = buttons_Pair!!
    holder.widgetData = widgetData_WidgetData!!
    holder.headerText = headerText_String
  }

  /**
   * Epoxy passes the model that was last bound to this view. A model of another type gets a full
   * bind. Otherwise each setter runs only for a changed value: if only headerText differs, only
   * holder.headerText is assigned.
   */
  override public fun bind(holder: GenericImageCardView, previouslyBoundModel: EpoxyModel<*>):
      Unit {
    if (previouslyBoundModel !is GenericImageCardViewModel_) {
      bind(holder)
      return
    }
    val that = previouslyBoundModel
    if (logo_ItemImage != that.logo_ItemImage) {
      holder.logo = logo_ItemImage
    }
    if (shouldSetBottomMargin_Boolean != that.shouldSetBottomMargin_Boolean) {
      holder.shouldSetBottomMargin = shouldSetBottomMargin_Boolean
    }
    // Only a change between set and unset listener counts here
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      holder.listener = listener_Listener!!
    }
    if (descriptionText_String != that.descriptionText_String) {
      holder.descriptionText = descriptionText_String
    }
    if (background_Background != that.background_Background) {
      holder.setBackground(background_Background!!)
    }
    if (buttons_Pair != that.buttons_Pair) {
      holder.buttons = buttons_Pair!!
    }
    if (widgetData_WidgetData != that.widgetData_WidgetData) {
      holder.widgetData = widgetData_WidgetData!!
    }
    if (headerText_String != that.headerText_String) {
      holder.headerText = headerText_String
    }
  }

  /**
   * Called right after this model was bound to the view: loads the images and binds the texts
   * and buttons.
   */
  override public fun handlePostBind(
    `object`: GenericImageCardView,
    position: Int,
  ): Unit {
    // Works from the values stored on the view, not from this model's fields, so bind must have
    // run first. Because it follows both bind overloads, images, texts and buttons are refreshed
    // on every bind, even when the partial rebind skipped a setter.
    val view: GenericImageCardView = `object`
    val binding: SgeWidgetsGenericImageCardViewBinding = view.binding
    val header: AlignedCropImageView = binding.header
    // The header image view is shown once its image loads and hidden if loading reports an error.
    header.loadBlankSafe(
        view.imageLoader,
        view.cardBackground.image,
        onSuccess = { view.binding.header.visibility = View.VISIBLE },
        onError = { view.binding.header.visibility = View.GONE },
    )
    // A color string that toColorIntOrNull cannot parse yields null, and the view keeps its
    // earlier background color.
    view.cardBackground.color.toColorIntOrNull()?.let(view::setBackgroundColor)
    val icon: ImageView = binding.icon
    val imageLoader: SgImageLoader = view.imageLoader
    icon.loadBlankSafe(imageLoader,
        view.logo?.value?.url
    )
    binding.headline.setText(view.headerText)
    binding.description.setText(view.descriptionText)
    val (leftButton, rightButton) = view.buttons
    val button1: GalroTroButton = binding.button1
    button1.bindTo(leftButton, view.listener)
    val button2: GalroTroButton = binding.button2
    button2.bindTo(rightButton, view.listener)
  }

  override public fun unbind(holder: GenericImageCardView): Unit {
  }

  override public fun onVisibilityStateChanged(
    visibilityState: Int,
    view: GenericImageCardView,
  ): Unit {
  }

  override public fun onVisibilityChanged(
    percentVisibleHeight: Float,
    percentVisibleWidth: Float,
    visibleTop: Int,
    visibleBottom: Int,
    view: GenericImageCardView,
  ): Unit {
  }

  /**
   * These overrides only narrow the return type so id calls can be chained on this model.
   */
  override public fun id(
    key1: CharSequence?,
    vararg keys: CharSequence,
  ): GenericImageCardViewModel_ {
    super.id(key1, *keys)
    return this
  }

  /**
   * Sets the id from the fixed "widget" key and the given keys.
   */
  public fun widgetId(vararg keys: CharSequence): Unit {
    // Combines the fixed key with the given keys, so widgetId("a") sets the same id as
    // id("widget", "a"). It returns Unit, so unlike id it cannot be chained.
    super.id("widget", *keys)
  }

  override public fun id(key1: CharSequence?): GenericImageCardViewModel_ {
    super.id(key1)
    return this
  }

  override public fun id(id: Long): GenericImageCardViewModel_ {
    super.id(id)
    return this
  }

  /**
   * The view is made in code at full width with wrapping height, using margin layout params so
   * margins can be applied.
   */
  override public fun buildView(parent: ViewGroup): View {
    val view = GenericImageCardView(parent.getContext())
    view.setLayoutParams(ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT))
    return view
  }

  override public fun getDefaultLayout(): Int {
    // This model supplies views only through buildView.
    throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
  }

  override public fun getSpanSize(
    totalSpanCount: Int,
    position: Int,
    itemCount: Int,
  ): Int {
    // Takes every span, so in a grid the card fills a whole row.
    return totalSpanCount
  }

  override public fun getViewType(): Int {
    return 0
  }

  /**
   * Epoxy's diffing treats equal models as unchanged. Two models whose listeners are different
   * non-null instances compare equal here, so the swap alone causes no rebind.
   */
  override public fun equals(other: Any?): Boolean {
    if (other === this) return true

    if (other !is GenericImageCardViewModel_) return false
    if (!super.equals(other)) return false

    if (background_Background != other.background_Background) return false
    if (headerText_String != other.headerText_String) return false
    if (descriptionText_String != other.descriptionText_String) return false
    if (logo_ItemImage != other.logo_ItemImage) return false
    if (buttons_Pair != other.buttons_Pair) return false
    if ((listener_Listener == null) != (other.listener_Listener == null)) return false
    if (widgetData_WidgetData != other.widgetData_WidgetData) return false
    if (shouldSetBottomMargin_Boolean != other.shouldSetBottomMargin_Boolean) return false

    return true
  }

  /**
   * Mirrors equals: each nullable property adds its hash or 0, and the listener and margin flag
   * add 1 or 0, so equal models hash alike.
   */
  override public fun hashCode(): Int {
    var result = super.hashCode()
    // Four slots that always add 0
    result = 31 * result
    result = 31 * result
    result = 31 * result
    result = 31 * result
    result = 31 * result + (background_Background?.hashCode() ?: 0)
    result = 31 * result + (headerText_String?.hashCode() ?: 0)
    result = 31 * result + (descriptionText_String?.hashCode() ?: 0)
    result = 31 * result + (logo_ItemImage?.hashCode() ?: 0)
    result = 31 * result + (buttons_Pair?.hashCode() ?: 0)
    result = 31 * result + (if (listener_Listener != null) 1 else 0)
    result = 31 * result + (widgetData_WidgetData?.hashCode() ?: 0)
    result = 31 * result + (if (shouldSetBottomMargin_Boolean) 1 else 0)
    return result
  }

  /**
   * The model's own fields come first, closed by "}", with Epoxy's base string appended after.
   */
  override public fun toString(): String =
      "GenericImageCardViewModel_{background_Background=${background_Background}, headerText_String=${headerText_String}, descriptionText_String=${descriptionText_String}, logo_ItemImage=${logo_ItemImage}, buttons_Pair=${buttons_Pair}, listener_Listener=${listener_Listener}, widgetData_WidgetData=${widgetData_WidgetData}, shouldSetBottomMargin_Boolean=${shouldSetBottomMargin_Boolean}" +
      "}" + super.toString()
}
