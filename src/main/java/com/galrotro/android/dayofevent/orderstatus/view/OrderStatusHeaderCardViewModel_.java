/*
 * Epoxy model that builds an order-status header card view in code and pushes four values into it:
 * an item list, an order status and two listeners. The list and status are compared by equals, but
 * each listener counts only by whether it is null, in equality, hashing and the diffing bind.
 * After every bind the view's onChanged runs, and unbind clears both listeners while leaving the
 * data in place. The card spans the full grid row and has no layout resource.
 */
package com.galrotro.android.dayofevent.orderstatus.view;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.galrotro.domain.common.model.order.OrderStatus;
import com.galrotro.rally.view.legacy.widgets.generic.GenericContentEpoxyTransformer;

import java.util.ArrayList;
import java.util.BitSet;

public class OrderStatusHeaderCardViewModel_
    extends EpoxyModel<OrderStatusHeaderCardView>
    implements GeneratedModel<OrderStatusHeaderCardView>, OrderStatusHeaderCardViewModelBuilder {
  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);
  /**
   * Raw list handed to setItemsToShow; it is compared with equals, so a new list with the same
   * elements counts as unchanged and is not sent again.
   */
  public ArrayList itemsToShow_List;
  public OrderStatus data_OrderStatus;
  /**
   * Listeners are matched only by nullness: replacing one non-null listener with another non-null
   * one leaves equals true and skips the setter in the diffing bind.
   */
  public OrderStatusHeaderView.Listener listener_Listener = null;
  public GenericContentEpoxyTransformer.Listener itemsListener_Listener = null;

  @Override
  public final void handlePreBind(EpoxyViewHolder holder, OrderStatusHeaderCardView object, int position) {
  }

  @Override
  public final void handlePostBind(OrderStatusHeaderCardView object, int position) {
    // Called after bind has applied every setter, so onChanged sees the full new state at once.
    object.onChanged();
  }

  @Override
  public final EpoxyModel id(long id) {
    // Each id overload returns this as an EpoxyModel so calls can be chained.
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

  public final void id(CharSequence... key) {
    // Prefixes the given keys with "orderStatusHeader", so keys "a" and "b" build the id from
    // ("orderStatusHeader", ["a", "b"]); unlike the other overloads it returns nothing.
    super.id("orderStatusHeader", key);
  }

  @Override
  public final void bind(OrderStatusHeaderCardView view) {
    view.setItemsToShow(itemsToShow_List);
    view.setData(data_OrderStatus);
    view.setItemsListener(itemsListener_Listener);
    view.setListener(listener_Listener);
  }

  @Override
  public final void bind(OrderStatusHeaderCardView view, EpoxyModel<?> other) {
    if (!(other instanceof OrderStatusHeaderCardViewModel_)) {
      bind(view);
      return;
    }
    OrderStatusHeaderCardViewModel_ that = (OrderStatusHeaderCardViewModel_) other;
    if ((this.itemsToShow_List != null ? !this.itemsToShow_List.equals(that.itemsToShow_List) : that.itemsToShow_List != null)) {
      view.setItemsToShow(itemsToShow_List);
    }
    if ((this.data_OrderStatus != null ? !this.data_OrderStatus.equals(that.data_OrderStatus) : that.data_OrderStatus != null)) {
      view.setData(data_OrderStatus);
    }
    if ((this.itemsListener_Listener == null) != (that.itemsListener_Listener == null)) {
      view.setItemsListener(itemsListener_Listener);
    }
    if ((this.listener_Listener == null) != (that.listener_Listener == null)) {
      view.setListener(listener_Listener);
    }
  }

  @Override
  public final View buildView(ViewGroup parent) {
    OrderStatusHeaderCardView v = new OrderStatusHeaderCardView(parent.getContext());
    // Fills the parent's width and wraps its content's height.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof OrderStatusHeaderCardViewModel_)) return false;
    // The base model's state, such as the id, must match as well.
    if (!super.equals(o)) return false;
    OrderStatusHeaderCardViewModel_ that = (OrderStatusHeaderCardViewModel_) o;
    if ((data_OrderStatus != null ? !data_OrderStatus.equals(that.data_OrderStatus) : that.data_OrderStatus != null)) {
      return false;
    }
    if ((itemsToShow_List != null ? !itemsToShow_List.equals(that.itemsToShow_List) : that.itemsToShow_List != null)) {
      return false;
    }
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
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
    // With data and list null and only listener set, the result is s*31^8 + 31, where s is the
    // base hash; int overflow just wraps.
    result = result + (data_OrderStatus != null ? data_OrderStatus.hashCode() : 0);
    result = 31 * result + (itemsToShow_List != null ? itemsToShow_List.hashCode() : 0);
    result = 31 * result + (listener_Listener != null ? 1 : 0);
    result = 31 * result + (itemsListener_Listener != null ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "OrderStatusHeaderCardViewModel_{"
        + "data_OrderStatus=" + data_OrderStatus
        + ", itemsToShow_List=" + itemsToShow_List
        + ", listener_Listener=" + listener_Listener
        + ", itemsListener_Listener=" + itemsListener_Listener
        + "}"
        + super.toString();
  }

  @Override
  public final void unbind(OrderStatusHeaderCardView view) {
    // Drops both callbacks so a recycled view no longer holds the old item's listeners; items and
    // data stay set until the next bind.
    view.setListener(null);
    view.setItemsListener(null);
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, OrderStatusHeaderCardView object) {
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState, OrderStatusHeaderCardView object) {
  }

  @Override
  public final int getSpanSize(int spanCount, int position, int itemCount) {
    // Taking every span makes the card fill a whole row in a grid.
    return spanCount;
  }

  @Override
  public final int getViewType() {
    return 0;
  }

  @Override
  public final int getDefaultLayout() {
    // The view always comes from buildView, so any request for a layout resource fails.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }
}
