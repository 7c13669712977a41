/*
 * Connects a PayoutMethodSelectPage to its inflated layout. The constructor finds each required
 * child of source, stores it in the target's fields, and attaches click listeners that call
 * selectVenmo, selectBank, submitVenmo, submitBank and onPayoutFaqClick on the target. The five
 * clickable views are also kept in this binder's own fields so that unbind can detach their
 * listeners later. The constructor has to finish before the target reads those fields. unbind may
 * run only once, because it clears target and a second call fails its null check.
 */
package com.galrotro.android.ui.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import com.google.android.material.textfield.TextInputLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrotro.android.R;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroEditText;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public class PayoutMethodSelectPage_ViewBinding<T extends PayoutMethodSelectPage> implements Unbinder {
  /**
   * Stays set until unbind clears it. A null value means the bindings were already released.
   */
  protected T target;

  /**
   * Each of the five view fields keeps a clicked view so that unbind can remove its listener after
   * the target's own references are already nulled.
   */
  private View view2131690157;

  private View view2131690158;

  private View view2131690260;

  private View view2131689754;

  private View view2131690161;

  @UiThread
  public PayoutMethodSelectPage_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup that finds no view with the id throws, and the quoted description goes
    // into the message. A layout missing any of these ids therefore fails during binding, not at
    // first use.
    target.errorView = Utils.findRequiredViewAsType(source, R.id.text, "field 'errorView'", GalroTroTextView.class);
    view = Utils.findRequiredView(source, R.id.button_venmo, "field 'buttonVenmo' and method 'selectVenmo'");
    target.buttonVenmo = view;
    view2131690157 = view;
    // The listener captures the final target parameter, so clicks reach the page until unbind
    // removes the listener. The debouncing base class drops repeat clicks that arrive in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectVenmo();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_bank, "field 'buttonBank' and method 'selectBank'");
    target.buttonBank = view;
    view2131690158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectBank();
      }
    });
    // Fields without click handlers are only assigned here, so unbind just nulls them.
    target.emailPhone = Utils.findRequiredViewAsType(source, R.id.email_phone, "field 'emailPhone'", GalroTroEditText.class);
    target.emailPhoneWrap = Utils.findRequiredViewAsType(source, R.id.email_phone_wrap, "field 'emailPhoneWrap'", TextInputLayout.class);
    target.venmoEntryRoot = Utils.findRequiredViewAsType(source, R.id.venmo_entry_root, "field 'venmoEntryRoot'", LinearLayout.class);
    target.routingNumber = Utils.findRequiredViewAsType(source, R.id.bank_routing, "field 'routingNumber'", GalroTroEditText.class);
    target.routingNumberWrap = Utils.findRequiredViewAsType(source, R.id.bank_routing_wrap, "field 'routingNumberWrap'", TextInputLayout.class);
    target.accountNumber = Utils.findRequiredViewAsType(source, R.id.bank_account, "field 'accountNumber'", GalroTroEditText.class);
    target.accountNumberWrap = Utils.findRequiredViewAsType(source, R.id.bank_account_wrap, "field 'accountNumberWrap'", TextInputLayout.class);
    target.bankEntryRoot = Utils.findRequiredViewAsType(source, R.id.bank_entry_root, "field 'bankEntryRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.submit_venmo, "field 'venmoSubmit' and method 'submitVenmo'");
    // The listener goes on the raw view, but the field is cast to GalroTroButton, so a layout
    // using another widget type throws here.
    target.venmoSubmit = Utils.castView(view, R.id.submit_venmo, "field 'venmoSubmit'", GalroTroButton.class);
    view2131690260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitVenmo();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_bank, "field 'bankSubmit' and method 'submitBank'");
    target.bankSubmit = Utils.castView(view, R.id.submit_bank, "field 'bankSubmit'", GalroTroButton.class);
    view2131689754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitBank();
      }
    });
    view = Utils.findRequiredView(source, R.id.payout_faq, "field 'payoutFaq' and method 'onPayoutFaqClick'");
    target.payoutFaq = Utils.castView(view, R.id.payout_faq, "field 'payoutFaq'", GalroTroTextView.class);
    view2131690161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayoutFaqClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the null check and all the clearing below work on one reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.errorView = null;
    target.buttonVenmo = null;
    target.buttonBank = null;
    target.emailPhone = null;
    target.emailPhoneWrap = null;
    target.venmoEntryRoot = null;
    target.routingNumber = null;
    target.routingNumberWrap = null;
    target.accountNumber = null;
    target.accountNumberWrap = null;
    target.bankEntryRoot = null;
    target.venmoSubmit = null;
    target.bankSubmit = null;
    target.payoutFaq = null;

    // Each anonymous listener holds the target, so detaching it stops the view from keeping the
    // page reachable through its listener.
    view2131690157.setOnClickListener(null);
    view2131690157 = null;
    view2131690158.setOnClickListener(null);
    view2131690158 = null;
    view2131690260.setOnClickListener(null);
    view2131690260 = null;
    view2131689754.setOnClickListener(null);
    view2131689754 = null;
    view2131690161.setOnClickListener(null);
    view2131690161 = null;

    // Clearing target last makes any later unbind throw at the check above.
    this.target = null;
  }
}
