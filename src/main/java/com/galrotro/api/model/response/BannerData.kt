/*
 * Describes a banner payload decoded from JSON with kotlinx.serialization and passed between
 * Android components as a Parcelable. It splits into display text and image assets, with each
 * image available in up to five screen densities.
 */
package com.galrotro.api.model.response

import android.os.Parcelable
import com.galrotro.api.json.ColorInt
import com.galrotro.api.json.ColorIntSerializer
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both display_info and images have no default, so decoding needs both keys present.
 */
@Serializable
@Parcelize
public data class BannerData(
  @SerialName("display_info") val displayInfo: BannerDisplayInfo,
  val images: BannerImages,
) : Parcelable {
  @Serializable
  @Parcelize
  public data class BannerDisplayInfo(
    @SerialName("short_description") val shortDescription: String?,
    val description: String?,
  ) : Parcelable

  /**
   * background_color is read through ColorIntSerializer and may be null, while banner_image and
   * logo are required objects.
   */
  @Serializable
  @Parcelize
  public data class BannerImages(
    @SerialName("background_color") @Serializable(with = ColorIntSerializer::class) val backgroundColor: ColorInt?,
    @SerialName("banner_image") val bannerImage: Image,
    val logo: Image,
  ) : Parcelable {
    /**
     * Every density defaults to null, so a JSON image object may list any subset of these keys, or
     * none, and still decode.
     */
    @Serializable
    @Parcelize
    public data class Image(
      @SerialName("image_android@mdpi") val mdpi: String? = null,
      @SerialName("image_android@hdpi") val hdpi: String? = null,
      @SerialName("image_android@xhdpi") val xhdpi: String? = null,
      @SerialName("image_android@xxhdpi") val xxhdpi: String? = null,
      @SerialName("image_android@xxxhdpi") val xxxhdpi: String? = null,
    ) : Parcelable
  }
}
