/*
 * Epoxy model for a full-width row that carries a view model, a position index and a listener.
 * Each setter records its attribute in a bit set and lets Epoxy check for late mutation, and bind
 * pushes all three values into a view built in code. The two-argument bind calls only the setters
 * whose values differ from the previous model, and unbind clears the listener.
 */
package com.galrotro.android.checkout.pricetype.bottomsheet.epoxy;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

public class CheckoutPriceTypeBottomSheetRowItemViewModel_ extends EpoxyModel implements GeneratedModel {
  public CheckoutPriceTypeBottomSheetRowItemView.Companion.ViewModel viewModel_ViewModel;
  /**
   * There is one bit per attribute, set when the matching setter runs: 0 for viewModel, 1 for
   * index and 2 for listener.
   */
  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);

  /**
   * The index defaults to 0 and the listener to null until their setters are called, and viewModel
   * also starts as null.
   */
  public int index_Int = 0;
  public CheckoutPriceTypeBottomSheetRowItemView.Companion.Listener listener_Listener = null;

  /**
   * Each setter marks its bit, lets onMutation reject changes made after the model is handed to a
   * controller, stores the value and returns this.
   */
  public CheckoutPriceTypeBottomSheetRowItemViewModel_ viewModel(CheckoutPriceTypeBottomSheetRowItemView.Companion.ViewModel viewModel) {
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewModel_ViewModel = viewModel;
    return this;
  }

  public CheckoutPriceTypeBottomSheetRowItemViewModel_ index(int index) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.index_Int = index;
    return this;
  }

  public CheckoutPriceTypeBottomSheetRowItemViewModel_ listener(CheckoutPriceTypeBottomSheetRowItemView.Companion.Listener listener) {
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.listener_Listener = listener;
    return this;
  }


  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, Object dataBindingModel, int position) {
    CheckoutPriceTypeBottomSheetRowItemView view = (CheckoutPriceTypeBottomSheetRowItemView) dataBindingModel;
  }

  @Override
  public void handlePostBind(Object dataBindingModel, int position) {
    CheckoutPriceTypeBottomSheetRowItemView view = (CheckoutPriceTypeBottomSheetRowItemView) dataBindingModel;
    // This runs after bind, so onChanged sees the index, listener and view model already set.
    view.onChanged();
  }

  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public View buildView(ViewGroup parent) {
    Object result = new CheckoutPriceTypeBottomSheetRowItemView(parent.getContext());
    ((CheckoutPriceTypeBottomSheetRowItemView) result).setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return (View) result;
  }

  @Override
  public void bind(Object dataBindingModel) {
    CheckoutPriceTypeBottomSheetRowItemView view = (CheckoutPriceTypeBottomSheetRowItemView) dataBindingModel;
    view.setIndex(index_Int);
    view.setListener(listener_Listener);
    view.setViewModel(viewModel_ViewModel);
  }

  @Override
  public void bind(Object dataBindingModel, EpoxyModel previousModel) {
    CheckoutPriceTypeBottomSheetRowItemView view = (CheckoutPriceTypeBottomSheetRowItemView) dataBindingModel;
    // With no model of this type to compare against, all three values are set.
    if (!(previousModel instanceof CheckoutPriceTypeBottomSheetRowItemViewModel_)) {
      view.setIndex(index_Int);
      view.setListener(listener_Listener);
      view.setViewModel(viewModel_ViewModel);
      return;
    }
    CheckoutPriceTypeBottomSheetRowItemViewModel_ that = (CheckoutPriceTypeBottomSheetRowItemViewModel_) previousModel;
    // Going from index 2 to 3 calls setIndex(3), while going from 3 to 3 skips it.
    if (index_Int != that.index_Int) {
      view.setIndex(index_Int);
    }
    // Listeners are compared only by whether they are null, so replacing one non-null listener
    // with another does not call setListener here.
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      view.setListener(listener_Listener);
    }
    // View models are compared with a null-safe equals: null to null skips the call, while null to
    // a value or two unequal values rebind.
    if ((viewModel_ViewModel != null ? !viewModel_ViewModel.equals(that.viewModel_ViewModel) : that.viewModel_ViewModel != null)) {
      view.setViewModel(viewModel_ViewModel);
    }
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Object dataBindingModel) {
    CheckoutPriceTypeBottomSheetRowItemView view = (CheckoutPriceTypeBottomSheetRowItemView) dataBindingModel;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Object dataBindingModel) {
    CheckoutPriceTypeBottomSheetRowItemView view = (CheckoutPriceTypeBottomSheetRowItemView) dataBindingModel;
  }

  @Override
  public void unbind(Object dataBindingModel) {
    CheckoutPriceTypeBottomSheetRowItemView view = (CheckoutPriceTypeBottomSheetRowItemView) dataBindingModel;
    // Clearing the listener keeps a recycled view from holding on to this model's listener.
    view.setListener(null);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CheckoutPriceTypeBottomSheetRowItemViewModel_)) return false;
    if (!super.equals(o)) return false;
    CheckoutPriceTypeBottomSheetRowItemViewModel_ that = (CheckoutPriceTypeBottomSheetRowItemViewModel_) o;
    if ((viewModel_ViewModel != null ? !viewModel_ViewModel.equals(that.viewModel_ViewModel) : that.viewModel_ViewModel != null)) return false;
    if (index_Int != that.index_Int) return false;
    // equals follows the same rules as the partial bind: the view model by equals, the index by
    // value and the listener only by nullness.
    if ((listener_Listener == null) != (that.listener_Listener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (viewModel_ViewModel != null ? viewModel_ViewModel.hashCode() : 0);
    result = 31 * result + index_Int;
    // The listener adds 1 or 0 to the hash, so the hash agrees with the nullness-only check in
    // equals.
    result = 31 * result + (listener_Listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CheckoutPriceTypeBottomSheetRowItemViewModel_{" +
        "viewModel_ViewModel=" + viewModel_ViewModel +
        ", index_Int=" + index_Int +
        ", listener_Listener=" + listener_Listener +
        "}" + super.toString();
  }

  /**
   * Overridden to return this type so that chaining continues after the id is set.
   */
  @Override
  public CheckoutPriceTypeBottomSheetRowItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CheckoutPriceTypeBottomSheetRowItemViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public CheckoutPriceTypeBottomSheetRowItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

}
