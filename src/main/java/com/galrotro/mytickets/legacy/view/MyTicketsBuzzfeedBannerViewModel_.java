/*
 * Epoxy model that creates a MyTicketsBuzzfeedBannerView in code and pushes one notice Data value
 * into it. Epoxy calls buildView to make the view, then one of the bind methods. When bind gets a
 * previous model of this same class, it calls setData only if the data differs, so an unchanged
 * row is not rebound. equals and hashCode cover the data plus the base model's state, which is
 * what Epoxy's diffing compares. The visibility, pre-bind, post-bind and unbind hooks do nothing.
 */
package com.galrotro.mytickets.legacy.view;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentNotice;

import java.util.BitSet;

public class MyTicketsBuzzfeedBannerViewModel_ extends EpoxyModel<MyTicketsBuzzfeedBannerView> implements GeneratedModel<MyTicketsBuzzfeedBannerView>, MyTicketsBuzzfeedBannerViewModelBuilder {
  /**
   * May be null: bind and equals treat two nulls as equal, and hashCode maps null to 0.
   */
  public MyTicketsBuzzfeedContentNotice.Data data_Data;
  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  @Override
  public final void bind(final MyTicketsBuzzfeedBannerView view, final EpoxyModel<?> previousModel) {
    // A null or different-class previous model gives nothing to compare, so the data is set
    // unconditionally.
    if (!(previousModel instanceof MyTicketsBuzzfeedBannerViewModel_)) {
      view.setData(this.data_Data);
      return;
    }

    MyTicketsBuzzfeedBannerViewModel_ that = (MyTicketsBuzzfeedBannerViewModel_) previousModel;
    // Null-safe change check, for example old null and new null leaves the view alone, while old
    // null and new non-null calls setData.
    if ((this.data_Data != null ? !this.data_Data.equals(that.data_Data) : that.data_Data != null)) {
      view.setData(this.data_Data);
    }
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
  public final void bind(MyTicketsBuzzfeedBannerView view) {
    view.setData(data_Data);
  }

  @Override
  public final View buildView(ViewGroup parent) {
    // The view is constructed directly rather than inflated, which is why getDefaultLayout has no
    // resource to return.
    View view = new MyTicketsBuzzfeedBannerView(parent.getContext());
    // Fills the parent's width and lets the banner's content decide its height.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof MyTicketsBuzzfeedBannerViewModel_)) {
      return false;
    }
    // The base EpoxyModel state, such as the id, must match before the data is compared.
    if (!super.equals(o)) {
      return false;
    }
    MyTicketsBuzzfeedBannerViewModel_ that = (MyTicketsBuzzfeedBannerViewModel_) o;
    if ((this.data_Data != null ? !this.data_Data.equals(that.data_Data) : that.data_Data != null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final int getSpanSize(int spanCount, int position, int itemCount) {
    // Returning the whole span count makes the banner take a full row in a grid.
    return spanCount;
  }

  @Override
  public final int getViewType() {
    return 0;
  }

  @Override
  public final void handlePostBind(final MyTicketsBuzzfeedBannerView view, final int position) {
  }

  @Override
  public final void handlePreBind(final EpoxyViewHolder holder, MyTicketsBuzzfeedBannerView view, int position) {
  }

  @Override
  public final int hashCode() {
    // The product may overflow and wrap, which is harmless for a hash; for example a base hash of
    // 1 with null data gives 28629151.
    int result = super.hashCode() * 28629151;
    return result + (data_Data != null ? data_Data.hashCode() : 0);
  }

  /**
   * Unlike the other id overloads, this one returns nothing, so it cannot be chained.
   */
  public final void id(String key) {
    super.id(key);
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, MyTicketsBuzzfeedBannerView view) {
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState, MyTicketsBuzzfeedBannerView view) {
  }

  @Override
  public final String toString() {
    // The base model's own description is appended after the closing brace.
    return "MyTicketsBuzzfeedBannerViewModel_{"
        + "data_Data=" + data_Data
        + "}"
        + super.toString();
  }

  @Override
  public final void unbind(MyTicketsBuzzfeedBannerView view) {
  }
}
