/*
 * Declares the app-bar reducer contract; Impl implements it and adds no members.
 */
package com.galrotro.listingdetail.presentation.props

public interface ListingDetailAppBarViewReducer {
  public class Impl : ListingDetailAppBarViewReducer
}
