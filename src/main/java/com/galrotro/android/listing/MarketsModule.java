/*
 * Empty class declaring no fields or methods in the listing package.
 */
package com.galrotro.android.listing;

public class MarketsModule {
}
