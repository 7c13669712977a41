/*
 * Module class with no members, passed as the module instance to
 * PurchasingModule_ProvideClickTrackerFactory.
 */
package com.galrotro.android.checkout;

public final class PurchasingModule {
}
