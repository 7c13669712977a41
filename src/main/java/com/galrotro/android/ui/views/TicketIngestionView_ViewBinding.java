/*
 * Binds a TicketIngestionView to its nine child views and wires its Close and Retry buttons. The
 * constructor finds each view by id, checks its type and stores it in the target's field. For the
 * two buttons it also keeps the found view in view2131690238 and view2131690239 and sets click
 * listeners that call the target's onClickClose and onClickRetry. unbind reverses all of this: it
 * clears the fields, removes both listeners, drops the stored views and clears target, and after
 * that a second call throws.
 */
package com.galrotro.android.ui.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrotro.android.R;

public class TicketIngestionView_ViewBinding<T extends TicketIngestionView> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the Close button's click listener.
   */
  private View view2131690238;


  /**
   * Kept only so that unbind can remove the Retry button's click listener.
   */
  private View view2131690239;

  @UiThread
  public TicketIngestionView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.imageStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imageStatus'", ImageView.class);
    target.progressIngestion = Utils.findRequiredViewAsType(source, R.id.progress_ingestion, "field 'progressIngestion'", ProgressBar.class);
    target.textStatus = Utils.findRequiredViewAsType(source, R.id.text_status, "field 'textStatus'", TextView.class);
    target.textDescription = Utils.findRequiredViewAsType(source, R.id.text_description, "field 'textDescription'", TextView.class);
    target.textFile = Utils.findRequiredViewAsType(source, R.id.text_file, "field 'textFile'", TextView.class);
    // viewDivider is a plain View, so it needs no type check.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.layoutButtons = Utils.findRequiredViewAsType(source, R.id.layout_buttons, "field 'layoutButtons'", ViewGroup.class);
    // The button is looked up once as a View and then cast to Button, so the field and the view
    // that gets the listener are the same object.
    view = Utils.findRequiredView(source, R.id.button_close, "field 'buttonClose' and method 'onClickClose'");
    target.buttonClose = Utils.castView(view, R.id.button_close, "field 'buttonClose'", Button.class);
    view2131690238 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // reaches onClickClose once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_retry, "field 'buttonRetry' and method 'onClickRetry'");
    target.buttonRetry = Utils.castView(view, R.id.button_retry, "field 'buttonRetry'", Button.class);
    view2131690239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRetry();
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageStatus = null;
    target.progressIngestion = null;
    target.textStatus = null;
    target.textDescription = null;
    target.textFile = null;
    target.viewDivider = null;
    target.layoutButtons = null;
    target.buttonClose = null;
    target.buttonRetry = null;

    // Clearing the listeners stops the buttons from calling into the target after unbind.
    view2131690238.setOnClickListener(null);
    view2131690238 = null;
    view2131690239.setOnClickListener(null);
    view2131690239 = null;

    this.target = null;
  }
}
