/*
 * Epoxy model that carries a footer State and a click Listener for ListSectionFooterView and
 * pushes them into the view. Epoxy creates the view through buildView at full width and wrapped
 * height. It then calls one of the bind overloads, then handlePostBind, which runs the optional
 * bound listener and finally view.onChanged, so the view redraws from the properties just set.
 * equals and hashCode cover the state by value but both listeners only by presence, so two models
 * whose listeners differ but are non-null compare equal. unbind clears the listener on the view.
 */
package com.galrotro.android.ui.list

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.airbnb.epoxy.OnModelBoundListener
import com.airbnb.epoxy.VisibilityState

public open class ListSectionFooterViewModel_ : EpoxyModel<ListSectionFooterView>(), GeneratedModel<ListSectionFooterView>, ListSectionFooterViewModelBuilder {
  public var onModelBoundListener_epoxyGeneratedModel: OnModelBoundListener<ListSectionFooterViewModel_, ListSectionFooterView>? = null

  public var state_State: ListSectionFooterView.State? = null

  public var listener_Listener: ListSectionFooterView.Listener? = null

  /**
   * Each id overload returns this, typed as the subclass, so builder calls can be chained.
   */
  public override fun id(id: Long): ListSectionFooterViewModel_ {
    super.id(id)
    return this
  }

  public override fun id(idString: CharSequence?): ListSectionFooterViewModel_ {
    super.id(idString)
    return this
  }

  public override fun id(
    key1: CharSequence?,
    vararg otherKeys: CharSequence?
  ): ListSectionFooterViewModel_ {
    super.id(key1, *otherKeys)
    return this
  }

  override fun buildView(parent: ViewGroup): View {
    val v = ListSectionFooterView(parent.context)

    val defaultHeight = ViewGroup.LayoutParams.WRAP_CONTENT
    val defaultWidth = ViewGroup.LayoutParams.MATCH_PARENT
    v.layoutParams = ViewGroup.MarginLayoutParams(defaultWidth, defaultHeight)

    return v
  }

  /**
   * Views are built in code by buildView, so there is no layout resource to return.
   */
  override fun getDefaultLayout(): Int {
    throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
  }

  override fun getViewType(): Int {
    return 0
  }

  override fun bind(view: ListSectionFooterView) {
    view.state = state_State
    view.listener = listener_Listener
  }

  /**
   * When the previous model is of another class, nothing can be reused and both properties are
   * set. Otherwise only changed values are written. The state check uses State's value equality,
   * so Loading("a") followed by another Loading("a") leaves the view's state untouched.
   */
  override fun bind(view: ListSectionFooterView, previouslyBoundModel: EpoxyModel<*>) {
    if (previouslyBoundModel !is ListSectionFooterViewModel_) {
      view.state = state_State
      view.listener = listener_Listener
      return
    }

    if (state_State != previouslyBoundModel.state_State) {
      view.state = state_State
    }
    // Only a switch between having and not having a listener reassigns it, which matches how
    // equals treats listeners.
    if ((listener_Listener == null) != (previouslyBoundModel.listener_Listener == null)) {
      view.listener = listener_Listener
    }
  }

  override fun handlePreBind(holder: EpoxyViewHolder, view: ListSectionFooterView, position: Int) {
  }

  public override fun handlePostBind(view: ListSectionFooterView, position: Int) {
    val boundModelListener = onModelBoundListener_epoxyGeneratedModel
    if (boundModelListener != null) {
      boundModelListener.onModelBound(this, view, position)
    }

    // onChanged runs last so it sees the state set by whichever bind overload ran.
    view.onChanged()
  }

  /**
   * Only the listener is cleared; the state stays on the view until the next bind overwrites it.
   */
  public override fun unbind(view: ListSectionFooterView) {
    view.listener = null
  }

  /**
   * Returning the full span count makes the footer take a whole row in a grid layout.
   */
  override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
    return totalSpanCount
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }

    if (other !is ListSectionFooterViewModel_) {
      return false
    }

    if (!super.equals(other)) {
      return false
    }

    if ((onModelBoundListener_epoxyGeneratedModel == null) != (other.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false
    }

    if (state_State != other.state_State) {
      return false
    }

    return if ((listener_Listener == null) != (other.listener_Listener == null)) {
      false
    } else true

  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    result = 31 * result + (if (onModelBoundListener_epoxyGeneratedModel != null) 1 else 0)
    // A null state contributes 0 to the hash, the same as the absent listener below.
    result = 31 * 31 * 31 * 31 * result + (state_State?.hashCode() ?: 0)
    result = 31 * result + (if (listener_Listener != null) 1 else 0)
    return result
  }

  override fun toString(): String {
    return "ListSectionFooterViewModel_{" +
        "state_State=" + state_State +
        ", listener_Listener=" + listener_Listener +
        "}" +
        super.toString()
  }

  public override fun onVisibilityStateChanged(
    @VisibilityState.Visibility visibilityState: Int,
    view: ListSectionFooterView
  ) {
  }

  public override fun onVisibilityChanged(
    percentVisibleHeight: Float,
    percentVisibleWidth: Float,
    visibleHeight: Int,
    visibleWidth: Int,
    view: ListSectionFooterView
  ) {
  }
}
