/*
 * Puts an order's status card into a RallyOrderStatusView inside an Epoxy list. The fields hold
 * the event id, order, listener and only-item flag, and bind copies them onto the view. The
 * diffing bind copies only the fields that differ from the previously bound model. After binding,
 * handlePostBind reads the order back from the view to set the status icon, colours, texts,
 * progress tracker and a nested list of action buttons. A visibility callback sends an analytics
 * event, and equals and hashCode use the same fields as the diffing bind.
 */
package com.galrotro.android.dayofevent.rally

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.ViewGroup

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.design.legacy.typography.Typestyles
import com.galrotro.android.epoxy.GalroTroEpoxyModel
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import com.galrotro.java.tracker.TsmUserVenueCommerceOrderStatusShow
import com.galrotro.rally.view.legacy.widgets.generic.GenericContentContext
import com.galrotro.rally.view.legacy.widgets.generic.GenericContentEpoxyTransformer

import java.util.BitSet

public open class RallyOrderStatusViewModel_ : GalroTroEpoxyModel<RallyOrderStatusView>(),
    GeneratedModel<RallyOrderStatusView>, RallyOrderStatusViewModelBuilder {
  @JvmField
  public var order_Order: EventTicketsResponse.CyneTorOrder.Order? = null

  @JvmField
  public val assignedAttributes_epoxyGeneratedModel: BitSet = BitSet(4)

  @JvmField
  public var eventId_Long: Long = 0

  @JvmField
  public var onlyItem_Boolean: Boolean = false

  @JvmField
  public var itemsListener_Listener: GenericContentEpoxyTransformer.Listener? = null

  final override fun id(id: Long): RallyOrderStatusViewModel_ {
    super.id(id)
    return this
  }

  final override fun id(key: CharSequence?): RallyOrderStatusViewModel_ {
    super.id(key)
    return this
  }

  final override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): RallyOrderStatusViewModel_ {
    super.id(key, *otherKeys)
    return this
  }

  /**
   * Sets the id from a string but, unlike the id overloads, returns nothing, so it cannot be
   * chained.
   */
  public fun idString(key: String?) {
    super.id(key)
  }

  /**
   * Full bind, used for a fresh view or when the previous model is of another type; all four view
   * properties are written.
   */
  final override fun bind(`object`: RallyOrderStatusView) {
    super.bind(`object`)
    `object`.eventId = eventId_Long
    `object`.order = order_Order!!
    `object`.itemsListener = itemsListener_Listener
    `object`.isOnlyItem = onlyItem_Boolean
  }

  /**
   * Diffing bind: only properties that differ from the previous model are written, e.g. same order
   * and event id but onlyItem going from false to true updates just isOnlyItem.
   */
  final override fun bind(model: EpoxyModel<*>, view: RallyOrderStatusView) {
    if (model !is RallyOrderStatusViewModel_) {
      bind(view)
    } else {
      super.bind(view)
      if (eventId_Long != model.eventId_Long) {
        view.eventId = eventId_Long
      }
      if (order_Order != model.order_Order) {
        view.order = order_Order!!
      }
      // Listeners are compared by presence only, so replacing one non-null listener with another
      // leaves the view's listener as it was.
      if ((itemsListener_Listener == null) != (model.itemsListener_Listener == null)) {
        view.itemsListener = itemsListener_Listener
      }
      if (onlyItem_Boolean != model.onlyItem_Boolean) {
        view.isOnlyItem = onlyItem_Boolean
      }
    }
  }

  /**
   * Clears only the listener; event id, order and the only-item flag stay on the view until the
   * next bind.
   */
  final override fun unbind(`object`: RallyOrderStatusView) {
    `object`.itemsListener = null
  }

  /**
   * The view is built in code by buildView, so there is no layout id and calling this throws.
   */
  public final override fun getDefaultLayout(): Int {
    throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
  }

  /**
   * Every instance reports view type 0, so RecyclerView treats all these views as interchangeable
   * when recycling.
   */
  public final override fun getViewType(): Int = 0

  final override fun buildView(parent: ViewGroup): View {
    val v = RallyOrderStatusView(parent.context)
    // Full width and wrap-content height; margin params allow the parent to apply margins.
    v.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT)
    return v
  }

  final override fun handlePreBind(view: RallyOrderStatusView, position: Int) {
  }

  /**
   * Runs after bind, so view.order is already set; everything here is read from the view's order
   * rather than from this model's fields.
   */
  final override fun handlePostBind(position: Int, view: RallyOrderStatusView) {
    val statusColor = view.order.statusColor
    // A non-null statusColor must be a string Color.parseColor accepts, such as "#FF0000", or
    // parseColor throws IllegalArgumentException; a null colour gives a null tint.
    val statusTint = if (statusColor != null) ColorStateList.valueOf(Color.parseColor(statusColor)) else null
    val statusIconUrl = view.order.statusIconUrl
    val binding = view.binding
    if (statusIconUrl != null) {
      // Remote icon drawn over a tinted background
      binding.statusImageView.backgroundTintList = statusTint
      binding.statusImageView.imageTintList = null
      binding.statusImageView.setBackgroundResource(2131231352)
      view.imageLoader.load(statusIconUrl).into(binding.statusImageView)
    } else {
      // Local icon tinted directly
      binding.statusImageView.backgroundTintList = null
      binding.statusImageView.imageTintList = statusTint
      binding.statusImageView.background = null
      binding.statusImageView.setImageResource(2131231353)
    }
    // Without a tint, the text colour falls back to the style attribute passed to
    // Typestyles.setTextColorAttr.
    if (statusTint != null) {
      binding.statusTextView.setTextColor(statusTint)
    } else {
      Typestyles.setTextColorAttr(binding.statusTextView, 2130969732)
    }
    binding.statusTextView.text = view.order.statusText
    binding.headingTextView.text = view.order.heading
    binding.descriptionTextView.text = view.order.description
    val progress = view.order.progress
    val trackerView = binding.trackerView
    // A null progress hides the tracker with GONE, so it takes no space.
    if (progress != null) {
      trackerView.bind(progress)
      trackerView.visibility = View.VISIBLE
    } else {
      trackerView.visibility = View.GONE
    }
    // Null actions give null models; otherwise each action becomes a button or is dropped, e.g.
    // [VENUE_NEXT with config, VENUE_NEXT without config, another type] yields one button.
    val actionModels = view.order.actions?.let { actions ->
      val itemActions = ArrayList<GenericContent.Item.ItemAction>()
      for (action in actions) {
        // Only CyneTor actions with a config become buttons
        val itemAction = if (action.type == EventTicketsResponse.Action.Type.VENUE_NEXT) {
          action.meta?.cyneTorConfig?.let { cyneTorConfig ->
            GenericContent.Item.ItemAction(GenericContent.Type.BUTTON, null, null, null,
                GenericContent.Item.ItemAction.Action.CyneTor(action.text,
                    GenericContent.Item.ItemAction.Action.Meta.CyneTorMeta(null, null, null,
                        cyneTorConfig)))
          }
        } else {
          null
        }
        if (itemAction != null) {
          itemActions.add(itemAction)
        }
      }
      // The button list, even when empty, is converted with the order-status-header context and a
      // callback built from the view.
      GenericContentEpoxyTransformer.convert(GenericContentContext.OrderStatusHeader(), itemActions,
          `RallyOrderStatusView$setData$actionModels$2$1`(view), view.context)
    }
    // Replaces the nested controller's models on every post-bind; null when the order has no
    // actions.
    view.epoxyController.setModels(actionModels)
  }

  final override fun onVisibilityChanged(percentVisibleHeight: Float, percentVisibleWidth: Float,
      visibleHeight: Int, visibleWidth: Int, view: RallyOrderStatusView) {
  }

  final override fun onVisibilityStateChanged(visibilityState: Int, view: RallyOrderStatusView) {
    // 2 is the focused-visible state
    if (visibilityState == 2) {
      // Event id and order are read from the view, i.e. the values last bound.
      view.analytics.track(TsmUserVenueCommerceOrderStatusShow(view.eventId,
          with(RallyOrderStatusView) { view.order.productType.toTsmEnum() }, view.order.statusText))
    }
  }

  /**
   * Returning the total span count makes the card fill a whole row in a grid.
   */
  final override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int =
      totalSpanCount

  /**
   * Uses the same fields as the diffing bind, with the listener compared by presence, so two
   * models differing only in non-null listeners are equal and Epoxy's diff does not rebind for
   * that change alone.
   */
  public final override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }
    if (other !is RallyOrderStatusViewModel_) {
      return false
    }
    if (!super.equals(other)) {
      return false
    }
    if (eventId_Long != other.eventId_Long) {
      return false
    }
    if (order_Order != other.order_Order) {
      return false
    }
    if (onlyItem_Boolean != other.onlyItem_Boolean) {
      return false
    }
    if ((itemsListener_Listener == null) != (other.itemsListener_Listener == null)) {
      return false
    }
    return true
  }

  public final override fun hashCode(): Int {
    var result = super.hashCode()
    // four fixed zero terms precede the attribute hashes
    repeat(4) {
      result = 31 * result
    }
    result = 31 * result + java.lang.Long.hashCode(eventId_Long)
    result = 31 * result + (order_Order?.hashCode() ?: 0)
    result = 31 * result + if (onlyItem_Boolean) 1 else 0
    result = 31 * result + if (itemsListener_Listener != null) 1 else 0
    return result
  }

  /**
   * Lists this model's fields and then appends the superclass string.
   */
  final override fun toString(): String {
    return "RallyOrderStatusViewModel_{" +
        "eventId_Long=" + eventId_Long +
        ", order_Order=" + order_Order +
        ", onlyItem_Boolean=" + onlyItem_Boolean +
        ", itemsListener_Listener=" + itemsListener_Listener +
        "}" + super.toString()
  }
}
