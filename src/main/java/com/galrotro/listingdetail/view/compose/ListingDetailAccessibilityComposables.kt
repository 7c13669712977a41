/*
 * Declares an empty class with no members or initialisation logic.
 */
package com.galrotro.listingdetail.view.compose

class ListingDetailAccessibilityComposables
