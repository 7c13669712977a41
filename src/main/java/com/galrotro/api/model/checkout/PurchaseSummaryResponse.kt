/*
 * Lets a purchase summary response be decoded from JSON through kotlinx.serialization and passed
 * between Android components as a Parcelable. The parceling is written by hand: writeToParcel
 * emits the fields in a fixed order, and CREATOR reads them back in that same order. Each nullable
 * field except meta is preceded by an int presence flag, where 1 means present and 0 means null.
 */
package com.galrotro.api.model.checkout

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.response.meta.Meta
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When the JSON omits errors, splits or delivery_methods, those fields fall back to empty lists
 * rather than null.
 */
@Serializable
data class PurchaseSummaryResponse(
  override val purchase: Purchase?,
  override val meta: Meta?,
  override val errors: List<ApiError>? = arrayListOf(),
  override val splits: List<Int>? = arrayListOf(),
  @SerialName("delivery_methods") override val availableDeliveryMethods: List<PurchaseDelivery>? = arrayListOf(),
  @SerialName("market_specific_fields") override val marketSpecificFields: PurchaseSummaryMarketSpecificFields?,
) : Parcelable, PurchaseApiResponse {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    when (purchase) {
      null -> dest.writeInt(0)
      else -> {
        dest.writeInt(1)
        purchase.writeToParcel(dest, flags)
      }
    }
    // writeParcelable records its own null marker and class name, so meta needs no presence flag.
    dest.writeParcelable(meta, flags)

    // Each list is written as the flag, then its size, then its elements. For example, splits [3,
    // 5] becomes 1, 2, 3, 5, and a null list becomes a single 0.
    when (errors) {
      null -> dest.writeInt(0)
      else -> {
        dest.writeInt(1)
        dest.writeInt(errors.size)
        for (it in errors) {
          dest.writeParcelable(it, flags)
        }
      }
    }
    when (splits) {
      null -> dest.writeInt(0)
      else -> {
        dest.writeInt(1)
        dest.writeInt(splits.size)
        for (it in splits) {
          dest.writeInt(it)
        }
      }
    }
    when (availableDeliveryMethods) {
      null -> dest.writeInt(0)
      else -> {
        dest.writeInt(1)
        dest.writeInt(availableDeliveryMethods.size)
        for (it in availableDeliveryMethods) {
          // These elements are written with writeToParcel and no class name, so the reader must
          // use PurchaseDelivery.CREATOR to rebuild them.
          it.writeToParcel(dest, flags)
        }
      }
    }
    when (marketSpecificFields) {
      null -> dest.writeInt(0)
      else -> {
        dest.writeInt(1)
        marketSpecificFields.writeToParcel(dest, flags)
      }
    }
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<PurchaseSummaryResponse> {
      // The constructor arguments are evaluated in declaration order, which matches the write
      // order, so any reordering on either side misaligns the reads.
      override fun createFromParcel(source: Parcel): PurchaseSummaryResponse {
        val purchaseSummaryResponse =
          PurchaseSummaryResponse(
            if (source.readInt() == 0) null else parcelableCreator<Purchase>().createFromParcel(source),
            source.readParcelable(PurchaseSummaryResponse::class.java.classLoader),
            if (source.readInt() == 0) null else {
              val size = source.readInt()
              val errors = ArrayList<ApiError?>(size)
              repeat(size) {
                errors.add(source.readParcelable(PurchaseSummaryResponse::class.java.classLoader))
              }
              // readParcelable returns nullable elements, so the list is built as
              // ArrayList<ApiError?> and cast to List<ApiError> for the constructor.
              @Suppress("UNCHECKED_CAST")
              errors as List<ApiError>
            },
            if (source.readInt() == 0) null else {
              val size = source.readInt()
              val splits = ArrayList<Int>(size)
              repeat(size) {
                splits.add(source.readInt())
              }
              splits
            },
            if (source.readInt() == 0) null else {
              val size = source.readInt()
              val availableDeliveryMethods = ArrayList<PurchaseDelivery>(size)
              repeat(size) {
                availableDeliveryMethods.add(PurchaseDelivery.CREATOR.createFromParcel(source))
              }
              availableDeliveryMethods
            },
            if (source.readInt() == 0) null else parcelableCreator<PurchaseSummaryMarketSpecificFields>().createFromParcel(source),
          )
        return purchaseSummaryResponse
      }

      override fun newArray(size: Int): Array<PurchaseSummaryResponse?> {
        return arrayOfNulls(size)
      }
    }
  }
}
