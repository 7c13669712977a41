/*
 * Epoxy model that carries an eligible return policy and a Function1 listener for a
 * SwapsCalloutView, building the view in code with full-width, wrap-content layout params. bind
 * pushes both values to the view; the diffing bind compares against the previous model and sets
 * only what changed, while unbind clears just the listener. handlePostBind reads the policy back
 * from the view and writes its summary title and body into the binding's text views. equals and
 * hashCode cover the policy by value but the listener only by whether it is null.
 */
package com.galrotro.android.event.ga.view;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.galrotro.domain.common.model.listings.ReturnPolicy;
import com.galrotro.event.view.databinding.ViewListingsSwapsCalloutBinding;

import kotlin.jvm.functions.Function1;

/**
 * Implementing GeneratedModel gives Epoxy the handlePreBind and handlePostBind hooks around
 * binding, and the builder interface lets the model be used where that builder type is expected.
 */
public class SwapsCalloutViewModel_ extends EpoxyModel<SwapsCalloutView> implements GeneratedModel<SwapsCalloutView>, SwapsCalloutViewModelBuilder {
  /**
   * Policy pushed to the view on bind; compared with equals, so two models holding equal policies
   * count as the same content.
   */
  public ReturnPolicy.Eligible returnPolicy_Eligible;

  /**
   * Raw Function1 listener; only whether it is null takes part in equals, hashCode and the diffing
   * bind.
   */
  public Function1 listener_Function1;

  /**
   * Both fields start null, and bind passes them to the view as they are, with no null check in
   * this class.
   */
  public SwapsCalloutViewModel_() {
    super();
    this.returnPolicy_Eligible = null;
    this.listener_Function1 = null;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SwapsCalloutView object,
      final int position) {
    // Do nothing
  }

  /**
   * Runs after bind and reads the policy back from the view, not from this model's field; a null
   * there fails with IllegalArgumentException, otherwise the summary title and body go into
   * policyTitle and policyBody.
   */
  @Override
  public void handlePostBind(final SwapsCalloutView object, int position) {
    ReturnPolicy.Eligible returnPolicy = object.getReturnPolicy();
    if (returnPolicy == null) {
      throw new IllegalArgumentException("Return policy must not be null");
    }
    ViewListingsSwapsCalloutBinding binding = object.getBinding();
    binding.policyTitle.setText(returnPolicy.getSummaryDisplayTitle());
    binding.policyBody.setText(returnPolicy.getSummaryDisplayBody());
  }

  /**
   * Full bind used without a previous model: both values are set every time, even when null.
   */
  @Override
  public void bind(final SwapsCalloutView object) {
    object.setReturnPolicy(returnPolicy_Eligible);
    object.setListener(listener_Function1);
  }

  /**
   * Diffing bind: a previous model of another type gets the full set of values; otherwise each
   * value is pushed only when it differs from the previous model's.
   */
  @Override
  public void bind(final SwapsCalloutView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof SwapsCalloutViewModel_)) {
      object.setReturnPolicy(returnPolicy_Eligible);
      object.setListener(listener_Function1);
      return;
    }
    SwapsCalloutViewModel_ that = (SwapsCalloutViewModel_) previousModel;
    // Null-safe check: the policy is set when exactly one side is null or both are non-null and
    // unequal; equal policies, or both null, skip the call.
    if ((returnPolicy_Eligible != null ? !returnPolicy_Eligible.equals(that.returnPolicy_Eligible) : that.returnPolicy_Eligible != null)) {
      object.setReturnPolicy(returnPolicy_Eligible);
    }
    // Only a change between null and non-null triggers setListener; e.g. previous listener A and
    // new listener B, both non-null, make no call, so the view keeps whatever listener it already
    // has.
    if (((listener_Function1 == null) != (that.listener_Function1 == null))) {
      object.setListener(listener_Function1);
    }
  }

  /**
   * Clears only the listener; the return policy stays on the view until the next bind.
   */
  @Override
  public void unbind(SwapsCalloutView object) {
    object.setListener(null);
  }

  /**
   * Creates the view in code from the parent's context, with margin layout params whose width
   * matches the parent and height wraps the content.
   */
  @Override
  public View buildView(ViewGroup parent) {
    SwapsCalloutView _view = new SwapsCalloutView(parent.getContext());
    _view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return _view;
  }

  /**
   * Claims the full span count so the callout fills a whole grid row; e.g. with 3 spans it returns
   * 3.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  /**
   * Returns a fixed view type of 0 for every instance instead of one derived from a layout, which
   * getDefaultLayout here refuses to supply.
   */
  @Override
  public int getViewType() {
    return 0;
  }

  /**
   * Identity wins first; then the type and EpoxyModel's own equals must match before the two
   * fields are compared.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SwapsCalloutViewModel_)) {
      return false;
    }
    // super.equals covers base model state such as the id.
    if (!super.equals(o)) {
      return false;
    }
    SwapsCalloutViewModel_ that = (SwapsCalloutViewModel_) o;
    if ((returnPolicy_Eligible != null ? !returnPolicy_Eligible.equals(that.returnPolicy_Eligible) : that.returnPolicy_Eligible != null)) {
      return false;
    }
    // Listeners are compared only by presence, matching hashCode, so models that differ only in
    // which non-null listener they hold are equal.
    if (((listener_Function1 == null) != (that.listener_Function1 == null))) {
      return false;
    }
    return true;
  }

  /**
   * Folds the base hash with multipliers of 31; the listener adds 1 or 0 by presence, which keeps
   * hashCode consistent with equals.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Empty terms for four unused model listener slots
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    // Equal policies give equal hash terms, matching the equals check on this field.
    result = 31 * result + (returnPolicy_Eligible != null ? returnPolicy_Eligible.hashCode() : 0);
    result = 31 * result + (listener_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the policy appears in the text; the listener is left out, and the base model's string
    // follows the closing brace.
    return "SwapsCalloutViewModel_{"
        + "returnPolicy_Eligible=" + returnPolicy_Eligible
        + "}"
        + super.toString();
  }

  /**
   * Views come only from buildView, so there is no layout resource to return and every call
   * throws.
   */
  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Each id overload calls the base id and returns this model typed as SwapsCalloutViewModel_, so
   * chained calls keep this type.
   */
  @Override
  public SwapsCalloutViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SwapsCalloutViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SwapsCalloutViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  /**
   * Visibility callbacks are accepted and ignored.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SwapsCalloutView object) {
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SwapsCalloutView object) {
  }

  /**
   * Sets the fixed string id "header-swaps" through the base id; unlike the id overloads it
   * returns nothing, so it cannot be chained.
   */
  public void idHeaderSwaps() {
    super.id("header-swaps");
  }
}
