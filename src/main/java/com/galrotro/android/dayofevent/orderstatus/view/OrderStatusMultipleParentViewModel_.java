/*
 * Epoxy model that builds an order-status view in code and passes it a single immutable list
 * through props. The list decides equality, hashing and whether the diffing bind calls props
 * again. Unlike the header models, it runs nothing after bind and clears nothing on unbind. The
 * view spans the full row and width, and has no layout resource.
 */
package com.galrotro.android.dayofevent.orderstatus.view;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import kotlinx.collections.immutable.ImmutableList;

public class OrderStatusMultipleParentViewModel_
    extends EpoxyModel<OrderStatusMultipleParentView>
    implements GeneratedModel<OrderStatusMultipleParentView>, OrderStatusMultipleParentViewModelBuilder {
  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);
  /**
   * Raw list compared with equals; a new list equal to the old one does not trigger props in the
   * diffing bind.
   */
  public ImmutableList props_ImmutableList;

  @Override
  public final void handlePreBind(EpoxyViewHolder holder, OrderStatusMultipleParentView object, int position) {
  }

  @Override
  public final void handlePostBind(OrderStatusMultipleParentView object, int position) {
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final EpoxyModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public final EpoxyModel id(CharSequence key, CharSequence[] otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  public final void idMultipleParent() {
    // Fixed id shared by every model that calls this.
    super.id("orderStatusMultipleParentView");
  }

  @Override
  public final void bind(OrderStatusMultipleParentView object) {
    object.props(props_ImmutableList);
  }

  @Override
  public final void bind(OrderStatusMultipleParentView view, EpoxyModel<?> other) {
    // Any other previous model class means a plain full bind.
    if (!(other instanceof OrderStatusMultipleParentViewModel_)) {
      bind(view);
      return;
    }
    OrderStatusMultipleParentViewModel_ that = (OrderStatusMultipleParentViewModel_) other;
    if ((this.props_ImmutableList != null ? !this.props_ImmutableList.equals(that.props_ImmutableList) : that.props_ImmutableList != null)) {
      view.props(props_ImmutableList);
    }
  }

  @Override
  public final View buildView(ViewGroup parent) {
    OrderStatusMultipleParentView v = new OrderStatusMultipleParentView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof OrderStatusMultipleParentViewModel_)) return false;
    if (!super.equals(o)) return false;
    OrderStatusMultipleParentViewModel_ that = (OrderStatusMultipleParentViewModel_) o;
    // Null on both sides counts as equal; null on one side does not.
    if ((props_ImmutableList != null ? !props_ImmutableList.equals(that.props_ImmutableList) : that.props_ImmutableList != null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // 31^5
    int result = super.hashCode() * 28629151;
    // With props null the result is just the base hash times 28629151.
    result = result + (props_ImmutableList != null ? props_ImmutableList.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "OrderStatusMultipleParentViewModel_{"
        + "props_ImmutableList=" + props_ImmutableList
        + "}"
        + super.toString();
  }

  @Override
  public final void unbind(OrderStatusMultipleParentView object) {
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, OrderStatusMultipleParentView object) {
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState, OrderStatusMultipleParentView object) {
  }

  @Override
  public final int getSpanSize(int spanCount, int position, int itemCount) {
    // Full span, which is one row in a grid.
    return spanCount;
  }

  @Override
  public final int getViewType() {
    return 0;
  }

  @Override
  public final int getDefaultLayout() {
    // buildView is the only source of the view, so this always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }
}
