/*
 * Epoxy model for PerformerCalloutView that stores text, icon and listener and copies them onto
 * the view. A full bind copies everything and clears iconUrl. A diff bind against the same model
 * class copies only the fields that changed. Actual rendering happens afterwards in
 * handlePostBind, which reads the view's properties to set the image, the header text, learn-more
 * visibility and the row background. Listeners count only by whether they are null, in binding,
 * equals and hashCode alike. The row spans the full grid width.
 */
package com.galrotro.performer.view

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.epoxy.GalroTroEpoxyModel
import java.util.BitSet

public open class PerformerCalloutViewModel_ : GalroTroEpoxyModel<PerformerCalloutView>(),
    GeneratedModel<PerformerCalloutView>, PerformerCalloutViewModelBuilder {
  @JvmField
  public val assignedAttributes_epoxyGeneratedModel: BitSet = BitSet(4)

  @JvmField
  public var text_String: String? = null

  @JvmField
  public var icon_Icon: PerformerCalloutView.Icon? = null

  @JvmField
  public var listener_Listener: PerformerCalloutView.Listener? = null

  override fun bind(view: PerformerCalloutView) {
    super.bind(view)

    view.icon = icon_Icon
    // The model has no iconUrl field, so the view's value is always reset. toString reports it as
    // null to match.
    view.iconUrl = null
    view.listener = listener_Listener
    // Text is required: binding without setting it throws.
    view.text = text_String!!
  }

  override fun bind(view: PerformerCalloutView, previousModel: EpoxyModel<*>) {
    if (previousModel !is PerformerCalloutViewModel_) {
      bind(view)

      return
    }

    // Unlike the full bind, this path leaves iconUrl and any unchanged field as the view already
    // has them.
    super.bind(view)

    if (icon_Icon != previousModel.icon_Icon) {
      view.icon = icon_Icon
    }

    // Only a change between null and non-null reassigns the listener. Swapping one non-null
    // listener for another keeps the view's current one.
    if ((listener_Listener == null) != (previousModel.listener_Listener == null)) {
      view.listener = listener_Listener
    }
    if (text_String != previousModel.text_String) {
      view.text = text_String!!
    }
  }

  override fun buildView(parent: ViewGroup): View {
    val view = PerformerCalloutView(parent.context)
    view.setLayoutParams(
      ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    return view
  }

  override fun id(id: Long): PerformerCalloutViewModel_ {
    super.id(id)
    return this
  }

  override fun id(id: CharSequence?): PerformerCalloutViewModel_ {
    super.id(id)
    return this
  }

  override fun id(id: CharSequence?, vararg otherIds: CharSequence?): PerformerCalloutViewModel_ {
    super.id(id, *otherIds)
    return this
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }
    if (other !is PerformerCalloutViewModel_) {
      return false
    }
    if (!super.equals(other)) {
      return false
    }
    if (icon_Icon != other.icon_Icon) {
      return false
    }
    if (text_String != other.text_String) {
      return false
    }
    // Listeners affect equality only by presence, in step with hashCode and the diff bind.
    return (listener_Listener == null) == (other.listener_Listener == null)
  }

  override fun getDefaultLayout(): Int =
    throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

  override fun getViewType(): Int = 0

  /**
   * Called after either bind overload, so it renders from the view's properties whichever fields
   * were copied.
   */
  override fun handlePostBind(view: PerformerCalloutView, position: Int) {
    val viewOrDrawable = view
    val imageLoader = viewOrDrawable.imageLoader
    val binding = viewOrDrawable.binding
    // The image view is released from the loader before its visibility and content are reset,
    // because a recycled view may still hold a previous icon.
    imageLoader.dispose(binding.iconifiedLeadImage)
    // Visible is the default, so only a null icon or a Url with a null url hides the image.
    binding.iconifiedLeadImage.visibility = View.VISIBLE
    when (val iconVal = viewOrDrawable.icon) {
      is PerformerCalloutView.Icon.Resource -> {
        binding.iconifiedLeadImage.setImageResource(iconVal.resId)
      }
      is PerformerCalloutView.Icon.Url -> {
        if (iconVal.url == null) {
          binding.iconifiedLeadImage.visibility = View.GONE
        } else {
          viewOrDrawable.imageLoader
              .load(iconVal.url)
              .into(binding.iconifiedLeadImage)
        }
      }
      null -> {
        binding.iconifiedLeadImage.visibility = View.GONE
      }
    }
    binding.textHeader.text = viewOrDrawable.text
    val listenerVal = viewOrDrawable.listener
    // Inside this block only visibility applies to learnMore. The background is set on the whole
    // row: a themed selectable background when clickable, otherwise the theme's plain background.
    with(binding.learnMore) {
      if (listenerVal != null) {
        visibility = View.VISIBLE
        val typedValue = TypedValue()
        viewOrDrawable.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
        viewOrDrawable.setBackgroundResource(typedValue.resourceId)
      } else {
        visibility = View.GONE
        val typedValue = TypedValue()
        viewOrDrawable.context.theme.resolveAttribute(android.R.attr.background, typedValue, true)
        viewOrDrawable.setBackgroundResource(typedValue.resourceId)
      }
    }
  }

  override fun handlePreBind(holder: EpoxyViewHolder, view: PerformerCalloutView, position: Int) {
  }

  override fun onVisibilityChanged(
    percentVisibleHeight: Float,
    percentVisibleWidth: Float,
    visibleHeight: Int,
    visibleWidth: Int,
    view: PerformerCalloutView,
  ) {
  }

  override fun onVisibilityStateChanged(visibilityState: Int, view: PerformerCalloutView) {
  }

  override fun toString(): String {
    return "PerformerCalloutViewModel_{" +
        "icon_Icon=" + icon_Icon +
        ", iconUrl_String=null" +
        ", text_String=" + text_String +
        ", listener_Listener=" + listener_Listener +
        "}" +
        super.toString()
  }

  override fun unbind(view: PerformerCalloutView) {
    // Dropping the listener on unbind means a recycled view cannot call back into a stale
    // listener.
    view.listener = null
  }

  /**
   * Each callout occupies every span in a grid layout, so it fills a whole row.
   */
  override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount

  override fun hashCode(): Int {
    var result = super.hashCode()
    // No bound, unbound or visibility listeners
    result = 31 * result + 0
    result = 31 * result + 0
    result = 31 * result + 0
    result = 31 * result + 0
    result = 31 * result + (icon_Icon?.hashCode() ?: 0)
    result = 31 * result + 0
    result = 31 * result + (text_String?.hashCode() ?: 0)
    // Listener identity is not hashed, only its presence (1 or 0), matching equals.
    result = 31 * result + if (listener_Listener != null) 1 else 0
    return result
  }
}
