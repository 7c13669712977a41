/*
 * An Epoxy model that carries an Event, an optional display price and a listener, and applies them
 * to an EventListEventItemView built in code. Setters record each change in a bit set and call
 * onMutation before storing the value. A full bind always sets all values and hides the divider. A
 * bind against an earlier model of the same class updates only the values that differ, and
 * handlePostBind then calls onChanged on the view. Unbind removes the listener from the recycled
 * view.
 */
package com.galrotro.android.ui.views;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.VisibilityState;
import com.galrotro.domain.common.model.event.Event;

import java.math.BigDecimal;
import java.util.BitSet;

public class EventListEventItemViewModel_ extends EpoxyModel<EventListEventItemView>
    implements GeneratedModel<EventListEventItemView>, EventListEventItemViewModelBuilder {
  /**
   * One bit for each attribute assigned through its setter: 0 for event, 1 for displayPrice, 3 for
   * listener.
   */
  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);

  public Event event_Event;

  public BigDecimal displayPrice_BigDecimal;

  public EventListEventItemView.Listener listener_Listener;

  public EventListEventItemViewModel_ event(@NonNull Event event) {
    // @NonNull is not enforced at run time, so a null event is rejected here with an
    // IllegalArgumentException.
    if (event == null) {
      throw new IllegalArgumentException("event cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    // Called before the field changes, so the Epoxy base class can check the model is not being
    // altered after it was handed to the adapter.
    onMutation();
    this.event_Event = event;
    return this;
  }

  /**
   * No null check: a null price is stored, and a null and another null count as equal when models
   * are compared.
   */
  public EventListEventItemViewModel_ displayPrice(BigDecimal displayPrice) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.displayPrice_BigDecimal = displayPrice;
    return this;
  }

  public EventListEventItemViewModel_ listener(EventListEventItemView.Listener listener) {
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.listener_Listener = listener;
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EventListEventItemView object,
      final int position) {
  }

  @Override
  public void handlePostBind(final EventListEventItemView object, int position) {
    // Runs after every setter in bind, so the view receives onChanged only once all values are in
    // place.
    object.onChanged();
  }

  @Override
  public void bind(@NonNull EventListEventItemView object) {
    // The divider is hidden on every full bind; the diffing bind never changes it, since it cannot
    // differ between models of this class.
    object.setShowDivider(false);
    object.setDisplayPrice(displayPrice_BigDecimal);
    object.setListener(listener_Listener);
    // The event is set last, after price and listener are already on the view.
    object.setEvent(event_Event);
  }

  @Override
  public void bind(@NonNull final EventListEventItemView object,
      @NonNull EpoxyModel previousModel) {
    // A previous model of another class gives no usable state to compare, so every value is
    // applied as in a full bind.
    if (!(previousModel instanceof EventListEventItemViewModel_)) {
      object.setShowDivider(false);
      object.setDisplayPrice(displayPrice_BigDecimal);
      object.setListener(listener_Listener);
      object.setEvent(event_Event);
      return;
    }
    EventListEventItemViewModel_ that = (EventListEventItemViewModel_) previousModel;
    // Uses null-safe BigDecimal.equals, which also compares scale: 10.0 and 10.00 differ, so the
    // price is set again.
    if ((displayPrice_BigDecimal != null ? !displayPrice_BigDecimal.equals(that.displayPrice_BigDecimal) : that.displayPrice_BigDecimal != null)) {
      object.setDisplayPrice(displayPrice_BigDecimal);
    }
    // Listeners are compared only by whether they are null, so swapping one non-null listener for
    // another does not reach the view here.
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      object.setListener(listener_Listener);
    }
    // Event.equals decides whether the event is set again.
    if ((event_Event != null ? !event_Event.equals(that.event_Event) : that.event_Event != null)) {
      object.setEvent(event_Event);
    }
  }

  @Override
  public EventListEventItemView buildView(@NonNull ViewGroup parent) {
    EventListEventItemView view =
        new EventListEventItemView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void unbind(@NonNull EventListEventItemView object) {
    // Clears the callback so a recycled view does not keep calling into this model's listener.
    object.setListener(null);
  }

  @Override
  public void onVisibilityStateChanged(@VisibilityState.Visibility int visibilityState,
      @NonNull EventListEventItemView object) {
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleTop, int visibleBottom, @NonNull EventListEventItemView object) {
  }

  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public EventListEventItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EventListEventItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventListEventItemViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  /**
   * Keys the model by a string id, so items with equal ids are treated as the same item across
   * builds.
   */
  public void idEventItem(String id) {
    super.id(id);
  }

  @Override
  public String toString() {
    // The divider shows as a constant false because no field holds it.
    return "EventListEventItemViewModel_{" +
        "event_Event=" + event_Event +
        ", displayPrice_BigDecimal=" + displayPrice_BigDecimal +
        ", showDivider_Boolean=false" +
        ", listener_Listener=" + listener_Listener +
        "}" + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof EventListEventItemViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EventListEventItemViewModel_ that = (EventListEventItemViewModel_) o;
    // Equality uses the same rules as the diffing bind: null-safe equals for event and price, and
    // only the nullness of the listener.
    if ((event_Event != null ? !event_Event.equals(that.event_Event) : that.event_Event != null)) {
      return false;
    }
    if ((displayPrice_BigDecimal != null ? !displayPrice_BigDecimal.equals(that.displayPrice_BigDecimal) : that.displayPrice_BigDecimal != null)) {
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
    result = 28629151 * result + (event_Event != null ? event_Event.hashCode() : 0);
    result = 31 * result + (displayPrice_BigDecimal != null ? displayPrice_BigDecimal.hashCode() : 0);
    // 961 is 31 squared, and a listener adds just 1 or 0; with hashes h, e and p the result is
    // ((28629151*h + e)*31 + p)*961 + 1 when a listener is set.
    result = 961 * result + (listener_Listener != null ? 1 : 0);
    return result;
  }
}
