/*
 * Describes an AutocompleteItemView row with four properties: result, tracking, trackingEnabled
 * and listener. Each chainable setter records its property in a BitSet, calls onMutation and
 * stores the value. bind copies the values into the view, either all of them or, when diffing,
 * only those that changed. handlePostBind then calls the view's onChanged so the row redraws, and
 * unbind clears the view's listener.
 */
package com.galrotro.android.ui.views.autocomplete

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.adapters.autocomplete.AutocompleteResult
import java.util.BitSet

public open class AutocompleteItemViewModel_ : EpoxyModel<AutocompleteItemView>(), GeneratedModel<AutocompleteItemView>, AutocompleteItemViewModelBuilder {
  /**
   * Bits 0, 1, 2 and 3 are set by the result, tracking, trackingEnabled and listener setters
   * respectively.
   */
  public val assignedAttributes_epoxyGeneratedModel: BitSet = BitSet(4)

  /**
   * Nullable here but required by the view; bind applies !!, so result() must be called before the
   * model is bound.
   */
  public var result_AutocompleteResult: AutocompleteResult<*>? = null

  public var tracking_Boolean: Boolean = false

  public var trackingEnabled_Boolean: Boolean = false

  public var listener_Listener: AutocompleteItemView.Listener? = null

  @LayoutRes
  public final override fun getDefaultLayout(): Int =
      throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

  public final override fun getViewType(): Int = 0

  public final override fun buildView(parent: ViewGroup): View {
    val v = AutocompleteItemView(parent.context)
    v.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT)
    return v
  }

  public final override fun handlePreBind(holder: EpoxyViewHolder, view: AutocompleteItemView, position: Int) {
  }

  /**
   * A full bind copies all four properties; a null result throws NullPointerException here.
   */
  public final override fun bind(view: AutocompleteItemView) {
    view.result = result_AutocompleteResult!!

    view.isTracking = tracking_Boolean

    view.isTrackingEnabled = trackingEnabled_Boolean

    view.listener = listener_Listener
  }

  /**
   * For example, if only tracking changed from false to true, only isTracking is set. onChanged in
   * handlePostBind still redraws the whole row.
   */
  public final override fun bind(view: AutocompleteItemView, previouslyBoundModel: EpoxyModel<*>) {
    if (previouslyBoundModel !is AutocompleteItemViewModel_) {
      view.result = result_AutocompleteResult!!
      view.isTracking = tracking_Boolean
      view.isTrackingEnabled = trackingEnabled_Boolean
      view.listener = listener_Listener
      return
    }
    if (result_AutocompleteResult != previouslyBoundModel.result_AutocompleteResult) {
      view.result = result_AutocompleteResult!!
    }
    if (tracking_Boolean != previouslyBoundModel.tracking_Boolean) {
      view.isTracking = tracking_Boolean
    }
    if (trackingEnabled_Boolean != previouslyBoundModel.trackingEnabled_Boolean) {
      view.isTrackingEnabled = trackingEnabled_Boolean
    }
    // Listeners are compared only by presence. Going from null to set, or from set to null,
    // updates the view, while one non-null listener following another leaves the view's existing
    // listener in place.
    if ((listener_Listener == null) != (previouslyBoundModel.listener_Listener == null)) {
      view.listener = listener_Listener
    }
  }

  /**
   * Runs after either bind, so onChanged sees every property, including those the diff did not
   * reassign.
   */
  public final override fun handlePostBind(view: AutocompleteItemView, position: Int) {
    view.onChanged()
  }

  /**
   * Clears the listener so a reused view does not call into this model's listener.
   */
  public final override fun unbind(view: AutocompleteItemView) {
    view.listener = null
  }

  public final override fun onVisibilityStateChanged(visibilityState: Int,
      view: AutocompleteItemView) {
  }

  public final override fun onVisibilityChanged(
    percentVisibleHeight: Float,
    percentVisibleWidth: Float,
    visibleHeight: Int,
    visibleWidth: Int,
    view: AutocompleteItemView
  ) {
  }

  /**
   * Returning totalSpanCount makes each item take a full grid row.
   */
  public final override fun getSpanSize(
    totalSpanCount: Int,
    position: Int,
    itemCount: Int
  ): Int = totalSpanCount

  public final override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AutocompleteItemViewModel_) return false
    if (!super.equals(other)) return false
    if (result_AutocompleteResult != other.result_AutocompleteResult) {
      return false
    }
    if (tracking_Boolean != other.tracking_Boolean) {
      return false
    }
    if (trackingEnabled_Boolean != other.trackingEnabled_Boolean) {
      return false
    }
    // Matches the presence-only listener check in the diffing bind, so models differing only in
    // which non-null listener they hold are equal.
    if ((listener_Listener == null) != (other.listener_Listener == null)) {
      return false
    }
    return true
  }

  public final override fun hashCode(): Int {
    var result = super.hashCode()
    // Four empty property slots precede the model's own properties
    repeat(4) { result *= 31 }
    result = 31 * result + (result_AutocompleteResult?.hashCode() ?: 0)
    // Booleans add 1 or 0. With super hash h, no result, tracking true, trackingEnabled false and
    // a listener set, the steps give ((((h·31⁴·31+0)·31+1)·31+0)·31+1).
    result = 31 * result + (if (tracking_Boolean) 1 else 0)
    result = 31 * result + (if (trackingEnabled_Boolean) 1 else 0)
    result = 31 * result + (if (listener_Listener != null) 1 else 0)
    return result
  }

  public final override fun toString(): String = 
      "AutocompleteItemViewModel_{" +
      "result_AutocompleteResult=" + result_AutocompleteResult +
      ", tracking_Boolean=" + tracking_Boolean +
      ", trackingEnabled_Boolean=" + trackingEnabled_Boolean +
      ", listener_Listener=" + listener_Listener +
      "}" +
      super.toString()

  /**
   * Marks bit 0, calls onMutation, stores the result and returns the model; the other setters
   * follow the same order with their own bits.
   */
  public fun result(result: AutocompleteResult<*>): AutocompleteItemViewModel_ {
    this.assignedAttributes_epoxyGeneratedModel.set(0)
    onMutation()
    this.result_AutocompleteResult = result
    return this
  }

  public fun tracking(tracking: Boolean): AutocompleteItemViewModel_ {
    this.assignedAttributes_epoxyGeneratedModel.set(1)
    onMutation()
    this.tracking_Boolean = tracking
    return this
  }

  public fun trackingEnabled(trackingEnabled: Boolean): AutocompleteItemViewModel_ {
    this.assignedAttributes_epoxyGeneratedModel.set(2)
    onMutation()
    this.trackingEnabled_Boolean = trackingEnabled
    return this
  }

  public fun listener(listener: AutocompleteItemView.Listener?): AutocompleteItemViewModel_ {
    this.assignedAttributes_epoxyGeneratedModel.set(3)
    onMutation()
    this.listener_Listener = listener
    return this
  }

  public final override fun id(id: CharSequence?): AutocompleteItemViewModel_ {
    super.id(id)
    return this
  }

  /**
   * Passes the key and any extra keys to the base id and returns the model for chaining.
   */
  public final override fun id(
    key: CharSequence?,
    vararg otherKeys: CharSequence?
  ): AutocompleteItemViewModel_ {
    super.id(key, *otherKeys)
    return this
  }

  public final override fun id(id: Long): AutocompleteItemViewModel_ {
    super.id(id)
    return this
  }
}
