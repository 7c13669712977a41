/*
 * Binds the views of a transfer screen layout into fields of a TransferFragment, routes their
 * clicks, price edits and editor actions to the fragment's methods, and undoes all of it in
 * unbind. The constructor looks up each view under the given source view and casts it to the
 * field's type. It also attaches a listener to six of those views. Those six are also kept in
 * private fields, because unbind nulls the fragment's fields first and still needs the views to
 * detach the listeners. The constructor runs once, and unbind may then run only once.
 */
package com.galrotro.android.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrotro.android.R;
import com.galrotro.android.ui.views.ErrorTextLayout;
import com.galrotro.android.ui.views.InterceptingCoordinatorLayout;
import com.galrotro.android.ui.views.ProgressSendButton;
import com.galrotro.android.ui.views.UserAvatarView;

/**
 * One instance serves exactly one bind and unbind cycle for one fragment.
 */
public class TransferFragment_ViewBinding<T extends TransferFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses a null value here to detect a repeated
   * call.
   */
  protected T target;

  /**
   * Each private View field below mirrors a fragment field that gets a listener. The fragment's
   * copy is cleared before the listeners are detached, so these copies are what unbind works from.
   */
  private View imageContactsView;

  private View layoutUserView;

  private View layoutPriceView;

  private View editPriceView;

  /**
   * Kept because removeTextChangedListener only removes the exact instance that was added.
   */
  private TextWatcher editPriceTextWatcher;

  private View layoutPayoutMethodView;

  private View progressSendButtonView;

  @UiThread
  public TransferFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.layoutCoordinator = Utils.findRequiredViewAsType(source, R.id.layout_coordinator, "field 'layoutCoordinator'", InterceptingCoordinatorLayout.class);
    target.layoutInner = Utils.findRequiredViewAsType(source, R.id.layout_inner, "field 'layoutInner'", ViewGroup.class);
    target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", ViewGroup.class);
    target.layoutAppBar = Utils.findRequiredViewAsType(source, R.id.layout_app_bar, "field 'layoutAppBar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.layoutAnchorQuantity = Utils.findRequiredViewAsType(source, R.id.layout_anchor_quantity, "field 'layoutAnchorQuantity'", ViewGroup.class);
    target.spinnerQuantity = Utils.findRequiredViewAsType(source, R.id.spinner_quantity, "field 'spinnerQuantity'", Spinner.class);
    target.autoCompleteTextView = Utils.findRequiredViewAsType(source, R.id.autocomplete_recipient, "field 'autoCompleteTextView'", AutoCompleteTextView.class);
    // A view that also gets a listener is found untyped first and then cast for the fragment
    // field, so the same View reference can be stored and given the listener. The message names
    // both the field and the handler method for the error case.
    view = Utils.findRequiredView(source, R.id.image_contacts, "field 'imageContacts' and method 'requestContact'");
    target.imageContacts = Utils.castView(view, R.id.image_contacts, "field 'imageContacts'", ImageView.class);
    imageContactsView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself, so a
    // quick double tap calls requestContact once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.requestContact();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_user, "field 'layoutUser' and method 'onClickLayoutUser'");
    target.layoutUser = Utils.castView(view, R.id.layout_user, "field 'layoutUser'", ViewGroup.class);
    layoutUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onClickLayoutUser();
      }
    });
    target.userAvatarView = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatarView'", UserAvatarView.class);
    target.textUser = Utils.findRequiredViewAsType(source, R.id.text_user, "field 'textUser'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_price, "field 'layoutPrice' and method 'focusPrice'");
    target.layoutPrice = Utils.castView(view, R.id.layout_price, "field 'layoutPrice'", ViewGroup.class);
    layoutPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.focusPrice();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_price, "field 'editPrice', method 'onEditorAction', and method 'afterTextChanged'");
    target.editPrice = Utils.castView(view, R.id.edit_price, "field 'editPrice'", EditText.class);
    editPriceView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public final boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Only the action id is forwarded. The fragment's boolean is returned unchanged, and true
        // tells the TextView that the action was handled.
        return target.onEditorAction(
          p1
        );
      }
    });
    // Of the three callbacks, only afterTextChanged reaches the fragment, receiving the Editable
    // after each change to the price field.
    editPriceTextWatcher = new TextWatcher() {
      @Override
      public final void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public final void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public final void afterTextChanged(Editable p0) {
        target.afterTextChanged(
          p0
        );
      }
    };
    ((TextView) view).addTextChangedListener(editPriceTextWatcher);
    view = Utils.findRequiredView(source, R.id.layout_payout_method, "field 'layoutPayoutMethod' and method 'editPayoutMethod'");
    target.layoutPayoutMethod = Utils.castView(view, R.id.layout_payout_method, "field 'layoutPayoutMethod'", ViewGroup.class);
    layoutPayoutMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.editPayoutMethod();
      }
    });
    target.imagePayoutMethod = Utils.findRequiredViewAsType(source, R.id.image_payout_method, "field 'imagePayoutMethod'", ImageView.class);
    target.textPayoutMethod = Utils.findRequiredViewAsType(source, R.id.text_payout_method, "field 'textPayoutMethod'", TextView.class);
    target.layoutEventInfo = Utils.findRequiredViewAsType(source, R.id.layout_event_info, "field 'layoutEventInfo'", ViewGroup.class);
    // Bound as a plain View, so no type check is made for the overlay.
    target.viewOverlay = Utils.findRequiredView(source, R.id.view_overlay, "field 'viewOverlay'");
    view = Utils.findRequiredView(source, R.id.progress_send_button, "field 'progressSendButton' and method 'sendTransfer'");
    target.progressSendButton = Utils.castView(view, R.id.progress_send_button, "field 'progressSendButton'", ProgressSendButton.class);
    progressSendButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.sendTransfer();
      }
    });
    target.errorRecipient = Utils.findRequiredViewAsType(source, R.id.error_recipient, "field 'errorRecipient'", ErrorTextLayout.class);
    target.errorQuantity = Utils.findRequiredViewAsType(source, R.id.error_quantity, "field 'errorQuantity'", ErrorTextLayout.class);
    target.errorPrice = Utils.findRequiredViewAsType(source, R.id.error_price, "field 'errorPrice'", ErrorTextLayout.class);
    target.errorPayoutMethod = Utils.findRequiredViewAsType(source, R.id.error_payout_method, "field 'errorPayoutMethod'", ErrorTextLayout.class);

    // Not a view: the prefix string is read from resources through source at bind time, and unbind
    // leaves it set.
    target.pricePrefix = source.getResources().getString(R.string.transfer_price_prefix);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutCoordinator = null;
    target.layoutInner = null;
    target.layoutHeader = null;
    target.layoutAppBar = null;
    target.toolbar = null;
    target.layoutAnchorQuantity = null;
    target.spinnerQuantity = null;
    target.autoCompleteTextView = null;
    target.imageContacts = null;
    target.layoutUser = null;
    target.userAvatarView = null;
    target.textUser = null;
    target.layoutPrice = null;
    target.editPrice = null;
    target.layoutPayoutMethod = null;
    target.imagePayoutMethod = null;
    target.textPayoutMethod = null;
    target.layoutEventInfo = null;
    target.viewOverlay = null;
    target.progressSendButton = null;
    target.errorRecipient = null;
    target.errorQuantity = null;
    target.errorPrice = null;
    target.errorPayoutMethod = null;

    // Each anonymous listener captures target, so a view kept alive elsewhere would otherwise keep
    // holding the fragment and calling into it.
    imageContactsView.setOnClickListener(null);
    imageContactsView = null;
    layoutUserView.setOnClickListener(null);
    layoutUserView = null;
    layoutPriceView.setOnClickListener(null);
    layoutPriceView = null;
    ((TextView) editPriceView).setOnEditorActionListener(null);
    ((TextView) editPriceView).removeTextChangedListener(editPriceTextWatcher);
    // The watcher was removed from the EditText just above, so its reference can now be dropped.
    editPriceTextWatcher = null;
    editPriceView = null;
    layoutPayoutMethodView.setOnClickListener(null);
    layoutPayoutMethodView = null;
    progressSendButtonView.setOnClickListener(null);
    progressSendButtonView = null;

    // Clearing target last is what arms the null check at the top of this method.
    this.target = null;
  }
}
