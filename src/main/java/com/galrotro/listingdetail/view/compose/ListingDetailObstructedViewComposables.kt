/*
 * Declares an empty object with no members, used only as a namespace.
 */
package com.galrotro.listingdetail.view.compose

object ListingDetailObstructedViewComposables
