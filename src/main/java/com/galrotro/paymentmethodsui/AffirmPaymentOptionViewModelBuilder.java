/*
 * Epoxy build-scope marker implemented by AffirmPaymentOptionViewModel_; it declares no methods.
 */
package com.galrotro.paymentmethodsui;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface AffirmPaymentOptionViewModelBuilder {
}
