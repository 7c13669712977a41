/*
 * An Epoxy model for a list row that creates an AffirmPaymentOptionView in code, with no layout
 * resource. Its only state is the listener set through the chained listener method. bind passes
 * that listener to the view, and unbind clears it. The id overloads and listener return this, so a
 * model can be configured in one chain before it is added to a list. equals, hashCode and toString
 * extend the base model's versions with how the listener is handled.
 */
package com.galrotro.paymentmethodsui;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class AffirmPaymentOptionViewModel_ extends EpoxyModel<AffirmPaymentOptionView> implements GeneratedModel<AffirmPaymentOptionView>, AffirmPaymentOptionViewModelBuilder {
  /**
   * Null until listener is called; a null value is still pushed to the view on bind.
   */
  private AffirmPaymentOptionView.Listener listener_Listener = null;

  @Override
  public final void bind(final AffirmPaymentOptionView object) {
    object.setListener(listener_Listener);
  }

  /**
   * The listener is set on the view whatever the type of the previous model.
   */
  @Override
  public final void bind(final AffirmPaymentOptionView object, EpoxyModel<?> previousModel) {
    if (!(previousModel instanceof AffirmPaymentOptionViewModel_)) {
      object.setListener(listener_Listener);
      return;
    }
    object.setListener(listener_Listener);
  }

  @Override
  public final void unbind(AffirmPaymentOptionView object) {
    // Removes the listener from a view leaving the list, so a recycled view does not keep the
    // previous row's listener.
    object.setListener(null);
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState, final AffirmPaymentOptionView object) {
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final AffirmPaymentOptionView object) {
  }

  @Override
  public final View buildView(final ViewGroup parent) {
    AffirmPaymentOptionView v_ = new AffirmPaymentOptionView(parent.getContext());
    // Fills the parent's width and wraps its content height. MarginLayoutParams lets a parent
    // apply margins to the row.
    v_.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v_;
  }

  @Override
  public final int getDefaultLayout() {
    // Rows come only from buildView, so any request for a layout id fails.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always claims the whole span count, so in a grid with three spans this row takes all three
    // and sits on its own line.
    return totalSpanCount;
  }

  @Override
  public final int getViewType() {
    return 0;
  }

  @Override
  public final void handlePreBind(final EpoxyViewHolder holder, final AffirmPaymentOptionView object, final int position) {
  }

  @Override
  public final void handlePostBind(final AffirmPaymentOptionView object, final int position) {
  }

  public final AffirmPaymentOptionViewModel_ listener(AffirmPaymentOptionView.Listener listener) {
    // onMutation runs before the field changes, so Epoxy can refuse edits to a model already added
    // to a controller.
    onMutation();
    this.listener_Listener = listener;
    return this;
  }

  @Override
  public final AffirmPaymentOptionViewModel_ id(long id) {
    // Delegates to EpoxyModel and narrows the return type so chained calls stay on this class.
    super.id(id);
    return this;
  }

  @Override
  public final AffirmPaymentOptionViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public final AffirmPaymentOptionViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  /**
   * Equality rests on the type, super.equals and whether a listener is set.
   */
  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof AffirmPaymentOptionViewModel_)) return false;
    if (!super.equals(o)) return false;
    AffirmPaymentOptionViewModel_ that = (AffirmPaymentOptionViewModel_) o;
    // Listeners are compared only by whether each is null. Replacing one non-null listener with
    // another leaves the models equal, so a diff does not treat the row as changed.
    if ((listener_Listener == null) != (that.listener_Listener == null)) return false;
    return true;
  }

  @Override
  public final String toString() {
    return "AffirmPaymentOptionViewModel_{"
        + "listener_Listener=" + listener_Listener
        + "}"
        + super.toString();
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    // Only the base hash is used, multiplied by a fixed factor, so models that differ only in
    // their listener share a hash. This is consistent with equals.
    return 28629151 * result;
  }
}
