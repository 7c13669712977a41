/*
 * Holds everything one row of a listing list shows: the API listing with its display price, fees,
 * seat location, splits, map URI factories, venue, mark, deal quality and seat features. The
 * nested types carry parts of that row. Mark compares by name and URI. Category and DealQuality
 * hold functions that produce an icon, a color or a label when given a composition or a Context.
 * SeatFeature is a closed set of seat tags.
 */
package com.galrotro.android.event.ui.hybrid.listing

import android.content.Context
import android.net.Uri

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable

import com.galrotro.android.api.listings.model.DealQualityBucket
import com.galrotro.android.api.listings.model.Listing
import com.galrotro.android.api.listings.model.MapKey
import com.galrotro.android.api.listings.model.Pill
import com.galrotro.android.api.listings.model.SeatLocation
import com.galrotro.domain.common.model.venue.Venue
import com.galrotro.maps.helper.PricingOption

import java.math.BigDecimal

/**
 * As a data class, its equality and hash include every field, including the nested value types and
 * the map URI factories.
 */
public data class ListingListItemViewModel(
  public val apiListing: Listing,
  public val listingId: String,
  public val dealQuality: DealQuality,
  public val categories: Set<Category>,
  public val displayPrice: BigDecimal,
  public val displayFees: BigDecimal,
  public val pricingOption: PricingOption,
  public val seatLocation: SeatLocation,
  public val splits: Set<Long>,
  public val viewFromSeat: Uri?,
  public val sectionLevelMapUriFactory: SectionMapUriFactory?,
  public val rowLevelMapUriFactory: RowMapUriFactory?,
  public val venue: Venue?,
  public val mark: Mark?,
  public val dealQualityBucket: DealQualityBucket,
  public val seatFeatures: List<SeatFeature>,
  public val mapKey: MapKey?,
  public val featuredPill: Pill?,
) {

  @Immutable
  public class Mark(
    public val uri: Uri,
    public val name: String,
  ) {
    /**
     * Two marks are equal when both name and uri are equal, even if they are different instances.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Mark) return false
      if (name != other.name) return false
      if (uri != other.uri) return false
      return true
    }

    /**
     * Combines name and uri, the same two fields equals compares, so equal marks get equal hash
     * codes.
     */
    override fun hashCode(): Int = name.hashCode() * 31 + uri.hashCode()

    override fun toString(): String = "Mark(name=$name, uri=$uri)"
  }

  /**
   * The icon is an optional composable lambda, so a category can have a title and no icon.
   */
  public data class Category(
    public val title: String,
    public val icon: (@Composable () -> Unit)?,
  )

  @Immutable
  public data class DealQuality(
    public val value: Double,
    public val displayValue: String,
    public val colorProvider: (Context) -> Int,
    public val displayLabelProvider: (Context) -> String,
  ) {
    /**
     * Set once at construction: only a strictly positive value counts, so 0.0 or any negative
     * value gives false.
     */
    public val hasDealQuality: Boolean = value > 0.0
  }

  @Immutable
  public sealed class SeatFeature {

    @Immutable
    public object ObstructedView : SeatFeature()

    @Immutable
    public object VerifiedResale : SeatFeature()

    @Immutable
    public data class Accessible(
      val labels: List<String>,
    ) : SeatFeature()

    @Immutable
    public data class FromServer(val title: String) : SeatFeature()
  }
}
