/*
 * Epoxy model that builds an EventTicketsCardRecyclerView in code and pushes a list of items, a
 * theme, a keyline flag and a Function1 listener onto it. A full bind sets all four values. A bind
 * against a previous model of this class sets only the values that changed, and every bind ends
 * with onChanged() on the view. Equality and hashing use the same four values, counting the
 * listener only by whether it is set, and Epoxy's diffing relies on these to decide whether to
 * rebind.
 */
package com.galrotro.eventtickets.view.legacy;

import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.galrotro.android.dayofevent.ui.view.shared.ViewTheme;

import java.util.BitSet;
import java.util.List;

import kotlin.jvm.functions.Function1;

public class EventTicketsCardRecyclerViewModel_ extends EpoxyModel<EventTicketsCardRecyclerView> implements GeneratedModel<EventTicketsCardRecyclerView>, EventTicketsCardRecyclerViewModelBuilder {
  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);

  public List itemsToShow_List;

  public ViewTheme viewTheme_ViewTheme;

  /**
   * The model starts with no keyline and a null listener.
   */
  public boolean drawKeyline_Boolean = false;

  public Function1 listener_Function1 = null;

  @Override
  public final int getDefaultLayout() {
    // buildView() is the only way this model creates its view, so asking for a layout resource
    // throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final View buildView(ViewGroup parent) {
    View view = new EventTicketsCardRecyclerView(parent.getContext());
    // Full width, height wrapped to content, with margin-capable params.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public final void bind(EventTicketsCardRecyclerView object) {
    object.setItemsToShow(itemsToShow_List);
    object.setDrawKeyline(drawKeyline_Boolean);
    object.setListener(listener_Function1);
    object.setViewTheme(viewTheme_ViewTheme);
  }

  @Override
  public final void bind(final EventTicketsCardRecyclerView object, final EpoxyModel<?> previouslyBoundModel) {
    // A previous model of another class gives nothing to diff against, so all four setters run.
    if (!(previouslyBoundModel instanceof EventTicketsCardRecyclerViewModel_)) {
      object.setItemsToShow(itemsToShow_List);
      object.setDrawKeyline(drawKeyline_Boolean);
      object.setListener(listener_Function1);
      object.setViewTheme(viewTheme_ViewTheme);
      return;
    }
    EventTicketsCardRecyclerViewModel_ that = (EventTicketsCardRecyclerViewModel_) previouslyBoundModel;
    // Calls the setter only when the values differ, treating two nulls as equal. For example, a
    // non-null list replaced by null still calls setItemsToShow(null).
    if ((itemsToShow_List != null && !itemsToShow_List.equals(that.itemsToShow_List)) || (itemsToShow_List == null && that.itemsToShow_List != null)) {
      object.setItemsToShow(itemsToShow_List);
    }
    if (drawKeyline_Boolean != that.drawKeyline_Boolean) {
      object.setDrawKeyline(drawKeyline_Boolean);
    }
    // Only a change in presence counts, so replacing one non-null listener with another skips
    // setListener and the view keeps the earlier function.
    if ((listener_Function1 == null) != (that.listener_Function1 == null)) {
      object.setListener(listener_Function1);
    }
    if ((viewTheme_ViewTheme != null && !viewTheme_ViewTheme.equals(that.viewTheme_ViewTheme)) || (viewTheme_ViewTheme == null && that.viewTheme_ViewTheme != null)) {
      object.setViewTheme(viewTheme_ViewTheme);
    }
  }

  /**
   * Runs after every bind, whether full or diffed, so onChanged sees the final values.
   */
  @Override
  public final void handlePostBind(final EventTicketsCardRecyclerView object, final int position) {
    {
      object.onChanged();
    }
  }

  /**
   * Sets this model's id to the pick up details key.
   */
  public final void idPickUpDetails() {
    super.id("pick_up_details");
  }

  @Override
  public final void handlePreBind(final EpoxyViewHolder holder, final EventTicketsCardRecyclerView object, final int position) {
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final EventTicketsCardRecyclerView object) {
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState, final EventTicketsCardRecyclerView object) {
  }

  @Override
  public final void unbind(EventTicketsCardRecyclerView object) {
    // Only the listener is cleared; the items, theme and keyline stay on the view until the next
    // bind.
    object.setListener(null);
  }

  /**
   * The id overloads only delegate to the superclass and return this for chaining.
   */
  @Override
  public final EpoxyModel<EventTicketsCardRecyclerView> id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public final EpoxyModel<EventTicketsCardRecyclerView> id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public final EpoxyModel<EventTicketsCardRecyclerView> id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof EventTicketsCardRecyclerViewModel_)) return false;
    if (!super.equals(o)) return false;
    EventTicketsCardRecyclerViewModel_ that = (EventTicketsCardRecyclerViewModel_) o;
    // Uses the same null-safe rules as the diffed bind, so two models that differ only in which
    // listener they hold compare equal.
    if (itemsToShow_List != null ? !itemsToShow_List.equals(that.itemsToShow_List) : that.itemsToShow_List != null) return false;
    if (viewTheme_ViewTheme != null ? !viewTheme_ViewTheme.equals(that.viewTheme_ViewTheme) : that.viewTheme_ViewTheme != null) return false;
    if (drawKeyline_Boolean != that.drawKeyline_Boolean) return false;
    if ((listener_Function1 == null) != (that.listener_Function1 == null)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // Four leading slots always contribute 0.
    int result = super.hashCode() * 31 * 31 * 31 * 31;
    result = 31 * result + (itemsToShow_List != null ? itemsToShow_List.hashCode() : 0);
    result = 31 * result + (viewTheme_ViewTheme != null ? viewTheme_ViewTheme.hashCode() : 0);
    result = 31 * result + (drawKeyline_Boolean ? 1 : 0);
    result = 31 * result + (listener_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    // The listener is left out of the text.
    return "EventTicketsCardRecyclerViewModel_{" +
        "itemsToShow_List=" + itemsToShow_List +
        ", viewTheme_ViewTheme=" + viewTheme_ViewTheme +
        ", drawKeyline_Boolean=" + drawKeyline_Boolean +
        "}" + super.toString();
  }

  @Override
  public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The item always fills the whole row; with 3 spans, for example, it takes all 3.
    return totalSpanCount;
  }

  @Override
  public final int getViewType() {
    // Returns 0 for every instance, regardless of its data.
    return 0;
  }
}
