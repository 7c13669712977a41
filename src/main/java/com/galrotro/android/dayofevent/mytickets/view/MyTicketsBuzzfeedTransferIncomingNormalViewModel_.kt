/*
 * Holds the values for one incoming-transfer card in an Epoxy list, builds the card's view in
 * code, and copies those values onto it. A full bind calls every setter, while the diff bind
 * compares against the previously bound model and calls only the setters whose values changed.
 * Listeners count only by whether they are null, in binding, equals and hashCode alike. After each
 * bind, handlePostBind calls onChanged, and unbind clears both listeners. The two maps and two
 * lists must be set before any bind.
 */
package com.galrotro.android.dayofevent.mytickets.view

import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptAcknowledgementsEpoxyController

import java.util.BitSet

/**
 * Model for [MyTicketsBuzzfeedTransferIncomingNormalView].
 */
public open class MyTicketsBuzzfeedTransferIncomingNormalViewModel_ : EpoxyModel<MyTicketsBuzzfeedTransferIncomingNormalView>(),
    GeneratedModel<MyTicketsBuzzfeedTransferIncomingNormalView>, MyTicketsBuzzfeedTransferIncomingNormalViewModelBuilder {
  /**
   * Sized for ten attributes, but nothing in this class sets or reads its bits.
   */
  @JvmField
  val assignedAttributes_epoxyGeneratedModel = BitSet(10)

  /**
   * Only null versus non-null matters in equals, hashCode and the diff bind, so swapping one
   * non-null listener for another leaves the model equal.
   */
  @JvmField
  var listener_Listener: MyTicketsEpoxyTransformer.Listener? = null

  @JvmField
  var acknowledgementsListener_Listener: TransferAcceptAcknowledgementsEpoxyController.Listener?
      = null

  /**
   * May stay null; both binds pass it to setData as it is.
   */
  @JvmField
  var data_MyTicketsBuzzfeedContentTransferIncoming: MyTicketsBuzzfeedContentTransferIncoming?
      = null

  @JvmField
  var acknowledgementStates_Map: Map<String, Boolean>? = null

  /**
   * Defaults to false, so it is the one non-listener value that bind can read without it having
   * been set.
   */
  @JvmField
  var showAcknowledgementErrors_Boolean: Boolean = false

  /**
   * Must be set before bind: both binds unwrap it with !!, so null throws NullPointerException, as
   * with the two lists and acknowledgementStates_Map.
   */
  @JvmField
  var enableAccept_Map: Map<String, Boolean>? = null

  @JvmField
  var pendingAccepts_List: List<String>? = null

  @JvmField
  var pendingDeclines_List: List<String>? = null

  @JvmField
  var state_State: MyTicketsBuzzfeedTransferIncomingNormalView.State? = null

  public final override fun buildView(parent: ViewGroup): View {
    // Built from the parent's context, spanning the parent's width and wrapping its content
    // height.
    val view_epoxyGeneratedModel = MyTicketsBuzzfeedTransferIncomingNormalView(parent.context)
    view_epoxyGeneratedModel.layoutParams =
        ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT)
    return view_epoxyGeneratedModel
  }

  /**
   * Calls every setter on the view, and setAcknowledgementsError always receives null because the
   * model has no field for it.
   */
  public final override fun bind(view: MyTicketsBuzzfeedTransferIncomingNormalView): Unit {
    view.setEnableAccept(enableAccept_Map!!)
    view.setData(data_MyTicketsBuzzfeedContentTransferIncoming)
    view.setShowAcknowledgementErrors(showAcknowledgementErrors_Boolean)
    view.setPendingDeclines(pendingDeclines_List!!)
    view.setState(state_State)
    view.setListener(listener_Listener)
    view.setPendingAccepts(pendingAccepts_List!!)
    view.setAcknowledgementsError(null)
    view.setAcknowledgementStates(acknowledgementStates_Map!!)
    view.setAcknowledgementsListener(acknowledgementsListener_Listener)
  }

  public final override fun bind(view: MyTicketsBuzzfeedTransferIncomingNormalView,
      previouslyBoundModel: EpoxyModel<*>): Unit {
    // A view last bound by some other model type can't be diffed, so it falls back to the full
    // bind.
    if (previouslyBoundModel !is MyTicketsBuzzfeedTransferIncomingNormalViewModel_) {
      bind(view)
      return
    }
    // Kotlin's != compares map contents, so a new map with the same entries skips the setter.
    if (enableAccept_Map != previouslyBoundModel.enableAccept_Map) {
      view.setEnableAccept(enableAccept_Map!!)
    }
    if (data_MyTicketsBuzzfeedContentTransferIncoming != previouslyBoundModel.data_MyTicketsBuzzfeedContentTransferIncoming)
        {
      view.setData(data_MyTicketsBuzzfeedContentTransferIncoming)
    }
    if (showAcknowledgementErrors_Boolean != previouslyBoundModel.showAcknowledgementErrors_Boolean)
        {
      view.setShowAcknowledgementErrors(showAcknowledgementErrors_Boolean)
    }
    if (pendingDeclines_List != previouslyBoundModel.pendingDeclines_List) {
      view.setPendingDeclines(pendingDeclines_List!!)
    }
    if (state_State != previouslyBoundModel.state_State) {
      view.setState(state_State)
    }
    // A different non-null listener does not trigger setListener; only a switch between null and
    // non-null does.
    if ((listener_Listener == null) != (previouslyBoundModel.listener_Listener == null)) {
      view.setListener(listener_Listener)
    }
    if (pendingAccepts_List != previouslyBoundModel.pendingAccepts_List) {
      view.setPendingAccepts(pendingAccepts_List!!)
    }
    if (acknowledgementStates_Map != previouslyBoundModel.acknowledgementStates_Map) {
      view.setAcknowledgementStates(acknowledgementStates_Map!!)
    }
    if ((acknowledgementsListener_Listener == null) !=
        (previouslyBoundModel.acknowledgementsListener_Listener == null)) {
      view.setAcknowledgementsListener(acknowledgementsListener_Listener)
    }
  }

  /**
   * Only the two listeners are cleared; the other values stay on the view until the next bind
   * overwrites them.
   */
  public final override fun unbind(view: MyTicketsBuzzfeedTransferIncomingNormalView): Unit {
    view.setListener(null)
    view.setAcknowledgementsListener(null)
  }

  /**
   * Checks EpoxyModel's own equality first and then each property, with listeners judged only by
   * null-ness to match the diff bind.
   */
  public final override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is MyTicketsBuzzfeedTransferIncomingNormalViewModel_) {
      return false
    }
    if (!super.equals(other)) {
      return false
    }
    if (data_MyTicketsBuzzfeedContentTransferIncoming != other.data_MyTicketsBuzzfeedContentTransferIncoming)
        {
      return false
    }
    if (acknowledgementStates_Map != other.acknowledgementStates_Map) {
      return false
    }
    if (showAcknowledgementErrors_Boolean != other.showAcknowledgementErrors_Boolean) {
      return false
    }
    if (enableAccept_Map != other.enableAccept_Map) {
      return false
    }
    if (pendingAccepts_List != other.pendingAccepts_List) {
      return false
    }
    if (pendingDeclines_List != other.pendingDeclines_List) {
      return false
    }
    if (state_State != other.state_State) {
      return false
    }
    if ((listener_Listener == null) != (other.listener_Listener == null)) {
      return false
    }
    if ((acknowledgementsListener_Listener == null) !=
        (other.acknowledgementsListener_Listener == null)) {
      return false
    }
    return true
  }

  /**
   * Hashes the same fields equals compares, so equal models get equal hashes. The constant zeros
   * still multiply by 31: with every property null or false, the result is super.hashCode() times
   * 31 to the 14th power, wrapped to Int.
   */
  public final override fun hashCode(): Int {
    var result = super.hashCode()
    result = 31 * result + (0)
    result = 31 * result + (0)
    result = 31 * result + (0)
    result = 31 * result + (0)
    result = 31 * result + if (data_MyTicketsBuzzfeedContentTransferIncoming != null) {
      data_MyTicketsBuzzfeedContentTransferIncoming.hashCode()
    } else {
      0
    }
    result = 31 * result + (acknowledgementStates_Map?.hashCode() ?: 0)
    // The boolean counts as 1 or 0; the listener lines below count presence the same way.
    result = 31 * result + if (showAcknowledgementErrors_Boolean) 1 else 0
    result = 31 * result + (enableAccept_Map?.hashCode() ?: 0)
    result = 31 * result + (pendingAccepts_List?.hashCode() ?: 0)
    result = 31 * result + (pendingDeclines_List?.hashCode() ?: 0)
    result = 31 * result + 0
    result = 31 * result + (state_State?.hashCode() ?: 0)
    result = 31 * result + if (listener_Listener != null) 1 else 0
    result = 31 * result + if (acknowledgementsListener_Listener != null) 1 else 0
    return result
  }

  /**
   * acknowledgementsError_String always prints as null. Listeners print in full even though equals
   * ignores everything about them but null-ness.
   */
  public final override fun toString(): String {
    return "MyTicketsBuzzfeedTransferIncomingNormalViewModel_{" +
        "data_MyTicketsBuzzfeedContentTransferIncoming=" +
        data_MyTicketsBuzzfeedContentTransferIncoming +
        ", acknowledgementStates_Map=" + acknowledgementStates_Map +
        ", showAcknowledgementErrors_Boolean=" + showAcknowledgementErrors_Boolean +
        ", enableAccept_Map=" + enableAccept_Map +
        ", pendingAccepts_List=" + pendingAccepts_List +
        ", pendingDeclines_List=" + pendingDeclines_List +
        ", acknowledgementsError_String=" + null +
        ", state_State=" + state_State +
        ", listener_Listener=" + listener_Listener +
        ", acknowledgementsListener_Listener=" + acknowledgementsListener_Listener +
          "}" + super.toString()
  }

  /**
   * buildView creates the view in code, so there is no layout resource, and any call to this
   * throws.
   */
  @LayoutRes
  final override fun getDefaultLayout(): Int {
    throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
  }

  /**
   * Takes the full row in any span count, e.g. 3 when the grid has 3 spans.
   */
  final override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
    return totalSpanCount
  }

  /**
   * Returns 0 whatever the model holds.
   */
  final override fun getViewType(): Int {
    return 0
  }

  /**
   * The id overloads pass through to EpoxyModel and, apart from the String one, return this for
   * chaining.
   */
  final override fun id(id: Long): EpoxyModel<MyTicketsBuzzfeedTransferIncomingNormalView>? {
    super.id(id)
    return this
  }

  fun id(id: String?) {
    super.id(id)
  }

  final override fun id(id: CharSequence?): EpoxyModel<MyTicketsBuzzfeedTransferIncomingNormalView>? {
    super.id(id)
    return this
  }

  final override fun id(id: CharSequence?, vararg otherIds: CharSequence?):
      EpoxyModel<MyTicketsBuzzfeedTransferIncomingNormalView>? {
    super.id(id, *otherIds)
    return this
  }

  /**
   * Runs after bind, so onChanged sees every setter called in that pass.
   */
  final override fun handlePostBind(view: MyTicketsBuzzfeedTransferIncomingNormalView, position: Int): Unit {
    view.onChanged()
  }

  /**
   * The pre-bind and visibility callbacks below do nothing.
   */
  final override fun handlePreBind(
    holder: EpoxyViewHolder,
    view: MyTicketsBuzzfeedTransferIncomingNormalView,
    position: Int
  ): Unit {
    // Nop
  }

  final override fun onVisibilityStateChanged(
    visibilityState: Int,
    view: MyTicketsBuzzfeedTransferIncomingNormalView,
  ): Unit {
    // Nop
  }

  final override fun onVisibilityChanged(
    percentVisibleHeight: Float,
    percentVisibleWidth: Float,
    visibleHeight: Int,
    visibleWidth: Int,
    view: MyTicketsBuzzfeedTransferIncomingNormalView,
  ): Unit {
    // Nop
  }
}
