/*
 * Epoxy model for the add-payment-method row. It builds an AddPaymentMethodView in code, carries
 * one optional listener and pushes it to the view on bind. handlePostBind wires the view's button
 * to call whatever listener the view holds at click time, and unbind clears that listener.
 * Equality, hashing and partial rebinding track only whether a listener is set, not which one.
 */
package com.galrotro.android.payment.application.selection.epoxy;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class AddPaymentMethodViewModel_ extends EpoxyModel<AddPaymentMethodView>
    implements GeneratedModel<AddPaymentMethodView>, AddPaymentMethodViewModelBuilder {
  @Nullable
  public AddPaymentMethodView.Listener listener_Listener = null;

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final AddPaymentMethodView object,
      final int position) {
  }

  @Override
  public void handlePostBind(final AddPaymentMethodView object, int position) {
    // The click handler reads the view's listener on each click, so a later setListener takes
    // effect without rewiring the button. While the view holds no listener, a click does nothing.
    object.getBinding().addPaymentMethodButton.setOnClickListener(v -> {
      AddPaymentMethodView.Listener listener = object.getListener();
      if (listener != null) {
        listener.onAddPaymentMethodClicked();
      }
    });
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, AddPaymentMethodView object) {
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, AddPaymentMethodView object) {
  }

  @Override
  public AddPaymentMethodViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AddPaymentMethodViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AddPaymentMethodViewModel_ id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  public AddPaymentMethodViewModel_ listener(@Nullable AddPaymentMethodView.Listener listener) {
    // onMutation runs before the change so Epoxy can refuse edits to a model it already holds.
    onMutation();
    this.listener_Listener = listener;
    return this;
  }

  @Nullable
  public AddPaymentMethodView.Listener listener() {
    return listener_Listener;
  }

  /**
   * Fixes this model's id to 3.
   */
  public void id$12() {
    super.id(3L);
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Returning spanCount makes the row take the full width of a grid.
    return spanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public void bind(AddPaymentMethodView object) {
    object.setListener(listener_Listener);
  }

  @Override
  public View buildView(ViewGroup parent) {
    // The view is created in code at full width and wrap-content height; no layout resource is
    // involved, which is why getDefaultLayout throws.
    AddPaymentMethodView view = new AddPaymentMethodView(parent.getContext()) ;
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void bind(AddPaymentMethodView object, EpoxyModel<?> previouslyBoundModel) {
    if (!(previouslyBoundModel instanceof AddPaymentMethodViewModel_)) {
      object.setListener(listener_Listener);
      return;
    }
    AddPaymentMethodViewModel_ that = (AddPaymentMethodViewModel_) previouslyBoundModel;
    // Only a change between null and non-null resets the listener. Replacing one non-null listener
    // with another leaves the earlier one on the view.
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      object.setListener(listener_Listener);
    }
  }

  @Override
  public void unbind(AddPaymentMethodView object) {
    object.setListener(null);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof AddPaymentMethodViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AddPaymentMethodViewModel_ that = (AddPaymentMethodViewModel_) o;
    // Listeners count only by nullness, so two models with different non-null listeners are equal.
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // With super hash h, the result is h*31^5 plus 1 if a listener is set, else 0; int overflow
    // wraps silently.
    int result = super.hashCode();
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result;
    result = result + (listener_Listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AddPaymentMethodViewModel_{"
        + "listener_Listener=" + listener_Listener
        + "}"
        + super.toString();
  }

  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }
}
