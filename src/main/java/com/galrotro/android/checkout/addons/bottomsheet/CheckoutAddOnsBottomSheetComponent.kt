/*
 * Marker type for the add-ons bottom sheet's dependency component; it declares no members.
 */
package com.galrotro.android.checkout.addons.bottomsheet

interface CheckoutAddOnsBottomSheetComponent
