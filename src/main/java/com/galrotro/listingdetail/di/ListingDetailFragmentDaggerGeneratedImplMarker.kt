/*
 * Internal marker interface that only extends ListingDetailFragmentDagger and adds no members.
 */
package com.galrotro.listingdetail.di

internal interface ListingDetailFragmentDaggerGeneratedImplMarker : ListingDetailFragmentDagger
