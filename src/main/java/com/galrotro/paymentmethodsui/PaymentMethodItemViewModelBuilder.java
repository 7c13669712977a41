/*
 * Epoxy model builder interface carrying the build-scope annotation; it declares no methods.
 */
package com.galrotro.paymentmethodsui;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface PaymentMethodItemViewModelBuilder {

}
