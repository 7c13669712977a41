/*
 * Epoxy model that builds an order-status header view in code and binds an order status and an
 * items listener to it. The status is compared by equals and the listener only by nullness, in
 * equality, hashing and the diffing bind. Each bind is followed by the view's onChanged, and
 * unbind clears only the listener. The view takes the full row width and span, and no layout
 * resource backs it.
 */
package com.galrotro.android.dayofevent.orderstatus.view;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.galrotro.rally.view.legacy.widgets.generic.GenericContentEpoxyTransformer;
import com.galrotro.domain.common.model.order.OrderStatus;

import java.util.BitSet;

public class OrderStatusHeaderViewModel_ extends EpoxyModel<OrderStatusHeaderView> implements GeneratedModel<OrderStatusHeaderView>, OrderStatusHeaderViewModelBuilder {
  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
  
  public OrderStatus data_OrderStatus;
  
  /**
   * Only null versus non-null matters for this listener, so swapping one non-null listener for
   * another is invisible to equals and the diffing bind.
   */
  public GenericContentEpoxyTransformer.Listener itemsListener_Listener = null;

  public OrderStatusHeaderViewModel_() {
  }

  public final void idHeader() {
    // Fixed id, so every model that calls this shares the id "header".
    super.id("header");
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

  @Override
  public final void bind(OrderStatusHeaderView view) {
    view.setData(data_OrderStatus);
    view.setItemsListener(itemsListener_Listener);
  }

  @Override
  public final void bind(OrderStatusHeaderView view, EpoxyModel<?> previousModel) {
    if (!(previousModel instanceof OrderStatusHeaderViewModel_)) {
      bind(view);
      return;
    }
    OrderStatusHeaderViewModel_ that = (OrderStatusHeaderViewModel_) previousModel;
    if ((data_OrderStatus != null ? !data_OrderStatus.equals(that.data_OrderStatus) : that.data_OrderStatus != null)) {
      view.setData(data_OrderStatus);
    }
    if ((itemsListener_Listener == null) != (that.itemsListener_Listener == null)) {
      view.setItemsListener(itemsListener_Listener);
    }
  }

  @Override
  public final View buildView(ViewGroup parent) {
    OrderStatusHeaderView v = new OrderStatusHeaderView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof OrderStatusHeaderViewModel_)) return false;
    // The base model's state, such as the id, must match as well.
    if (!super.equals(o)) return false;
    OrderStatusHeaderViewModel_ that = (OrderStatusHeaderViewModel_) o;
    if ((data_OrderStatus != null ? !data_OrderStatus.equals(that.data_OrderStatus) : that.data_OrderStatus != null)) {
      return false;
    }
    if ((itemsListener_Listener == null) != (that.itemsListener_Listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // 31^5
    int result = super.hashCode() * 28629151;
    // For null data and a set listener the result is s*31^6 + 1, where s is the base hash.
    result = result + (data_OrderStatus != null ? data_OrderStatus.hashCode() : 0);
    result = 31 * result + (itemsListener_Listener != null ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "OrderStatusHeaderViewModel_{" +
        "data_OrderStatus=" + data_OrderStatus +
        ", itemsListener_Listener=" + itemsListener_Listener +
        "}" + super.toString();
  }

  @Override
  public final void unbind(OrderStatusHeaderView object) {
    // The status stays on the view; only the callback is dropped before recycling.
    object.setItemsListener(null);
  }

  @Override
  public final void handlePreBind(EpoxyViewHolder holder, OrderStatusHeaderView object, int position) {
  }

  @Override
  public final void handlePostBind(OrderStatusHeaderView object, int position) {
    // Runs after bind's setters, so onChanged sees both new values at once.
    object.onChanged();
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, OrderStatusHeaderView object) {
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState, OrderStatusHeaderView object) {
  }

  @Override
  public final int getSpanSize(int spanCount, int position, int itemCount) {
    // Covers every span, which is a full grid row.
    return spanCount;
  }

  @Override
  public final int getViewType() {
    return 0;
  }

  @Override
  public final int getDefaultLayout() {
    // Views come only from buildView, so asking for a layout resource throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

}
