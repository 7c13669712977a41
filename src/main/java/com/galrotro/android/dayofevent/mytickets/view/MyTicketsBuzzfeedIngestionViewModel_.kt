/*
 * Epoxy model for the ingestion card that builds the view in code rather than from a layout
 * resource. On bind it pushes data and listener onto the view, and after each bind it fills the
 * view's status colour, texts, divider and dismiss icon from that data. Epoxy runs buildView once
 * for each new view, then bind, then handlePostBind, so the post-bind step always reads data that
 * bind has already set. equals, hashCode and the diffing bind compare the data by value but the
 * listener only by whether it is null.
 */
package com.galrotro.android.dayofevent.mytickets.view

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentIngestion
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import java.util.BitSet

public open class MyTicketsBuzzfeedIngestionViewModel_ : EpoxyModel<Any>(),
    GeneratedModel<MyTicketsBuzzfeedIngestionView>, MyTicketsBuzzfeedIngestionViewModelBuilder {
  public val assignedAttributes_epoxyGeneratedModel: BitSet = BitSet(2)

  /**
   * Stays null until a builder sets it. Both bind paths dereference it with !!, so binding a model
   * that has no data throws.
   */
  public var data_MyTicketsBuzzfeedContentIngestion: MyTicketsBuzzfeedContentIngestion? = null

  public var listener_Listener: MyTicketsEpoxyTransformer.Listener? = null

  public final override fun id(id: Long): EpoxyModel<Any> {
    super.id(id)
    return this
  }

  public fun id(id: String?) {
    super.id(id)
  }

  public final override fun id(id: CharSequence?): EpoxyModel<Any> {
    super.id(id)
    return this
  }

  public final override fun id(id: CharSequence?, vararg idSuffixes: CharSequence?):
      EpoxyModel<Any> {
    super.id(id, *idSuffixes)
    return this
  }

  @LayoutRes
  public final override fun getDefaultLayout(): Int {
    // The view comes from buildView instead of a layout, so asking for a layout resource is
    // rejected outright.
    throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
  }

  public final override fun buildView(parent: ViewGroup): View {
    val view = MyTicketsBuzzfeedIngestionView(parent.getContext())
    // MATCH_PARENT width and WRAP_CONTENT height mirror the MATCH_WIDTH_WRAP_HEIGHT size declared
    // on the view.
    view.setLayoutParams(ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    return view
  }

  /**
   * Returning the total span count makes the card fill a whole row in a grid layout.
   */
  public final override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int =
      totalSpanCount

  public final override fun getViewType(): Int = 0

  public final override fun bind(viewObject: Any) {
    val view = viewObject as MyTicketsBuzzfeedIngestionView
    view.data = data_MyTicketsBuzzfeedContentIngestion!!
    view.listener = listener_Listener
  }

  public final override fun bind(viewObject: Any, previouslyBoundModel:
      EpoxyModel<*>) {
    val view = viewObject as MyTicketsBuzzfeedIngestionView
    // The previous model was a different class, so nothing can be diffed and everything is
    // rebound.
    if (previouslyBoundModel !is MyTicketsBuzzfeedIngestionViewModel_) {
      bind(view)
      return
    }
    // Data is compared with equals, and an equal value is not assigned again.
    if (data_MyTicketsBuzzfeedContentIngestion != previouslyBoundModel.data_MyTicketsBuzzfeedContentIngestion) {
      view.data = data_MyTicketsBuzzfeedContentIngestion!!
    }
    // The listener is reassigned only when its nullness changes. For example, replacing one
    // non-null listener A with another non-null B leaves A on the view.
    if ((listener_Listener == null) != (previouslyBoundModel.listener_Listener == null)) {
      view.listener = listener_Listener
    }
  }

  public final override fun unbind(viewObject: Any) {
  }

  public final override fun toString(): String {
    return "MyTicketsBuzzfeedIngestionViewModel_{" +
        "listener_Listener=" + listener_Listener +
        ", data_MyTicketsBuzzfeedContentIngestion=" + data_MyTicketsBuzzfeedContentIngestion +
        "}" +
        super.toString()
  }

  public final override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MyTicketsBuzzfeedIngestionViewModel_) return false
    if (!super.equals(other)) return false
    // True when exactly one of the two listeners is null. That makes the models unequal, while two
    // different non-null listeners still count as equal.
    var hasListenerBeenSet = (listener_Listener != null) != (other.listener_Listener != null)
    if (hasListenerBeenSet) return false
    if (data_MyTicketsBuzzfeedContentIngestion != other.data_MyTicketsBuzzfeedContentIngestion) return false

    return true
  }

  public final override fun hashCode(): Int {
    var result = super.hashCode()
    // four fixed empty slots precede the listener term
    result = 31 * result + 0
    result = 31 * result + 0
    result = 31 * result + 0
    result = 31 * result + 0
    // The listener adds only 1 or 0, matching its nullness-only comparison in equals.
    result = 31 * result + if (listener_Listener != null) 1 else 0
    result = 31 * result + (data_MyTicketsBuzzfeedContentIngestion?.hashCode() ?: 0)
    return result
  }

  public final override fun handlePreBind(view: MyTicketsBuzzfeedIngestionView, position: Int) {
  }

  public final override fun handlePostBind(view: MyTicketsBuzzfeedIngestionView, position: Int) {
    // theme color attribute for the status badge
    val statusColorAttr = when (view.data.data.status) {
      MyTicketsBuzzfeedContentIngestion.Data.Status.SUCCESS -> 2130969739
      // SUCCESS and FAILED each select their own attribute, and any other status falls back to the
      // third.
      MyTicketsBuzzfeedContentIngestion.Data.Status.FAILED -> 2130969733
      else -> 2130969752
    }
    // The attribute is resolved against the status image's theme at bind time and then applied as
    // its background colour.
    val imageStatus = view.binding.imageStatus
    imageStatus.setBackgroundColor(imageStatus.getThemeColorCompat(statusColorAttr))

    val displayInfo = view.data.data.displayInfo
    // A null title passes null for both the primary and the secondary text.
    view.binding.textPrimary.setTextOrGoneIfEmpty(displayInfo.title?.primary)
    view.binding.textSecondary.setTextOrGoneIfEmpty(displayInfo.title?.secondaryWithPrefix)
    view.binding.textFileName.setTextOrGoneIfEmpty(displayInfo.fileName)
    // The divider is visible only when the file name is neither null nor empty, so it appears and
    // disappears together with the file-name text.
    view.binding.viewDivider.visibility =
        if (!displayInfo.fileName.isNullOrEmpty()) View.VISIBLE else View.GONE

    // Comparing to true turns a null action list into false. The icon shows only when at least one
    // action has type DISMISS.
    val hasDismissAction = view.data.data.actions
        ?.any { it.type == MyTicketsBuzzfeedContentIngestion.Data.Action.Type.DISMISS } == true
    view.binding.imageDismiss.visibility = if (hasDismissAction) View.VISIBLE else View.GONE
  }

  /**
   * Both visibility callbacks are empty, so this row reports no visibility events.
   */
  public final override fun onVisibilityStateChanged(visibilityState: Int, viewObject: Any) {
  }

  public final override fun onVisibilityChanged(percentVisibleHeight: Float,
      percentVisibleWidth: Float, visibleHeight: Int, visibleWidth: Int, viewObject: Any) {
  }
}
