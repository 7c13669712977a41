/*
 * Finds the address-selection panel, the address list, the add/edit stub and the save and done
 * buttons inside the source view, and stores them on a ShippingCheckoutCardInnerView. unbind
 * clears them and drops the target.
 */
package com.galrotro.android.ui.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrotro.android.R;
import com.galrotro.android.ui.widgets.AdapterLinearLayout;

public class ShippingCheckoutCardInnerView_ViewBinding<T extends ShippingCheckoutCardInnerView> implements Unbinder {
  protected T target;

  @UiThread
  public ShippingCheckoutCardInnerView_ViewBinding(T target, View source) {
    this.target = target;

    // This view is fetched as a plain View, so select_shipping_address_view may be any view type.
    // The four lookups after it check their types.
    target.selectAddressView = Utils.findRequiredView(source, R.id.select_shipping_address_view, "field 'selectAddressView'");
    target.shippingAddressList = Utils.findRequiredViewAsType(source, R.id.shipping_address_list, "field 'shippingAddressList'", AdapterLinearLayout.class);
    // The field is held as a ViewStub. Once inflated, a ViewStub removes itself from its parent,
    // so this field still refers to the stub and not to the inflated layout.
    target.addEditStub = Utils.findRequiredViewAsType(source, R.id.stub_add_edit_shipping_address, "field 'addEditStub'", ViewStub.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", Button.class);
    target.done = Utils.findRequiredViewAsType(source, R.id.done, "field 'done'", Button.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.selectAddressView = null;
    target.shippingAddressList = null;
    target.addEditStub = null;
    target.save = null;
    target.done = null;

    this.target = null;
  }
}
