/*
 * Epoxy model that sets two button-visibility flags, one for a sell button and one for an add
 * button, plus a MyTicketsEpoxyTransformer.Listener on a MyTicketsBuzzfeedListHeaderButtonsView
 * built in code. Epoxy creates the view with buildView and pushes the values in through bind,
 * always in the order add flag, listener, sell flag; handlePostBind then calls the view's
 * onChanged. A diffing bind against a previous model of this class sends only changed values: the
 * flags by value and the listener by null-ness, matching equals and hashCode. unbind clears only
 * the listener.
 */
package com.galrotro.mytickets.legacy.view;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.galrotro.mytickets.legacy.MyTicketsEpoxyTransformer;

public class MyTicketsBuzzfeedListHeaderButtonsViewModel_ extends EpoxyModel<MyTicketsBuzzfeedListHeaderButtonsView> implements GeneratedModel<MyTicketsBuzzfeedListHeaderButtonsView>, MyTicketsBuzzfeedListHeaderButtonsViewModelBuilder {
  /**
   * Both flags start false, and bind passes them to the view even when they were never set.
   */
  public boolean shouldShowSellButton_Boolean = false;

  public boolean shouldShowAddButton_Boolean = false;

  /**
   * Compared only by null-ness in equals, hashCode and the diffing bind.
   */
  public MyTicketsEpoxyTransformer.Listener listener_Listener = null;

  public MyTicketsBuzzfeedListHeaderButtonsViewModel_() {
    super();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The full span count makes the header take a whole grid row.
    return totalSpanCount;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, MyTicketsBuzzfeedListHeaderButtonsView object,
      int position) {
  }

  @Override
  public void handlePostBind(MyTicketsBuzzfeedListHeaderButtonsView object, int position) {
    // No construction check runs first; onChanged is called on every post-bind.
    object.onChanged();
  }

  @Override
  public void bind(MyTicketsBuzzfeedListHeaderButtonsView view, EpoxyModel<?> previousModel) {
    // Without a comparable previous model, every setter runs in the same order as in the
    // single-argument bind.
    if (!(previousModel instanceof MyTicketsBuzzfeedListHeaderButtonsViewModel_)) {
      view.setShouldShowAddButton(shouldShowAddButton_Boolean);
      view.setListener(listener_Listener);
      view.setShouldShowSellButton(shouldShowSellButton_Boolean);
      return;
    }
    MyTicketsBuzzfeedListHeaderButtonsViewModel_ that = (MyTicketsBuzzfeedListHeaderButtonsViewModel_) previousModel;
    // Each value is sent only when it differs from the previous model's, still in add, listener,
    // sell order; a swap between two non-null listeners sends nothing.
    if (shouldShowAddButton_Boolean != that.shouldShowAddButton_Boolean) {
      view.setShouldShowAddButton(shouldShowAddButton_Boolean);
    }
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      view.setListener(listener_Listener);
    }
    if (shouldShowSellButton_Boolean != that.shouldShowSellButton_Boolean) {
      view.setShouldShowSellButton(shouldShowSellButton_Boolean);
    }
  }

  @Override
  public void bind(MyTicketsBuzzfeedListHeaderButtonsView view) {
    view.setShouldShowAddButton(shouldShowAddButton_Boolean);
    view.setListener(listener_Listener);
    view.setShouldShowSellButton(shouldShowSellButton_Boolean);
  }

  @Override
  public void unbind(MyTicketsBuzzfeedListHeaderButtonsView view) {
    // Only the listener is cleared; the flags stay on the view until the next bind overwrites
    // them.
    view.setListener(null);
  }

  @Override
  public MyTicketsBuzzfeedListHeaderButtonsViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedListHeaderButtonsViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedListHeaderButtonsViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  /** Sets the model id to the fixed key of the header buttons view. */
  public void assignDefaultId() {
    // Every instance gets this same string key, so the id cannot tell two header models apart.
    super.id("MyTicketsBuzzfeedListHeaderButtonsView");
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
  public MyTicketsBuzzfeedListHeaderButtonsView buildView(ViewGroup parent) {
    MyTicketsBuzzfeedListHeaderButtonsView v = new MyTicketsBuzzfeedListHeaderButtonsView(parent.getContext());
    // Full parent width, with the height wrapped to the content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, MyTicketsBuzzfeedListHeaderButtonsView view) {
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, MyTicketsBuzzfeedListHeaderButtonsView view) {
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MyTicketsBuzzfeedListHeaderButtonsViewModel_)) return false;
    if (!super.equals(o)) return false;
    MyTicketsBuzzfeedListHeaderButtonsViewModel_ that = (MyTicketsBuzzfeedListHeaderButtonsViewModel_) o;
    if (shouldShowSellButton_Boolean != that.shouldShowSellButton_Boolean) {
      return false;
    }
    if (shouldShowAddButton_Boolean != that.shouldShowAddButton_Boolean) {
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
    result = 31 * result + (shouldShowSellButton_Boolean ? 1 : 0);
    result = 31 * result + (shouldShowAddButton_Boolean ? 1 : 0);
    // Example with super.hashCode() of 0 and a listener set: sell on and add off gives 0, 1, 31,
    // 962, while sell off and add on gives 0, 0, 1, 32, so the order of the slots matters.
    result = 31 * result + (listener_Listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The base model's toString follows the closing brace.
    return "MyTicketsBuzzfeedListHeaderButtonsViewModel_{shouldShowSellButton_Boolean=" + shouldShowSellButton_Boolean
        + ", shouldShowAddButton_Boolean=" + shouldShowAddButton_Boolean
        + ", listener_Listener=" + listener_Listener
        + "}" + super.toString();
  }
}
