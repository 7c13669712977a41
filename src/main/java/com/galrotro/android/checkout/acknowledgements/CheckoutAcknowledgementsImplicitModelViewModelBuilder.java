/*
 * Empty interface that gives its implementers no members.
 */
package com.galrotro.android.checkout.acknowledgements;

public interface CheckoutAcknowledgementsImplicitModelViewModelBuilder {

}
