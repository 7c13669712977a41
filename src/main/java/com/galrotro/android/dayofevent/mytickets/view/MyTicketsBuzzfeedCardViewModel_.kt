/*
 * Binds a MyTicketsCard and a click listener to MyTicketsBuzzfeedCardView for an Epoxy list. bind
 * copies the two props onto the view, then handlePostBind reads them back to set colours, text,
 * images, labels and the click handler. equals and hashCode look at the card but only at whether a
 * listener is present, and bind uses the same rule to skip unchanged props.
 */
package com.galrotro.android.dayofevent.mytickets.view

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsCard
import com.galrotro.android.ui.utilities.setDebounceOnClickListener
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import java.util.BitSet

public open class MyTicketsBuzzfeedCardViewModel_ : EpoxyModel<MyTicketsBuzzfeedCardView>(), GeneratedModel<MyTicketsBuzzfeedCardView>,
    MyTicketsBuzzfeedCardViewModelBuilder {
  /**
   * Must be set before binding, since both bind overloads unwrap it with !!.
   */
  @JvmField
  var data_MyTicketsCard: MyTicketsCard? = null

  @JvmField
  val assignedAttributes_epoxyGeneratedModel: BitSet = BitSet(2)

  @JvmField
  var listener_Listener: MyTicketsEpoxyTransformer.Listener? = null

  /**
   * If the previous model is of another type, both props are written. Otherwise, swapping one
   * non-null listener for another changes neither equals nor this path, so the view keeps the
   * listener it already holds.
   */
  final override fun bind(view: MyTicketsBuzzfeedCardView, previouslyBoundModel: EpoxyModel<*>) {
    if (previouslyBoundModel !is MyTicketsBuzzfeedCardViewModel_) {
      view.data = data_MyTicketsCard!!
      view.listener = listener_Listener
      return
    }
    if (this.data_MyTicketsCard != previouslyBoundModel.data_MyTicketsCard) {
      view.data = data_MyTicketsCard!!
    }
    if ((this.listener_Listener == null) != (previouslyBoundModel.listener_Listener == null)) {
      view.listener = listener_Listener
    }
  }

  /**
   * The view is built in code with full width and wrapped height, which is why getDefaultLayout
   * throws instead of returning a layout.
   */
  final override fun buildView(parent: ViewGroup): MyTicketsBuzzfeedCardView = MyTicketsBuzzfeedCardView(parent.context).apply {
    layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
  }

  final override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is MyTicketsBuzzfeedCardViewModel_) {
      return false
    }
    if (!super.equals(other)) {
      return false
    }
    if ((listener_Listener == null) != (other.listener_Listener == null)) {
      return false
    }
    if (data_MyTicketsCard != other.data_MyTicketsCard) {
      return false
    }
    return true
  }

  @LayoutRes
  final override fun getDefaultLayout(): Int {
    throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
  }

  /**
   * Runs after the props are on the view and reads view.data, so bind must have set it first or
   * the lateinit access throws.
   */
  final override fun handlePostBind(
    view: MyTicketsBuzzfeedCardView,
    position: Int,
  ) {
    val data = view.data.data

    view.setCardBackgroundColor(data.backgroundColor.toColorInt())

    view.contentDescription = data.description

    view.binding.heroTitle.setTextOrGoneIfEmpty(data.heroText)

    when (val backgroundImageUrl = data.backgroundImageUrl) {
      // A null URL clears the background and image and loads nothing.
      null -> {
        view.binding.backgroundImage.background = null
        view.binding.backgroundImage.setImageDrawable(null)
      }
      else -> {
        view.imageLoader.load(backgroundImageUrl).into(view.binding.backgroundImage)
      }
    }

    // As with the background, clearing on null keeps a reused view from showing the logo of the
    // card it held before.
    when (val logoUrl = data.logoUrl) {
      null -> {
        view.binding.logoImage.background = null
        view.binding.logoImage.setImageDrawable(null)
      }
      else -> {
        view.imageLoader.load(logoUrl).into(view.binding.logoImage)
      }
    }

    view.binding.labelUnderlay.setBackgroundColor(data.labelUnderlayColor.toColorInt())

    // with brings the companion's configureLabel extension into scope for the two label pairs.
    with(MyTicketsBuzzfeedCardView) {
      data.title.configureLabel(
        labelView = view.binding.titleLabel,
        valueView = view.binding.titleValue,
      )

      data.subtitle.configureLabel(
        labelView = view.binding.subtitleLabel,
        valueView = view.binding.subtitleValue,
      )
    }

    // With an action, a debounced handler (1000 ms argument) passes the view and the action to the
    // listener. Without one, the handler is removed so a reused view cannot fire a previous card's
    // action.
    data.action?.let { action ->
      view.setDebounceOnClickListener(1000L, innerFunction = {
        view.listener?.onMyTicketsCardClicked(
          model = view,
          clickable = action,
        )
      })
    } ?: run {
      view.setOnClickListener(null)
    }
  }

  final override fun handlePreBind(
    holder: EpoxyViewHolder,
    view: MyTicketsBuzzfeedCardView,
    position: Int,
  ) {
  }

  /**
   * Mirrors equals: the listener adds only 1 or 0, so models with different non-null listeners
   * hash alike.
   */
  final override fun hashCode(): Int {
    var result = super.hashCode()
    // Four empty slots precede the listener flag
    result = 31 * result
    result = 31 * result
    result = 31 * result
    result = 31 * result
    result = 31 * result + if (listener_Listener != null) 1 else 0
    result = 31 * result + (data_MyTicketsCard?.hashCode() ?: 0)
    return result
  }

  final override fun id(id: Long): EpoxyModel<MyTicketsBuzzfeedCardView> {
    super.id(id)
    return this
  }

  /**
   * Unlike the other id overloads this returns Unit, so it cannot be chained.
   */
  fun id(key: String?) {
    super.id(key)
  }

  final override fun onVisibilityChanged(
    percentVisibleHeight: Float,
    percentVisibleWidth: Float,
    visibleHeight: Int,
    visibleWidth: Int,
    view: MyTicketsBuzzfeedCardView,
  ) {
  }

  final override fun onVisibilityStateChanged(
    visibilityState: Int,
    view: MyTicketsBuzzfeedCardView,
  ) {
  }

  final override fun toString(): String = "MyTicketsBuzzfeedCardViewModel_{" +
      "listener_Listener=" + listener_Listener +
      ", data_MyTicketsCard=" + data_MyTicketsCard +
      "}" +
      super.toString()

  final override fun unbind(view: MyTicketsBuzzfeedCardView) {
  }

  final override fun id(key: CharSequence?): EpoxyModel<MyTicketsBuzzfeedCardView> {
    super.id(key)
    return this
  }

  final override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): EpoxyModel<MyTicketsBuzzfeedCardView> {
    super.id(key, *otherKeys)
    return this
  }

  /**
   * Used when there is no previous model, so both props are always written.
   */
  final override fun bind(view: MyTicketsBuzzfeedCardView) {
    view.data = data_MyTicketsCard!!
    view.listener = listener_Listener
  }

  /**
   * Returning spanCount makes the card take every span of its row; with 2 spans it returns 2.
   */
  final override fun getSpanSize(
    spanCount: Int,
    position: Int,
    itemCount: Int,
  ): Int = spanCount

  final override fun getViewType(): Int = 0
}
