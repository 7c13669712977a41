/*
 * Connects a TicketInfoView to its six child views with ButterKnife. The constructor looks up each
 * view by id under source, checks its type and stores it in the matching public field. unbind
 * clears those fields and the target so the binding can't be used again.
 */
package com.galrotro.android.ui.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrotro.android.R;

public class TicketInfoView_ViewBinding<T extends TicketInfoView> implements Unbinder {
  protected T target;

  /**
   * Runs on the UI thread; the quoted text names the field in the error raised when an id is
   * absent or has another view type.
   */
  @UiThread
  public TicketInfoView_ViewBinding(T target, View source) {
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_event_title, "field 'textTitle'", TextView.class);
    target.textSetting = Utils.findRequiredViewAsType(source, R.id.text_settings, "field 'textSetting'", TextView.class);
    target.textTicketQuantity = Utils.findRequiredViewAsType(source, R.id.text_ticket_count, "field 'textTicketQuantity'", TextView.class);
    target.imageTicketIndicator = Utils.findRequiredViewAsType(source, R.id.img_ticket_indicator, "field 'imageTicketIndicator'", ImageView.class);
    target.textTicketInfo = Utils.findRequiredViewAsType(source, R.id.text_ticket_info, "field 'textTicketInfo'", PrettyBreakTextView.class);
    target.imagePrint = Utils.findRequiredViewAsType(source, R.id.img_print, "field 'imagePrint'", ImageView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textTitle = null;
    target.textSetting = null;
    target.textTicketQuantity = null;
    target.imageTicketIndicator = null;
    target.textTicketInfo = null;
    target.imagePrint = null;

    this.target = null;
  }
}
