/*
 * An Epoxy model that shows an explicit acknowledgement on a
 * CheckoutAcknowledgementsExplicitModelView built in code rather than from a layout. Setters
 * record the data and change listener, calling onMutation first; bind pushes both onto the view,
 * while the two-argument bind pushes only what differs from the previous model. handlePostBind
 * then renders the rich text as markdown and syncs the checkbox with the acknowledged flag. equals
 * and hashCode compare data by value but the listener only by whether one is set, and the diff
 * bind follows the same rule.
 */
package com.galrotro.legacy.checkout.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement;
import com.galrotro.legacy.checkout.view.databinding.ViewCheckoutExplicitAcknowledgementBinding;

import java.util.BitSet;

public class CheckoutAcknowledgementsExplicitModelViewModel_ extends EpoxyModel<CheckoutAcknowledgementsExplicitModelView> implements GeneratedModel<CheckoutAcknowledgementsExplicitModelView>, CheckoutAcknowledgementsExplicitModelViewModelBuilder {
  /**
   * Holds two bits, but only bit 0 is ever set, by data(); listener() sets no bit.
   */
  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
  public Acknowledgement.Explicit data_Explicit;
  public CheckoutAcknowledgementsExplicitModelView.OnChangeListener listener_OnChangeListener = null;

  /**
   * onMutation runs before the assignment, as Epoxy expects for every property change on a model.
   */
  public CheckoutAcknowledgementsExplicitModelViewModel_ data(Acknowledgement.Explicit data) {
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.data_Explicit = data;
    return this;
  }

  public CheckoutAcknowledgementsExplicitModelViewModel_ listener(CheckoutAcknowledgementsExplicitModelView.OnChangeListener listener) {
    onMutation();
    this.listener_OnChangeListener = listener;
    return this;
  }

  @Override
  public void bind(CheckoutAcknowledgementsExplicitModelView view) {
    view.setData(data_Explicit);
    view.setListener(listener_OnChangeListener);
  }

  @Override
  public void bind(CheckoutAcknowledgementsExplicitModelView view, EpoxyModel<?> previousModel) {
    // A null or differently typed previous model gives no basis for diffing, so everything is
    // rebound.
    if (!(previousModel instanceof CheckoutAcknowledgementsExplicitModelViewModel_)) {
      bind(view);
      return;
    }

    CheckoutAcknowledgementsExplicitModelViewModel_ that = (CheckoutAcknowledgementsExplicitModelViewModel_) previousModel;
    // Null-safe comparison: null against null is unchanged, while null against a value, or two
    // unequal values, triggers setData.
    if ((data_Explicit == null ? that.data_Explicit != null : !data_Explicit.equals(that.data_Explicit))) {
      view.setData(data_Explicit);
    }
    // Only a change between set and unset reaches the view; replacing one non-null listener with
    // another does not call setListener here.
    if ((listener_OnChangeListener == null) != (that.listener_OnChangeListener == null)) {
      view.setListener(listener_OnChangeListener);
    }
  }

  @Override
  public void unbind(CheckoutAcknowledgementsExplicitModelView view) {
    // Only the listener is cleared on unbind; the data stays on the view until the next bind
    // replaces it.
    view.setListener(null);
  }

  @Override
  public int getDefaultLayout() {
    // The view comes from buildView, so there is no layout resource to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      CheckoutAcknowledgementsExplicitModelView object, final int position) {
    CheckoutAcknowledgementsExplicitModelView cycleview = object;
  }

  @Override
  public void handlePostBind(CheckoutAcknowledgementsExplicitModelView cycleview, final int position) {
    // Runs after bind, so it reads the data back from the view via getData rather than from this
    // model's field.
    ViewCheckoutExplicitAcknowledgementBinding binding = cycleview.binding;
    binding.text.setMarkdown(cycleview.getData().getRichText());
    CompoundButton checkbox = binding.checkbox;
    // Detach the listener while restoring the checked state so it isn't reported as a user change
    checkbox.setOnCheckedChangeListener(null);
    checkbox.setChecked(cycleview.getData().isAcknowledged());
    // The lambda captures this view, replacing any listener left on the checkbox by an earlier
    // bind of a recycled view.
    checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> cycleview.onCheckedChanged(isChecked));
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CheckoutAcknowledgementsExplicitModelView object) {
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      CheckoutAcknowledgementsExplicitModelView object) {
  }

  @Override
  public CheckoutAcknowledgementsExplicitModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CheckoutAcknowledgementsExplicitModelViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * Resolves to the CharSequence overload of the superclass, returning this type.
   */
  public CheckoutAcknowledgementsExplicitModelViewModel_ id(String key) {
    super.id(key);
    return this;
  }

  @Override
  public CheckoutAcknowledgementsExplicitModelViewModel_ id(CharSequence key,
      CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  /**
   * super.equals handles the base model state; after it, data is compared with equals and the
   * listener only by presence, so two models with different non-null listeners are equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof CheckoutAcknowledgementsExplicitModelViewModel_)) return false;
    if (!super.equals(o)) return false;
    CheckoutAcknowledgementsExplicitModelViewModel_ that = (CheckoutAcknowledgementsExplicitModelViewModel_) o;
    if (data_Explicit == null ? that.data_Explicit != null : !data_Explicit.equals(that.data_Explicit)) {
      return false;
    }
    if ((listener_OnChangeListener == null) != (that.listener_OnChangeListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Four unset model listener slots, each contributing 0
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    // For example, with data null and a listener set, a base hash h becomes h·31⁵ after the data
    // step and h·31⁶ + 1 after the listener step.
    result = 31 * result + (data_Explicit != null ? data_Explicit.hashCode() : 0);
    // The listener adds only 1 or 0, matching equals, which compares it by presence alone.
    result = 31 * result + (listener_OnChangeListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CheckoutAcknowledgementsExplicitModelViewModel_{" +
        "data_Explicit=" + data_Explicit +
        ", listener_OnChangeListener=" + listener_OnChangeListener +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int spanCount, int position, int totalSpanCount) {
    // Returning the full span count makes the row take the whole width in a grid layout.
    return spanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public View buildView(ViewGroup parent) {
    // The view takes the parent's context; MarginLayoutParams give full width and content height
    // while leaving room for margins.
    CheckoutAcknowledgementsExplicitModelView view = new CheckoutAcknowledgementsExplicitModelView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }
}
