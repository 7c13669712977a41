/*
 * Binds the map image, text, control and indicator fields of a ShippingAddressItemView to views
 * found by id in the source view, so the item view can use them after inflation. unbind nulls
 * every bound field and releases the target, and a second call throws.
 */
package com.galrotro.android.ui.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrotro.android.R;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public class ShippingAddressItemView_ViewBinding<T extends ShippingAddressItemView> implements Unbinder {
  protected T target;

  @UiThread
  public ShippingAddressItemView_ViewBinding(T target, View source) {
    this.target = target;

    target.mapImage = Utils.findRequiredViewAsType(source, R.id.map_image, "field 'mapImage'", RoundedCornerImageView.class);
    target.firstLastName = Utils.findRequiredViewAsType(source, R.id.shipping_address_first_last_name, "field 'firstLastName'", GalroTroTextView.class);
    target.addressSingleLine = Utils.findRequiredViewAsType(source, R.id.shipping_address_single_line, "field 'addressSingleLine'", GalroTroTextView.class);
    // These three are fetched as plain Views with no type check. The layout may therefore use any
    // view class for the options menu, the delete progress and the default indicator, as long as
    // the ids exist.
    target.optionsMenu = Utils.findRequiredView(source, R.id.options_menu, "field 'optionsMenu'");
    target.deleteProgress = Utils.findRequiredView(source, R.id.delete_progress, "field 'deleteProgress'");
    target.defaultIndicator = Utils.findRequiredView(source, R.id.default_indicator, "field 'defaultIndicator'");
    // The view must be a RadioButton. A missing id or another type stops construction with an
    // error that names selectedAddressRadioButton.
    target.selectedAddressRadioButton = Utils.findRequiredViewAsType(source, R.id.selected_address_radio_button, "field 'selectedAddressRadioButton'", RadioButton.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mapImage = null;
    target.firstLastName = null;
    target.addressSingleLine = null;
    target.optionsMenu = null;
    target.deleteProgress = null;
    target.defaultIndicator = null;
    target.selectedAddressRadioButton = null;

    this.target = null;
  }
}
