/*
 * Declares MarketplaceUtils as a class with no members or state.
 */
package com.galrotro.android.ui.utilities

class MarketplaceUtils
