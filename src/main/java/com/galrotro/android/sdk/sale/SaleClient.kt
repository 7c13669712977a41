package com.galrotro.android.sdk.sale

/**
 * The SDK's entry point for selling tickets.
 */
interface SaleClient
