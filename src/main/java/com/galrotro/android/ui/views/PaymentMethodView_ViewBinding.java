/*
 * Connects PaymentMethodView's annotated fields to views found under a source view and routes taps
 * on the options button and radio changes to the target's handler methods. The constructor fills
 * each field, and Utils throws when a required id is missing or of the wrong type; only the radio
 * is looked up without that requirement. unbind reverses this exactly once, clearing fields and
 * listeners, and a second call throws IllegalStateException.
 */
package com.galrotro.android.ui.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrotro.maps.R;

public class PaymentMethodView_ViewBinding<T extends PaymentMethodView> implements Unbinder {
  /**
   * Held until unbind; becoming null is what marks the bindings as cleared.
   */
  protected T target;

  /**
   * Kept so unbind can detach the click listener it installed.
   */
  private View optionsMenuView;

  /**
   * Stays null when the layout has no radio, which unbind checks before detaching.
   */
  private View radioView;

  @UiThread
  public PaymentMethodView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.cardIcon = Utils.findRequiredViewAsType(source, R.id.cc_icon, "field 'cardIcon'", ImageView.class);
    target.cardLastFourDigits = Utils.findRequiredViewAsType(source, R.id.payment_method_list_item_card_info, "field 'cardLastFourDigits'", TextView.class);
    target.cardNameAndExpiration = Utils.findRequiredViewAsType(source, R.id.payment_method_list_item_card_name_and_expiration, "field 'cardNameAndExpiration'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_options, "field 'optionsMenu' and method 'onItemOptionsClicked'");
    target.optionsMenu = view;
    optionsMenuView = view;
    // The debouncing wrapper filters rapid repeat taps before calling onItemOptionsClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onItemOptionsClicked(p1);
      }
    });
    target.deleteProgress = Utils.findRequiredView(source, R.id.delete_progress, "field 'deleteProgress'");
    target.defaultIndicator = Utils.findRequiredView(source, R.id.default_indicator, "field 'defaultIndicator'");
    // Plain findViewById may return null here; castView lets that null through to the nullable
    // field.
    view = source.findViewById(R.id.radio);
    target.radio = Utils.castView(view, R.id.radio, "field 'radio'", CompoundButton.class);
    if (view != null) {
      radioView = view;
      ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          // Both arguments are ignored; the target reads radio.isChecked itself.
          target.onCheckedChanged();
        }
      });
    }
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cardIcon = null;
    target.cardLastFourDigits = null;
    target.cardNameAndExpiration = null;
    target.optionsMenu = null;
    target.deleteProgress = null;
    target.defaultIndicator = null;
    target.radio = null;

    optionsMenuView.setOnClickListener(null);
    optionsMenuView = null;
    if (radioView != null) {
      ((CompoundButton) radioView).setOnCheckedChangeListener(null);
      radioView = null;
    }

    this.target = null;
  }
}
