/*
 * Epoxy model for a MyTicketsBuzzfeedEventTicketsPointerFeaturedView built in code, carrying an
 * event-tickets pointer and an optional listener. Epoxy builds the view and binds the data and
 * listener. It then calls handlePostBind, which requires that the view's constructor ran initPriv
 * and copies the pointer's inner data into the large card background and text views of the view's
 * binding. Only whether the listener is null counts: equals, hashCode and the diffing bind ignore
 * which listener it is. unbind clears the listener from the view.
 */
package com.galrotro.mytickets.legacy.view;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentEventTicketsPointer;
import com.galrotro.android.dayofevent.mytickets.databinding.SgeTicketsEventTicketsPointerFeaturedViewBinding;
import com.galrotro.mytickets.legacy.MyTicketsEpoxyTransformer;

import java.util.BitSet;

public class MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_ extends EpoxyModel<MyTicketsBuzzfeedEventTicketsPointerFeaturedView> implements GeneratedModel<MyTicketsBuzzfeedEventTicketsPointerFeaturedView>, MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModelBuilder {
  /**
   * Compared with equals() for diffing, equality and hashing; null matches only null.
   */
  public MyTicketsBuzzfeedContentEventTicketsPointer data_MyTicketsBuzzfeedContentEventTicketsPointer;
  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
  /**
   * Defaults to null; only its presence, not its identity, takes part in equals and hashCode.
   */
  public MyTicketsEpoxyTransformer.Listener listener_Listener = null;

  @Override
  public final void bind(final MyTicketsBuzzfeedEventTicketsPointerFeaturedView view, final EpoxyModel<?> previousModel) {
    // With no same-class previous model to compare against, both properties are set
    // unconditionally.
    if (!(previousModel instanceof MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_)) {
      view.setData(this.data_MyTicketsBuzzfeedContentEventTicketsPointer);
      view.setListener(this.listener_Listener);
      return;
    }

    MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_ that = (MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_) previousModel;
    // Data is rebound only on a real change, so two pointers equal by equals() skip setData.
    if ((this.data_MyTicketsBuzzfeedContentEventTicketsPointer != null ? !this.data_MyTicketsBuzzfeedContentEventTicketsPointer.equals(that.data_MyTicketsBuzzfeedContentEventTicketsPointer) : that.data_MyTicketsBuzzfeedContentEventTicketsPointer != null)) {
      view.setData(this.data_MyTicketsBuzzfeedContentEventTicketsPointer);
    }
    MyTicketsEpoxyTransformer.Listener listenerV2 = this.listener_Listener;
    // The listener is reset only when it switches between null and non-null; replacing one
    // non-null listener with another leaves the view holding the earlier one.
    if ((listenerV2 == null) != (that.listener_Listener == null)) {
      view.setListener(this.listener_Listener);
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
  public final void bind(MyTicketsBuzzfeedEventTicketsPointerFeaturedView view) {
    view.setData(this.data_MyTicketsBuzzfeedContentEventTicketsPointer);
    // Full bind always pushes both properties, the listener even when it is null.
    view.setListener(this.listener_Listener);
  }

  @Override
  public final View buildView(ViewGroup parent) {
    View view = new MyTicketsBuzzfeedEventTicketsPointerFeaturedView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public final boolean equals(Object o) {
    // An inverted identity check: the same instance falls through to true, and otherwise the type,
    // base fields, data and listener presence must all match.
    if (o != this) {
      if (o instanceof MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_ && super.equals(o)) {
        MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_ that = (MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_) o;
        if ((this.data_MyTicketsBuzzfeedContentEventTicketsPointer != null ? this.data_MyTicketsBuzzfeedContentEventTicketsPointer.equals(that.data_MyTicketsBuzzfeedContentEventTicketsPointer) : that.data_MyTicketsBuzzfeedContentEventTicketsPointer == null)
            && (listener_Listener == null) == (that.listener_Listener == null)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final int getDefaultLayout() {
    // The view comes from buildView, so there is no layout resource to report and calling this
    // throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final int getSpanSize(int spanCount, int position, int itemCount) {
    // Spanning every column makes the featured card take a full grid row.
    return spanCount;
  }

  @Override
  public final int getViewType() {
    return 0;
  }

  @Override
  public final void handlePostBind(final MyTicketsBuzzfeedEventTicketsPointerFeaturedView view, final int position) {
    // Fails fast when the view's constructor did not run initPriv, before the binding is touched.
    if (!(view.initPrivCalled)) {
      throw new IllegalStateException("initPriv() must be called from the constructor");
    }

    // Push the bound card data into the large card views.
    final SgeTicketsEventTicketsPointerFeaturedViewBinding binding = view.getBinding();
    // Both large card views receive the same inner data object, read back from the view rather
    // than from this model's field.
    binding.largeCardBackgroundView.setData(view.getData().getData());
    binding.largeCardTextView.setData(view.getData().getData());
  }

  @Override
  public final void handlePreBind(EpoxyViewHolder holder, MyTicketsBuzzfeedEventTicketsPointerFeaturedView view, int position) {
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode() * 28629151;
    // The listener adds 1 or 0 to match equals; for example a base hash of 0, null data and a set
    // listener give (0 + 0) * 31 + 1 = 1.
    return (result + (data_MyTicketsBuzzfeedContentEventTicketsPointer != null ? data_MyTicketsBuzzfeedContentEventTicketsPointer.hashCode() : 0)) * 31
        + (listener_Listener != null ? 1 : 0);
  }

  /**
   * Returns nothing, so unlike the other id overloads it cannot be chained.
   */
  public final void id(String key) {
    super.id(key);
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth,
      MyTicketsBuzzfeedEventTicketsPointerFeaturedView view) {
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState,
      MyTicketsBuzzfeedEventTicketsPointerFeaturedView view) {
  }

  @Override
  public final String toString() {
    // The listener is printed as its own toString, though only its presence affects equality.
    return "MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_{"
        + "data_MyTicketsBuzzfeedContentEventTicketsPointer=" + data_MyTicketsBuzzfeedContentEventTicketsPointer
        + ", listener_Listener=" + listener_Listener
        + "}"
        + super.toString();
  }

  @Override
  public final void unbind(MyTicketsBuzzfeedEventTicketsPointerFeaturedView view) {
    // Clears the listener so a recycled view no longer holds this model's reference.
    view.setListener(null);
  }
}
