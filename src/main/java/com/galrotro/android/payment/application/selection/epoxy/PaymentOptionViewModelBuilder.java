/*
 * Empty Epoxy builder interface marked with EpoxyBuildScope; it declares no methods.
 */
package com.galrotro.android.payment.application.selection.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface PaymentOptionViewModelBuilder {
}
