/*
 * Epoxy model for the confirm button row. It carries an enabled flag, a title string resource, a
 * background color resource and an optional listener, and copies them into a
 * ConfirmPaymentMethodView on bind. Epoxy calls handlePostBind after bind, so the button then
 * receives the values just set on the view. Diff binding, equality and hashing compare the three
 * plain values directly and the listener only by whether it is null.
 */
package com.galrotro.android.payment.application.selection.epoxy;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.galrotro.android.ui.widgets.GalroTroButton;

public class ConfirmPaymentMethodViewModel_ extends EpoxyModel<ConfirmPaymentMethodView>
    implements GeneratedModel<ConfirmPaymentMethodView>, ConfirmPaymentMethodViewModelBuilder {
  public boolean confirmationEnabled_Boolean = false;

  /**
   * titleRes_Int and backgroundRes_Int start at 0, which is never a valid Android resource id.
   * handlePostBind resolves the view's title and background resources, so real ids must be set
   * before the row is shown.
   */
  public int titleRes_Int = 0;

  public int backgroundRes_Int = 0;

  @Nullable
  public ConfirmPaymentMethodView.Listener listener_Listener = null;

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ConfirmPaymentMethodView object,
      final int position) {
  }

  @Override
  public void handlePostBind(final ConfirmPaymentMethodView object, int position) {
    GalroTroButton confirmPaymentMethodButton = object.getBinding().confirmPaymentMethodButton;
    // The handler looks up the view's listener on each click, so clicks do nothing while the view
    // holds no listener.
    confirmPaymentMethodButton.setOnClickListener(v -> {
      ConfirmPaymentMethodView.Listener listener = object.getListener();
      if (listener != null) {
        listener.onConfirmPaymentMethodClicked();
      }
    });
    confirmPaymentMethodButton.setText(object.getTitleRes());
    // getColorStateList resolves the background id as a color state list and applies it as the
    // button tint, so the id must name a color or color selector resource.
    confirmPaymentMethodButton.setBackgroundTintList(confirmPaymentMethodButton.getContext()
        .getColorStateList(object.getBackgroundRes()));
    // While confirmationEnabled is false the button is disabled and does not fire its click
    // handler.
    confirmPaymentMethodButton.setEnabled(object.getConfirmationEnabled());
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ConfirmPaymentMethodView object) {
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ConfirmPaymentMethodView object) {
  }

  @Override
  public ConfirmPaymentMethodViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ConfirmPaymentMethodViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ConfirmPaymentMethodViewModel_ id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  public ConfirmPaymentMethodViewModel_ confirmationEnabled(boolean confirmationEnabled) {
    // onMutation runs before each setter's change so Epoxy can refuse edits to a model it already
    // holds.
    onMutation();
    this.confirmationEnabled_Boolean = confirmationEnabled;
    return this;
  }

  public ConfirmPaymentMethodViewModel_ titleRes(int titleRes) {
    onMutation();
    this.titleRes_Int = titleRes;
    return this;
  }

  public ConfirmPaymentMethodViewModel_ backgroundRes(int backgroundRes) {
    onMutation();
    this.backgroundRes_Int = backgroundRes;
    return this;
  }

  public ConfirmPaymentMethodViewModel_ listener(
      @Nullable ConfirmPaymentMethodView.Listener listener) {
    onMutation();
    this.listener_Listener = listener;
    return this;
  }

  /**
   * Fixes this model's id to 4.
   */
  public void id$13() {
    super.id(4L);
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    return spanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public void bind(ConfirmPaymentMethodView object) {
    object.setTitleRes(titleRes_Int);
    object.setBackgroundRes(backgroundRes_Int);
    object.setListener(listener_Listener);
    object.setConfirmationEnabled(confirmationEnabled_Boolean);
  }

  @Override
  public View buildView(ViewGroup parent) {
    // The view is built in code at full width and wrap-content height; there is no layout
    // resource, hence getDefaultLayout throws.
    ConfirmPaymentMethodView view = new ConfirmPaymentMethodView(parent.getContext()) ;
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void bind(ConfirmPaymentMethodView object, EpoxyModel<?> previouslyBoundModel) {
    // A previous model of another class gives no basis for diffing, so every property is pushed to
    // the view.
    if (!(previouslyBoundModel instanceof ConfirmPaymentMethodViewModel_)) {
      object.setTitleRes(titleRes_Int);
      object.setBackgroundRes(backgroundRes_Int);
      object.setListener(listener_Listener);
      object.setConfirmationEnabled(confirmationEnabled_Boolean);
      return;
    }
    ConfirmPaymentMethodViewModel_ that = (ConfirmPaymentMethodViewModel_) previouslyBoundModel;
    // Otherwise each property is reset only if it differs from the previous model. Swapping one
    // non-null listener for another is not applied to the view.
    if (titleRes_Int != that.titleRes_Int) {
      object.setTitleRes(titleRes_Int);
    }
    if (backgroundRes_Int != that.backgroundRes_Int) {
      object.setBackgroundRes(backgroundRes_Int);
    }
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      object.setListener(listener_Listener);
    }
    if (confirmationEnabled_Boolean != that.confirmationEnabled_Boolean) {
      object.setConfirmationEnabled(confirmationEnabled_Boolean);
    }
  }

  @Override
  public void unbind(ConfirmPaymentMethodView object) {
    // Only the listener is cleared; the title, background and enabled values stay on the view
    // until the next bind.
    object.setListener(null);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ConfirmPaymentMethodViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ConfirmPaymentMethodViewModel_ that = (ConfirmPaymentMethodViewModel_) o;
    if (confirmationEnabled_Boolean != that.confirmationEnabled_Boolean) {
      return false;
    }
    if (titleRes_Int != that.titleRes_Int) {
      return false;
    }
    if (backgroundRes_Int != that.backgroundRes_Int) {
      return false;
    }
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Example: with super hash h, enabled true, titleRes t, backgroundRes b and a listener set,
    // the result is (((h*31^5 + 1)*31 + t)*31 + b)*31 + 1, with int overflow wrapping.
    int result = super.hashCode();
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result;
    result = result + (confirmationEnabled_Boolean ? 1 : 0);
    result = 31 * result + titleRes_Int;
    result = 31 * result + backgroundRes_Int;
    result = 31 * result + (listener_Listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ConfirmPaymentMethodViewModel_{"
        + "confirmationEnabled_Boolean=" + confirmationEnabled_Boolean
        + ", titleRes_Int=" + titleRes_Int
        + ", backgroundRes_Int=" + backgroundRes_Int
        + ", listener_Listener=" + listener_Listener
        + "}"
        + super.toString();
  }

  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }
}
