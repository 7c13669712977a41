/*
 * Epoxy model that carries one MyTicketsBuzzfeedContentEventTicketsPointer and one
 * MyTicketsEpoxyTransformer.Listener into a
 * MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView built in code. Epoxy creates the
 * view with buildView and pushes both values in through bind. handlePostBind then checks the
 * view's initPriv flag and has it refresh through onChangedInternal. Given a previous model of
 * this class, bind sends only what differs, by the same rules as equals: the data by equals, the
 * listener only by null-ness. unbind clears the listener but leaves the data.
 */
package com.galrotro.mytickets.legacy.view;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentEventTicketsPointer;
import com.galrotro.mytickets.legacy.MyTicketsEpoxyTransformer;

import java.util.BitSet;

public class MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModel_ extends EpoxyModel<MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView> implements GeneratedModel<MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView>, MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModelBuilder {
  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  /**
   * The data may be null; equals, hashCode and the diffing bind all treat two nulls as equal.
   */
  public MyTicketsBuzzfeedContentEventTicketsPointer data_MyTicketsBuzzfeedContentEventTicketsPointer;

  /**
   * Only whether this is null counts in equals, hashCode and the diffing bind, so two different
   * non-null listeners compare as equal.
   */
  public MyTicketsEpoxyTransformer.Listener listener_Listener = null;

  public MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModel_() {
    super();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full span count makes this item take a whole row when the list is laid out as
    // a grid.
    return totalSpanCount;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder,
      MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView object, int position) {
  }

  @Override
  public void handlePostBind(MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView object, int position) {
    // Stops with an exception when the view reports that initPriv was not run, so
    // onChangedInternal never runs on a view that skipped that setup.
    if (!object.initPrivCalled) {
      throw new IllegalStateException("initPriv() must be called from the constructor");
    }
    object.onChangedInternal();
  }

  @Override
  public void bind(MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView view, EpoxyModel<?> previousModel) {
    // With no earlier model of this class to compare against, both setters run, exactly as in the
    // single-argument bind.
    if (!(previousModel instanceof MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModel_)) {
      view.setData(data_MyTicketsBuzzfeedContentEventTicketsPointer);
      view.setListener(listener_Listener);
      return;
    }
    MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModel_ that = (MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModel_) previousModel;
    // Null-safe check: setData runs when exactly one side is null, or when both are non-null and
    // not equal.
    if ((data_MyTicketsBuzzfeedContentEventTicketsPointer != null ? !data_MyTicketsBuzzfeedContentEventTicketsPointer.equals(that.data_MyTicketsBuzzfeedContentEventTicketsPointer) : that.data_MyTicketsBuzzfeedContentEventTicketsPointer != null)) {
      view.setData(data_MyTicketsBuzzfeedContentEventTicketsPointer);
    }
    // Only a change between null and non-null calls setListener; replacing one non-null listener
    // with another leaves the view's listener unchanged.
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      view.setListener(listener_Listener);
    }
  }

  @Override
  public void bind(MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView view) {
    view.setData(data_MyTicketsBuzzfeedContentEventTicketsPointer);
    view.setListener(listener_Listener);
  }

  @Override
  public void unbind(MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView view) {
    // Dropping the listener stops a recycled view from calling this model's listener; the data
    // stays and is overwritten by the next bind.
    view.setListener(null);
  }

  @Override
  public MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModel_ id(CharSequence key,
      CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  /** Sets the model id from a string key without returning the model. */
  public void assignId(String key) {
    super.id(key);
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView buildView(
      ViewGroup parent) {
    MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView v = new MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView view) {
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth,
      MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView view) {
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModel_)) return false;
    // The base model's own state must match before this class's two fields are compared.
    if (!super.equals(o)) return false;
    MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModel_ that = (MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModel_) o;
    if ((data_MyTicketsBuzzfeedContentEventTicketsPointer != null ? !data_MyTicketsBuzzfeedContentEventTicketsPointer.equals(that.data_MyTicketsBuzzfeedContentEventTicketsPointer) : that.data_MyTicketsBuzzfeedContentEventTicketsPointer != null)) {
      return false;
    }
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Four always-empty slots of the generated hash layout
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    result = 31 * result + (data_MyTicketsBuzzfeedContentEventTicketsPointer != null ? data_MyTicketsBuzzfeedContentEventTicketsPointer.hashCode() : 0);
    // Example: with super.hashCode() of 1, null data and a listener set, result goes 923521 after
    // the four empty slots, 28629151 after the data slot, then 887503682.
    result = 31 * result + (listener_Listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // super.toString() is appended after the closing brace, so the base model's fields follow this
    // class's two values.
    return "MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModel_{data_MyTicketsBuzzfeedContentEventTicketsPointer=" + data_MyTicketsBuzzfeedContentEventTicketsPointer
        + ", listener_Listener=" + listener_Listener
        + "}" + super.toString();
  }
}
