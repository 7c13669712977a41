/*
 * Attaches the views of an inflated layout to the fields of a TicketListingFragment and sends
 * click, editor-action and text-change events to its methods, and unbind undoes all of it. The
 * constructor looks up each required view by id and casts it to the field's type. The five views
 * that get listeners are also kept in private fields so unbind can detach those listeners later.
 * Two strings are read last. unbind can run only once per instance, because a second call finds
 * target null and throws.
 */
package com.galrotro.android.ui.fragments;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrotro.android.R;
import com.galrotro.android.ui.views.ContentLoadingFrameLayout;
import com.galrotro.android.ui.views.ErrorTextLayout;
import com.galrotro.android.ui.views.InterceptingCoordinatorLayout;
import com.galrotro.android.ui.views.ProgressSendButton;
import com.galrotro.android.ui.widgets.AdapterLinearLayout;

public class TicketListingFragment_ViewBinding<T extends TicketListingFragment> implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null last, and the null then marks this binding as
   * cleared.
   */
  protected T target;

  /**
   * These views get listeners, so they are kept apart from target's fields, which unbind nulls
   * before it detaches the listeners.
   */
  private View layoutPriceView;
  private View editPriceView;
  /**
   * Kept because removeTextChangedListener needs this same watcher instance to remove it.
   */
  private TextWatcher editPriceTextWatcher;
  private View textUseRecommendedView;
  private View layoutPayoutMethodView;
  private View progressSendButtonView;

  @UiThread
  public TicketListingFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // The quoted description is the text Butter Knife puts in its error when the id is missing or
    // the view has the wrong type.
    target.layoutCoordinator = Utils.findRequiredViewAsType(source, R.id.layoutCoordinator, "field 'layoutCoordinator'", InterceptingCoordinatorLayout.class);
    target.layoutAppBar = Utils.findRequiredViewAsType(source, R.id.layoutAppBar, "field 'layoutAppBar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.layoutAnchorQuantity = Utils.findRequiredViewAsType(source, R.id.layoutAnchorQuantity, "field 'layoutAnchorQuantity'", ViewGroup.class);
    target.spinnerQuantity = Utils.findRequiredViewAsType(source, R.id.spinnerQuantity, "field 'spinnerQuantity'", Spinner.class);
    target.layoutSplits = Utils.findRequiredViewAsType(source, R.id.layoutSplits, "field 'layoutSplits'", ViewGroup.class);
    target.layoutAnchorSplits = Utils.findRequiredViewAsType(source, R.id.layoutAnchorSplits, "field 'layoutAnchorSplits'", ViewGroup.class);
    target.spinnerSplits = Utils.findRequiredViewAsType(source, R.id.spinnerSplits, "field 'spinnerSplits'", Spinner.class);
    target.imageSplits = Utils.findRequiredViewAsType(source, R.id.imageSplits, "field 'imageSplits'", ImageView.class);
    // Uses findRequiredView instead of findRequiredViewAsType because the raw View also gets a
    // listener; castView then narrows it for the field.
    View view = Utils.findRequiredView(source, R.id.layoutPrice, "field 'layoutPrice' and method 'focusPrice'");
    target.layoutPrice = Utils.castView(view, R.id.layoutPrice, "field 'layoutPrice'", ViewGroup.class);
    layoutPriceView = view;
    // A click anywhere on the price row calls focusPrice, and the debouncing listener drops rapid
    // repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.focusPrice();
      }
    });
    target.layoutEditPrice = Utils.findRequiredViewAsType(source, R.id.layoutEditPrice, "field 'layoutEditPrice'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.editPrice, "field 'editPrice', method 'onEditorAction', and method 'afterTextChanged'");
    target.editPrice = Utils.castView(view, R.id.editPrice, "field 'editPrice'", EditText.class);
    editPriceView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public final boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorAction(p1);
      }
    });
    // Only afterTextChanged reaches the fragment, and the other two callbacks do nothing.
    editPriceTextWatcher = new TextWatcher() {
      @Override
      public final void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public final void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public final void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(editPriceTextWatcher);
    view = Utils.findRequiredView(source, R.id.textUseRecommended, "field 'textUseRecommended' and method 'useRecommendedPrice'");
    target.textUseRecommended = Utils.castView(view, R.id.textUseRecommended, "field 'textUseRecommended'", TextView.class);
    textUseRecommendedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.useRecommendedPrice();
      }
    });
    target.layoutPriceSummary = Utils.findRequiredViewAsType(source, R.id.layoutPriceSummary, "field 'layoutPriceSummary'", ViewGroup.class);
    target.layoutLineItems = Utils.findRequiredViewAsType(source, R.id.layoutLineItems, "field 'layoutLineItems'", AdapterLinearLayout.class);
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layoutProgress, "field 'layoutProgress'", ContentLoadingFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.layoutPayoutMethod, "field 'layoutPayoutMethod' and method 'editPayoutMethod'");
    target.layoutPayoutMethod = Utils.castView(view, R.id.layoutPayoutMethod, "field 'layoutPayoutMethod'", ViewGroup.class);
    layoutPayoutMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.editPayoutMethod();
      }
    });
    target.imagePayoutMethod = Utils.findRequiredViewAsType(source, R.id.imagePayoutMethod, "field 'imagePayoutMethod'", ImageView.class);
    target.textPayoutMethod = Utils.findRequiredViewAsType(source, R.id.textPayoutMethod, "field 'textPayoutMethod'", TextView.class);
    target.layoutEventInfo = Utils.findRequiredViewAsType(source, R.id.layoutEventInfo, "field 'layoutEventInfo'", ViewGroup.class);
    // Bound as a plain View, so it needs no cast.
    target.viewOverlay = Utils.findRequiredView(source, R.id.viewOverlay, "field 'viewOverlay'");
    view = Utils.findRequiredView(source, R.id.progressSendButton, "field 'progressSendButton' and method 'listTickets'");
    target.progressSendButton = Utils.castView(view, R.id.progressSendButton, "field 'progressSendButton'", ProgressSendButton.class);
    progressSendButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.listTickets();
      }
    });
    target.errorPrice = Utils.findRequiredViewAsType(source, R.id.errorPrice, "field 'errorPrice'", ErrorTextLayout.class);
    target.errorQuantity = Utils.findRequiredViewAsType(source, R.id.errorQuantity, "field 'errorQuantity'", ErrorTextLayout.class);
    target.errorPayoutMethod = Utils.findRequiredViewAsType(source, R.id.errorPayoutMethod, "field 'errorPayoutMethod'", ErrorTextLayout.class);

    // The strings come from the source view's resources, and unbind leaves them set because they
    // hold no view references.
    Resources res = source.getResources();
    target.pricePrefix = res.getString(2131296599);
    target.priceSuffix = res.getString(2131296876);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local so the null check and the clearing below work on one reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutCoordinator = null;
    target.layoutAppBar = null;
    target.toolbar = null;
    target.layoutAnchorQuantity = null;
    target.spinnerQuantity = null;
    target.layoutSplits = null;
    target.layoutAnchorSplits = null;
    target.spinnerSplits = null;
    target.imageSplits = null;
    target.layoutPrice = null;
    target.layoutEditPrice = null;
    target.editPrice = null;
    target.textUseRecommended = null;
    target.layoutPriceSummary = null;
    target.layoutLineItems = null;
    target.layoutProgress = null;
    target.layoutPayoutMethod = null;
    target.imagePayoutMethod = null;
    target.textPayoutMethod = null;
    target.layoutEventInfo = null;
    target.viewOverlay = null;
    target.progressSendButton = null;
    target.errorPrice = null;
    target.errorQuantity = null;
    target.errorPayoutMethod = null;

    // Listeners come off through the saved private views, because the matching target fields were
    // nulled just above.
    layoutPriceView.setOnClickListener(null);
    layoutPriceView = null;
    ((TextView) editPriceView).setOnEditorActionListener(null);
    ((TextView) editPriceView).removeTextChangedListener(editPriceTextWatcher);
    editPriceTextWatcher = null;
    editPriceView = null;
    textUseRecommendedView.setOnClickListener(null);
    textUseRecommendedView = null;
    layoutPayoutMethodView.setOnClickListener(null);
    layoutPayoutMethodView = null;
    progressSendButtonView.setOnClickListener(null);
    progressSendButtonView = null;

    // Cleared last so the guard at the top rejects a second unbind.
    this.target = null;
  }
}
