/*
 * Connects TicketView's annotated fields and click handlers to the views in its inflated layout.
 * The constructor looks up each required child by id, checks its type and stores it into the
 * target. For the print prompt, cancel button and edit button it also attaches a click listener
 * that calls the matching TicketView method. Those three views are kept in fields so unbind can
 * detach their listeners. unbind nulls every view field, clears the listeners and drops the
 * target, so each binding can be undone only once.
 */
package com.galrotro.android.ui.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrotro.android.R;

public class TicketView_ViewBinding<T extends TicketView> implements Unbinder {
  /**
   * Holds the bound TicketView until unbind, which sets it to null to mark the bindings as
   * cleared.
   */
  protected T target;

  /**
   * The three view fields below hold the click targets, so unbind can remove their listeners.
   */
  private View view2131690439;

  private View view2131690447;

  private View view2131690448;

  @UiThread
  public TicketView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type. The quoted text names the field
    // in that error message.
    target.layoutInner = Utils.findRequiredViewAsType(source, R.id.layout_inner, "field 'layoutInner'", ViewGroup.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'textDate'", TextView.class);
    target.textVenue = Utils.findRequiredViewAsType(source, R.id.text_venue, "field 'textVenue'", TextView.class);
    target.imageBarcode = Utils.findRequiredViewAsType(source, R.id.image_barcode, "field 'imageBarcode'", ImageView.class);
    target.textBarcodeId = Utils.findRequiredViewAsType(source, R.id.text_barcode_id, "field 'textBarcodeId'", TextView.class);
    target.textSeat = Utils.findRequiredViewAsType(source, R.id.text_seat, "field 'textSeat'", TextView.class);
    target.textSeatInfo = Utils.findRequiredViewAsType(source, R.id.text_seat_info, "field 'textSeatInfo'", TextView.class);
    target.textOwnership = Utils.findRequiredViewAsType(source, R.id.text_ownership, "field 'textOwnership'", TextView.class);
    // The print prompt is both a field and a click target, so it is found once, cast, and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.text_print_required, "field 'textPrintRequired' and method 'onOpenPdfClicked'");
    target.textPrintRequired = Utils.castView(view, R.id.text_print_required, "field 'textPrintRequired'", TextView.class);
    view2131690439 = view;
    // The debouncing listener filters rapid repeat taps, so a double tap does not call
    // onOpenPdfClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenPdfClicked();
      }
    });
    target.layoutNotOwned = Utils.findRequiredViewAsType(source, R.id.layout_not_owned, "field 'layoutNotOwned'", ViewGroup.class);
    target.userAvatarView = Utils.findRequiredViewAsType(source, R.id.user_avatar_view, "field 'userAvatarView'", UserAvatarView.class);
    target.textSummary = Utils.findRequiredViewAsType(source, R.id.text_summary, "field 'textSummary'", TextView.class);
    target.textRecipient = Utils.findRequiredViewAsType(source, R.id.text_recipient, "field 'textRecipient'", TextView.class);
    target.textDescription = Utils.findRequiredViewAsType(source, R.id.text_description, "field 'textDescription'", TextView.class);
    target.textSeats = Utils.findRequiredViewAsType(source, R.id.text_seats, "field 'textSeats'", TextView.class);
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    // The cancel button routes to cancelOrDelist, which decides between cancelling a transfer and
    // closing a listing.
    view = Utils.findRequiredView(source, R.id.button_cancel, "field 'buttonCancel' and method 'cancelOrDelist'");
    target.buttonCancel = Utils.castView(view, R.id.button_cancel, "field 'buttonCancel'", Button.class);
    view2131690447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelOrDelist();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_edit, "field 'buttonEdit' and method 'edit'");
    target.buttonEdit = Utils.castView(view, R.id.button_edit, "field 'buttonEdit'", Button.class);
    view2131690448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutInner = null;
    target.textTitle = null;
    target.textDate = null;
    target.textVenue = null;
    target.imageBarcode = null;
    target.textBarcodeId = null;
    target.textSeat = null;
    target.textSeatInfo = null;
    target.textOwnership = null;
    target.textPrintRequired = null;
    target.layoutNotOwned = null;
    target.userAvatarView = null;
    target.textSummary = null;
    target.textRecipient = null;
    target.textDescription = null;
    target.textSeats = null;
    target.viewDivider = null;
    target.buttonCancel = null;
    target.buttonEdit = null;
    // Detaching the listeners stops the views from calling back into a TicketView that has been
    // released.
    view2131690439.setOnClickListener(null);
    view2131690439 = null;
    view2131690447.setOnClickListener(null);
    view2131690447 = null;
    view2131690448.setOnClickListener(null);
    view2131690448 = null;
    this.target = null;
  }
}
