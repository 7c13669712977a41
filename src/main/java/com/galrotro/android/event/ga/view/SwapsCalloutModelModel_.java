/*
 * Epoxy model for a SwapsCalloutModel view that is built in code and spans the full row. It holds
 * a return policy and a listener, and bind pushes both onto the view. The two-argument bind pushes
 * only the values that changed against the previous model. handlePostBind then copies the policy's
 * summary title and body into the view's binding, and unbind clears the listener. In equals,
 * hashCode and diffing, the listener counts only by whether it is null.
 */
package com.galrotro.android.event.ga.view;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.galrotro.android.api.listings.model.ReturnPolicy;
import com.galrotro.event.view.databinding.ViewListingsSwapsCalloutBinding;

import kotlin.jvm.functions.Function1;

public class SwapsCalloutModelModel_ extends EpoxyModel<SwapsCalloutModel> implements GeneratedModel<SwapsCalloutModel>, SwapsCalloutModelModelBuilder {
  /**
   * Must be non-null by the time handlePostBind runs after bind, because that method reads the
   * policy back from the view and throws if it is missing.
   */
  public ReturnPolicy.Eligible returnPolicy_Eligible = null;

  /**
   * Compared only by whether it is null in equals, hashCode and the diffing bind. Replacing one
   * non-null listener with another therefore does not re-set it on a reused view.
   */
  public Function1 listener_Function1 = null;

  /**
   * Sets the fixed id "header-swaps" through the base id(CharSequence).
   */
  public void id$24() {
    super.id("header-swaps");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  /**
   * Views come from buildView instead of a layout resource, so a request for one throws.
   */
  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public View buildView(ViewGroup parent) {
    SwapsCalloutModel view = new SwapsCalloutModel(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  public void handlePreBind(final EpoxyViewHolder holder, final SwapsCalloutModel viewToBind,
      final int position) {
  }

  /**
   * Fills the title and body text from the policy already set on the view. A null policy is
   * rejected with IllegalArgumentException instead of leaving old text in place.
   */
  public void handlePostBind(final SwapsCalloutModel object, int position) {
    ReturnPolicy.Eligible returnPolicy = object.getReturnPolicy();
    if (returnPolicy == null) {
      throw new IllegalArgumentException("Return policy must not be null");
    }
    ViewListingsSwapsCalloutBinding binding = object.getBinding();
    binding.policyTitle.setText(returnPolicy.getSummaryDisplayTitle());
    binding.policyBody.setText(returnPolicy.getSummaryDisplayBody());
  }

  public void onVisibilityStateChanged(int visibilityState, SwapsCalloutModel object) {
  }

  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SwapsCalloutModel object) {
  }

  /**
   * Only the listener is cleared; the return policy stays on the view until the next bind replaces
   * it.
   */
  @Override
  public void unbind(SwapsCalloutModel object) {
    object.setListener( null);
  }

  @Override
  public void bind(SwapsCalloutModel object) {
    object.setReturnPolicy(returnPolicy_Eligible);
    object.setListener(listener_Function1);
  }

  @Override
  public void bind(SwapsCalloutModel object, EpoxyModel previousModel) {
    if (!(previousModel instanceof SwapsCalloutModelModel_)) {
      object.setReturnPolicy(returnPolicy_Eligible);
      object.setListener(listener_Function1);
      return;
    }
    SwapsCalloutModelModel_ that = (SwapsCalloutModelModel_) previousModel;
    if ((returnPolicy_Eligible == null) != (that.returnPolicy_Eligible == null)) {
      object.setReturnPolicy(returnPolicy_Eligible);
    } else if(returnPolicy_Eligible != null && !returnPolicy_Eligible.equals(that.returnPolicy_Eligible)) {
      object.setReturnPolicy(returnPolicy_Eligible);
    }
    if ((listener_Function1 == null) != (that.listener_Function1 == null)) {
      object.setListener(listener_Function1);
    }
  }

  /**
   * Overridden only to return this model for chaining; EpoxyModel stores the id.
   */
  @Override
  public EpoxyModel<SwapsCalloutModel> id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EpoxyModel<SwapsCalloutModel> id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EpoxyModel<SwapsCalloutModel> id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public String toString() {
    return "SwapsCalloutModelModel_{"
        + "returnPolicy_Eligible=" + returnPolicy_Eligible
        + "}"
        + super.toString();
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // four lifecycle listener slots, always empty
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    result = 31 * result + (returnPolicy_Eligible != null ? returnPolicy_Eligible.hashCode() : 0);
    result = 31 * result + (listener_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SwapsCalloutModelModel_)) return false;
    if (!super.equals(o)) return false;
    SwapsCalloutModelModel_ that = (SwapsCalloutModelModel_) o;
    if (returnPolicy_Eligible != null ? !returnPolicy_Eligible.equals(that.returnPolicy_Eligible) : that.returnPolicy_Eligible != null) {
      return false;
    }
    if ((listener_Function1 == null) != (that.listener_Function1 == null)) {
      return false;
    }
    return true;
  }
}
