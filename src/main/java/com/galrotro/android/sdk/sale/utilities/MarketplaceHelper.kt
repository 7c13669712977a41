/*
 * An empty class with no members, so instances carry no state or behavior.
 */
package com.galrotro.android.sdk.sale.utilities

public class MarketplaceHelper
