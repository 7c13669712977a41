/*
 * Holds a listings response that kotlinx.serialization decodes and that can also be passed through
 * an Android Parcel. writeToParcel writes every field in declaration order and
 * CREATOR.createFromParcel reads them back in exactly the same order, so any field added, removed
 * or reordered must change in both methods together. Nullable values carry a leading int flag, 0
 * for null and 1 for present, and collections carry a leading size.
 */
package com.galrotro.domain.common.model.listings

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.core.CurrencyCode
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ListingsResponse(
  val affirmEligibility: AffirmEligibility,
  val listings: List<Listing>,
  val isDealQualityEnabled: Boolean,
  val primaryMarketLink: ApiPrimaryLink?,
  val mobileCheckouts: List<String>,
  val promoCodesEnabled: Boolean,
  val availability: ApiAvailability,
  val isBestSeatSortEnabled: Boolean,
  val bucketLabels: Map<DealQualityBucket, String>,
  val adaSubtypes: List<String>,
  val hasObstructedView: Boolean,
  val pills: List<Pill>,
  val packages: Set<ListingsPackage>,
  val perks: Map<String, ApiSeatFeature>,
  val primaryListingFilterConfig: PrimaryListingFilterConfig,
  val sectionMapUri: String,
  val rowMapUri: String,
  val s3MapUri: String?,
  val shouldRedirectToMobileWeb: Boolean?,
  val eventInfoBanner: ApiEventInfoBanner? = null,
  val ugc: Map<String, List<ApiUgcSubmission>>? = null,
  val currencyCode: CurrencyCode? = null,
  // Not serialized; only carried through the parcel
  @Transient
  val requestedAccessCode: String? = null,
) : Parcelable {
  override fun describeContents(): Int = 0

  @Suppress("LongMethod")
  override fun writeToParcel(dest: Parcel, flags: Int) {
    with(dest) {
      affirmEligibility.writeToParcel(this, flags)
      // The size goes first so the reader can rebuild the list with List(readInt()); three
      // listings write 3 followed by three Listing records.
      writeInt(listings.size)
      listings.forEach { it.writeToParcel(this, flags) }
      writeInt(if (isDealQualityEnabled) 1 else 0)
      // A 0 flag means nothing follows, and a 1 flag means an ApiPrimaryLink record follows;
      // eventInfoBanner and currencyCode use the same scheme below.
      if (primaryMarketLink == null) {
        writeInt(0)
      } else {
        writeInt(1)
        primaryMarketLink.writeToParcel(this, flags)
      }
      writeStringList(mobileCheckouts)
      writeInt(if (promoCodesEnabled) 1 else 0)
      availability.writeToParcel(dest, flags)
      writeInt(if (isBestSeatSortEnabled) 1 else 0)
      writeInt(bucketLabels.size)
      // Each key is stored by its enum name. The reader rebuilds it with
      // DealQualityBucket.valueOf, so renaming a constant makes older parcels unreadable.
      bucketLabels.forEach { k, v ->
        writeString(k.name)
        writeString(v)
      }
      writeStringList(adaSubtypes)
      writeInt(if (hasObstructedView) 1 else 0)
      writeInt(pills.size)
      for (pill in pills) {
        pill.writeToParcel(this, flags)
      }
      writeInt(packages.size)
      for (lp in packages) {
        lp.writeToParcel(this, flags)
      }
      writeInt(perks.size)
      perks.forEach { k, v ->
        writeString(k)
        v.writeToParcel(this, flags)
      }
      primaryListingFilterConfig.writeToParcel(dest, flags)
      writeString(sectionMapUri)
      writeString(rowMapUri)
      // s3MapUri needs no flag because writeString accepts null and readString returns it back as
      // null.
      writeString(s3MapUri)
      // The nullable Boolean takes up to two ints: null writes only 0, false writes 1 then 0, and
      // true writes 1 then 1.
      when (shouldRedirectToMobileWeb) {
        null -> writeInt(0)
        else -> {
          writeInt(1)
          writeInt(if (shouldRedirectToMobileWeb) 1 else 0)
        }
      }
      when (eventInfoBanner) {
        null -> writeInt(0)
        else -> {
          writeInt(1)
          eventInfoBanner.writeToParcel(this, flags)
        }
      }
      // The layout is the flag, then the key count, then for each key its string, its submission
      // count and the submissions themselves.
      when (ugc) {
        null -> writeInt(0)
        else -> {
          writeInt(1)
          writeInt(ugc.size)
          ugc.forEach { k, v ->
            writeString(k)
            writeInt(v.size)
            v.forEach { it.writeToParcel(this, flags) }
          }
        }
      }
      when (currencyCode) {
        null -> writeInt(0)
        else -> {
          writeInt(1)
          currencyCode.writeToParcel(this, flags)
        }
      }
      // Because this is written last, it must also be read last.
      writeString(requestedAccessCode)
    }
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<ListingsResponse> {
      @Suppress("LongMethod")
      override fun createFromParcel(parcel: Parcel): ListingsResponse = with(parcel) {
        ListingsResponse(
          affirmEligibility = parcelableCreator<AffirmEligibility>().createFromParcel(this),
          listings = List(readInt()) { Listing.CREATOR.createFromParcel(this) },
          isDealQualityEnabled = readInt() != 0,
          primaryMarketLink = if (readInt() == 0) null else parcelableCreator<ApiPrimaryLink>().createFromParcel(this),
          mobileCheckouts = createStringArrayList()!!,
          promoCodesEnabled = readInt() != 0,
          availability = parcelableCreator<ApiAvailability>().createFromParcel(this),
          isBestSeatSortEnabled = readInt() != 0,
          bucketLabels = readInt().let { count ->
            buildMap(count) {
              repeat(count) {
                put(
                  DealQualityBucket.valueOf(readString()!!),
                  readString()!!,
                )
              }
            }
          },
          adaSubtypes = createStringArrayList()!!,
          hasObstructedView = readInt() != 0,
          pills = List(readInt()) { Pill.CREATOR.createFromParcel(this) },
          packages = readInt().let { count ->
            buildSet(count) { repeat(count) { add(parcelableCreator<ListingsPackage>().createFromParcel(this@with)) } }
          },
          perks = readInt().let { count ->
            buildMap(count) {
              repeat(count) {
                put(
                  readString()!!,
                  ApiSeatFeature.CREATOR.createFromParcel(this@with),
                )
              }
            }
          },
          primaryListingFilterConfig = PrimaryListingFilterConfig.CREATOR.createFromParcel(this),
          sectionMapUri = readString()!!,
          rowMapUri = readString()!!,
          s3MapUri = readString(),
          shouldRedirectToMobileWeb = when (readInt()) {
            0 -> null
            else -> readInt() != 0
          },
          eventInfoBanner = when (readInt()) {
            0 -> null
            else -> parcelableCreator<ApiEventInfoBanner>().createFromParcel(this)
          },
          ugc = when (readInt()) {
            0 -> null
            else -> readInt().let { count ->
              buildMap(count) {
                repeat(count) {
                  put(
                    readString()!!,
                    List(readInt()) { ApiUgcSubmission.CREATOR.createFromParcel(this@with) },
                  )
                }
              }
            }
          },
          currencyCode = when (readInt()) {
            0 -> null
            else -> parcelableCreator<CurrencyCode>().createFromParcel(this)
          },
          requestedAccessCode = readString(),
        )
      }

      // The returned array starts filled with nulls.
      override fun newArray(size: Int): Array<ListingsResponse?> = arrayOfNulls(size)
    }
  }
}
