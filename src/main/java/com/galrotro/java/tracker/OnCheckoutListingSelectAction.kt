/*
 * Sealed interface without members; implementers must share its module and package.
 */
package com.galrotro.java.tracker

public sealed interface OnCheckoutListingSelectAction
