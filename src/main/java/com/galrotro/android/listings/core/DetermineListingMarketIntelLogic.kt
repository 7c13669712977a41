/*
 * Declares a public class with no body, members or constructor parameters.
 */
package com.galrotro.android.listings.core

public class DetermineListingMarketIntelLogic
