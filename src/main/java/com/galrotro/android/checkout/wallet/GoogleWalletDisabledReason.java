package com.galrotro.android.checkout.wallet;

/**
 * Disabled state for Google Wallet
 */
public enum GoogleWalletDisabledReason {
    FATAL_ERROR,
    NOT_READY
}
