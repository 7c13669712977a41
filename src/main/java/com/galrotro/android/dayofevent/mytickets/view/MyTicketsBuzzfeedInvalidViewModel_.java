/*
 * Provides the Epoxy model for MyTicketsBuzzfeedInvalidView. buildView creates the view in code
 * instead of inflating a layout. The model carries no data: binding only clears the view's
 * listener, equality and hashing depend on the superclass alone, and every item spans the full
 * row. The pre-bind, post-bind, unbind and visibility callbacks are all no-ops.
 */
package com.galrotro.android.dayofevent.mytickets.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Generated file. Do not modify! */
public class MyTicketsBuzzfeedInvalidViewModel_ extends EpoxyModel implements GeneratedModel<MyTicketsBuzzfeedInvalidView>, MyTicketsBuzzfeedInvalidViewModelBuilder {

  @Override
  public final int getViewType() {
    // Returns 0 as the view type. The vertical header model in this package returns 0 as well.
    return 0;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MyTicketsBuzzfeedInvalidViewModel_)) return false;
    if (!super.equals(o)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    // Each zero term only multiplies the running value by 31. After the five terms the result is
    // super.hashCode() times 31^5 (28629151), wrapping on int overflow.
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    return result;
  }

  @Override
  public final String toString() {
    return "MyTicketsBuzzfeedInvalidViewModel_{" +
        "listener_Listener=" + null +
        "}" + super.toString();
  }

  @Override
  public final View buildView(ViewGroup parent) {
    View view = new MyTicketsBuzzfeedInvalidView(parent.getContext());
    // Width matches the parent and height wraps the content, so each item fills the row
    // horizontally.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  @LayoutRes
  public final int getDefaultLayout() {
    // Throws because buildView is the only way this model produces a view. Any code path that asks
    // for a layout resource fails here.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final void handlePreBind(EpoxyViewHolder holder, MyTicketsBuzzfeedInvalidView object, int position) {
  }

  @Override
  public final void handlePostBind(MyTicketsBuzzfeedInvalidView object, int position) {
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final EpoxyModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public final EpoxyModel id(@Nullable CharSequence key, @Nullable CharSequence[] otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public final void unbind(Object object) {

  }

  @Override
  public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes every span. With a grid of 3 spans, totalSpanCount 3 is returned and the item
    // fills the whole row.
    return totalSpanCount;
  }

  @Override
  public final void bind(Object object) {
    ((MyTicketsBuzzfeedInvalidView) object).setListener(null);
  }

  @Override
  public final void bind(Object object, EpoxyModel previousModel) {
    // When the previous model is of this same type, there are no attributes to compare and the
    // listener is left as it was. Any other previous model gets the same reset as a full bind.
    if (!(previousModel instanceof MyTicketsBuzzfeedInvalidViewModel_)) {
      ((MyTicketsBuzzfeedInvalidView) object).setListener(null);
    }
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState, Object object) {
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Object object) {
  }
}
