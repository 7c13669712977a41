/*
 * Declares the PriceTypeFilterer object, which has no members.
 */
package com.galrotro.android.listings.core

object PriceTypeFilterer
