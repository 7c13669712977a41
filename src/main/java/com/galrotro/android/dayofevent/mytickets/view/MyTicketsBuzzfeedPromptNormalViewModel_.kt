/*
 * This Epoxy model builds the prompt card in code, holds its prompt data and listener, and pushes
 * them onto the view when bound. After binding, handlePostBind fills the title, the description,
 * the close icon's visibility and the image from the prompt. Equality and hashing compare the data
 * by value but the listener only by whether it is null. So replacing one listener with another
 * does not make two models differ. The bind overload that gets the previous model only sets the
 * properties that changed between the two models.
 */
package com.galrotro.android.dayofevent.mytickets.view

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer
import com.galrotro.android.dayofevent.mytickets.api.model.Action
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentPrompt
import com.galrotro.android.ui.utilities.loadBlankSafe
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import java.util.BitSet

open class MyTicketsBuzzfeedPromptNormalViewModel_ : EpoxyModel<MyTicketsBuzzfeedPromptNormalView>(),
    GeneratedModel<MyTicketsBuzzfeedPromptNormalView>,
    MyTicketsBuzzfeedPromptNormalViewModelBuilder {
  @JvmField
  var data_MyTicketsBuzzfeedContentPrompt: MyTicketsBuzzfeedContentPrompt? = null

  @JvmField
  val assignedAttributes_epoxyGeneratedModel = BitSet(2)

  @JvmField
  var listener_Listener: MyTicketsEpoxyTransformer.Listener? = null

  final override fun id(id: Long): MyTicketsBuzzfeedPromptNormalViewModel_ {
    super.id(id)
    return this
  }

  fun id(key: String?) {
    super.id(key)
  }

  final override fun id(key1: CharSequence?): MyTicketsBuzzfeedPromptNormalViewModel_ {
    super.id(key1)
    return this
  }

  final override fun id(
    key1: CharSequence?,
    vararg otherKeys: CharSequence?
  ): MyTicketsBuzzfeedPromptNormalViewModel_ {
    super.id(key1, *otherKeys)
    return this
  }

  final override fun buildView(parent: ViewGroup): MyTicketsBuzzfeedPromptNormalView {
    // The layout params are match-width and wrap-height, the same size the view's ModelView
    // annotation declares.
    val manualView = MyTicketsBuzzfeedPromptNormalView(parent.context)
    val marginLayoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT)
    manualView.layoutParams = marginLayoutParams
    return manualView
  }

  final override fun unbind(view: MyTicketsBuzzfeedPromptNormalView) {
    super.unbind(view)
  }

  /**
   * The card takes every span, so in a grid it fills a whole row.
   */
  final override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
    return totalSpanCount
  }

  public final override fun getViewType(): Int {
    return 0
  }

  final override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (!(other is MyTicketsBuzzfeedPromptNormalViewModel_)) {
      return false
    }
    if (!super.equals(other)) {
      return false
    }
    // Listeners are compared only by null-ness, not by identity.
    if ((listener_Listener == null) != (other.listener_Listener == null)) {
      return false
    }
    if ((data_MyTicketsBuzzfeedContentPrompt != other.data_MyTicketsBuzzfeedContentPrompt)) {
      return false
    }
    return true
  }

  final override fun hashCode(): Int {
    var result = super.hashCode()
    // Four slots that always contribute 0
    result = 31 * result
    result = 31 * result
    result = 31 * result
    result = 31 * result
    result = 31 * result + (if (listener_Listener != null) 1 else 0)
    result = 31 * result + (data_MyTicketsBuzzfeedContentPrompt?.hashCode() ?: 0)
    return result
  }

  final override fun toString(): String {
    return "MyTicketsBuzzfeedPromptNormalViewModel_{listener_Listener=" + listener_Listener +
        ", data_MyTicketsBuzzfeedContentPrompt=" + data_MyTicketsBuzzfeedContentPrompt + "}" +
        super.toString()
  }

  @LayoutRes
  public final override fun getDefaultLayout(): Int {
    // There is no layout resource. Epoxy gets the view from buildView, so this method must not be
    // reached.
    throw UnsupportedOperationException(
        "Layout resources are unsupported for views created programmatically.")
  }

  final override fun bind(view: MyTicketsBuzzfeedPromptNormalView) {
    // The !! means data must be set before binding, or binding throws.
    view.data = data_MyTicketsBuzzfeedContentPrompt!!
    view.listener = listener_Listener
  }

  final override fun bind(view: MyTicketsBuzzfeedPromptNormalView, previouslyBoundModel: EpoxyModel<*>) {
    if (previouslyBoundModel !is MyTicketsBuzzfeedPromptNormalViewModel_) {
      view.data = data_MyTicketsBuzzfeedContentPrompt!!
      view.listener = listener_Listener
    } else {
      // Data is compared with equals, so an equal prompt does not trigger a reassignment.
      if (data_MyTicketsBuzzfeedContentPrompt != previouslyBoundModel.data_MyTicketsBuzzfeedContentPrompt) {
        view.data = data_MyTicketsBuzzfeedContentPrompt!!
      }
      val listener = listener_Listener
      // The listener is reassigned only when one model has a listener and the other has none.
      if ((listener == null) != (previouslyBoundModel.listener_Listener == null)) {
        view.listener = listener
      }
    }
  }

  final override fun handlePreBind(
    holder: EpoxyViewHolder,
    objectToBind: MyTicketsBuzzfeedPromptNormalView,
    position: Int
  ) {
  }

  final override fun handlePostBind(objectToBind: MyTicketsBuzzfeedPromptNormalView, position: Int) {
    // The prompt's data is split by its first three components into image, info and actions.
    val (image, info, actions) = objectToBind.data.data
    objectToBind.binding.textTitle.setTextOrGoneIfEmpty(info?.name)
    objectToBind.binding.textDescription.setTextOrGoneIfEmpty(info?.shortDescription)
    // The close icon shows only if some action is DISMISS. Null actions hide it.
    objectToBind.binding.imageClose.isVisible =
        actions?.any { it.type == Action.Type.DISMISS } ?: false

    // The image is picked for this device's context. If the image is missing, a null is passed
    // through.
    objectToBind.binding.image.loadBlankSafe(
        objectToBind.imageLoader,
        image?.imageForDevice(objectToBind.context)
    )
  }

  final override fun onVisibilityChanged(
    percentVisibleHeight: Float,
    percentVisibleWidth: Float,
    visibleHeight: Int,
    visibleWidth: Int,
    view: MyTicketsBuzzfeedPromptNormalView
  ) {
  }

  final override fun onVisibilityStateChanged(visibilityState: Int, view: MyTicketsBuzzfeedPromptNormalView) {
  }

}
