/*
 * Either hides the section or displays it with a description string.
 */
package com.galrotro.listingdetail.presentation.props

sealed class ListingDetailAdaProps {

  data object Hidden : ListingDetailAdaProps()

  data class Displayed(val description: String) : ListingDetailAdaProps()
}
