package com.galrotro.android.support.chat

/**
 * Provides a way to integrate our internal [com.galrotro.android.contract.Logger] with the ZD sdk.
 */
interface ZendeskSetupProvider
