/*
 * Holds a checkout purchase reply that kotlinx.serialization decodes from JSON, with snake_case
 * keys mapped through SerialName and the access token handled by its own serializer. The same
 * object can also pass through an Android Parcel, which is written and read by hand. writeToParcel
 * and CREATOR.createFromParcel must visit the fields in the same order with the same markers,
 * because a Parcel is a flat stream with no field names. The purchase property exposes only the
 * first entry of purchases.
 */
package com.galrotro.api.model.checkout

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.auth.AccessToken
import com.galrotro.domain.common.model.auth.AccessTokenSerializer
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.response.meta.Meta
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PurchaseResponse(
  @JvmField
  @SerialName("access_token")
  @Serializable(with = AccessTokenSerializer::class)
  val accessToken: AccessToken?,
  @JvmField
  val purchases: List<Purchase?>? = mutableListOf(),
  @JvmField
  @SerialName("transfer_initiation")
  val transferInitiation: Boolean?,
  override val meta: Meta?,
  override val errors: List<ApiError>? = mutableListOf(),
  override val splits: List<Int>? = mutableListOf(),
  @SerialName("delivery_methods")
  override val availableDeliveryMethods: List<PurchaseDelivery>? = mutableListOf(),
  @SerialName("market_specific_fields")
  override val marketSpecificFields: PurchaseSummaryMarketSpecificFields?
) : Parcelable, PurchaseApiResponse {
  /**
   * Null when purchases is null or empty, or when its first entry is null; later purchases cannot
   * be reached through this property.
   */
  override val purchase: Purchase?
    get() = purchases?.firstOrNull()

  override fun describeContents() = 0
  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeParcelable(accessToken, flags)
    // Each nullable field is preceded by an int flag, 0 for null and 1 for present, and lists then
    // carry their size. For purchases [p, null] the stream is 1, 2, 1, p's fields, 0.
    if (purchases == null) writeInt(0) else {
      writeInt(1)
      writeInt(purchases.size)
      purchases.forEach {
        if (it == null) writeInt(0) else {
          writeInt(1)
          it.writeToParcel(dest, flags)
        }
      }
    }
    // The Boolean takes two ints: the presence flag, then 1 for true or 0 for false.
    if (transferInitiation == null) writeInt(0) else {
      writeInt(1)
      writeInt(if (transferInitiation) 1 else 0)
    }
    writeParcelable(meta, flags)
    if (errors == null) writeInt(0) else {
      writeInt(1)
      writeInt(errors.size)
      errors.forEach {
        writeParcelable(it, flags)
      }
    }
    if (splits == null) writeInt(0) else {
      writeInt(1)
      writeInt(splits.size)
      splits.forEach {
        writeInt(it)
      }
    }
    if (availableDeliveryMethods == null) writeInt(0) else {
      writeInt(1)
      writeInt(availableDeliveryMethods.size)
      // Delivery methods carry no per-element null flag, so the reader calls
      // PurchaseDelivery.CREATOR exactly size times.
      availableDeliveryMethods.forEach {
        it.writeToParcel(dest, flags)
      }
    }
    if (marketSpecificFields == null) writeInt(0) else {
      writeInt(1)
      marketSpecificFields.writeToParcel(dest, flags)
    }
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<PurchaseResponse> {
      // Named arguments are evaluated in the order written, which matches the writer's order;
      // reordering either side shifts every later field.
      override fun createFromParcel(parcel: Parcel) = with(parcel) {
        PurchaseResponse(
          accessToken = readParcelable(PurchaseResponse::class.java.classLoader),
          purchases = if (readInt() == 0) null else {
            val size = readInt()
            val result = ArrayList<Purchase?>(size)
            for (i in 0 until size) {
              result.add(if (readInt() == 0) null else parcelableCreator<Purchase>().createFromParcel(this))
            }
            result
          },
          transferInitiation = if (readInt() == 0) null else readInt() != 0,
          meta = readParcelable(PurchaseResponse::class.java.classLoader),
          errors = if (readInt() == 0) null else {
            val size = readInt()
            val errors = ArrayList<ApiError>(size)
            for (i in 0 until size) {
              // Each error was written with writeParcelable, so it is read back through the class
              // loader, and the !! throws if an entry reads as null.
              errors.add(readParcelable<ApiError>(PurchaseResponse::class.java.classLoader)!!)
            }
            errors
          },
          splits = if (readInt() == 0) null else {
            val size = readInt()
            val splits = ArrayList<Int>(size)
            for (i in 0 until size) {
              splits.add(readInt())
            }
            splits
          },
          availableDeliveryMethods = if (readInt() == 0) null else {
            val size = readInt()
            val splits = ArrayList<PurchaseDelivery>(size)
            for (i in 0 until size) {
              splits.add(PurchaseDelivery.CREATOR.createFromParcel(this))
            }
            splits
          },
          marketSpecificFields = if (readInt() == 0) null else {
            parcelableCreator<PurchaseSummaryMarketSpecificFields>().createFromParcel(this)
          },
        )
      }

      override fun newArray(size: Int) = arrayOfNulls<PurchaseResponse>(size)
    }
  }
}
