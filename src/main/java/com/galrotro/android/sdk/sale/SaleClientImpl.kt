/*
 * Provides a memberless SaleClient class that Dagger can build through its empty injectable
 * constructor.
 */
package com.galrotro.android.sdk.sale

import javax.inject.Inject

class SaleClientImpl @Inject constructor() : SaleClient
