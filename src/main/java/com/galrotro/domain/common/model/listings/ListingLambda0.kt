/*
 * Turns the stored byte into a serializer through a when, packaged as a no-argument function so
 * one object can hand out a serializer on demand. Several ids share a result: 0 and 10 to 18 all
 * give Listing's serializer, and 25 to 28 plus every other value give ListingsResponse's.
 */
package com.galrotro.domain.common.model.listings

/**
 * Holds a single byte id that picks which serializer invoke builds: the lazily built serializer
 * of the class its branch names. Each call runs it again and
 * returns that function's result.
 */
public class ListingLambda0(
  public val classId: Byte,
) : Function0<Any?> {
  /**
   * No id fails: bytes outside 0 to 28, negatives included, reach else. The return type is Any?,
   * so one class can cover serializers of different types.
   */
  public override fun invoke(): Any? = when (classId) {
    0.toByte() -> Listing.serializer()

    1.toByte() -> AreaMarketIntelBadge.serializer()

    // Ids 2 to 5 give the same CostItemization serializer, and 6 to 8 the same DealQuality one.
    2.toByte() -> CostItemization.serializer()

    3.toByte() -> CostItemization.serializer()

    4.toByte() -> CostItemization.serializer()

    5.toByte() -> CostItemization.serializer()

    6.toByte() -> DealQuality.serializer()

    7.toByte() -> DealQuality.serializer()

    8.toByte() -> DealQuality.serializer()

    9.toByte() -> DealQualityBucket.serializer()

    10.toByte() -> Listing.serializer()

    11.toByte() -> Listing.serializer()

    12.toByte() -> Listing.serializer()

    13.toByte() -> Listing.serializer()

    14.toByte() -> Listing.serializer()

    15.toByte() -> Listing.serializer()

    16.toByte() -> Listing.serializer()

    17.toByte() -> Listing.serializer()

    18.toByte() -> Listing.serializer()

    19.toByte() -> ListingsPackage.serializer()

    // Id 20 gives the serializer of PackagePriceType itself, while 21 to 24 give those of its
    // nested Bundle, Prime, Vip and VipNonSgo types.
    20.toByte() -> ListingsPackage.PackagePriceType.serializer()

    21.toByte() -> ListingsPackage.PackagePriceType.Bundle.serializer()

    22.toByte() -> ListingsPackage.PackagePriceType.Prime.serializer()

    23.toByte() -> ListingsPackage.PackagePriceType.Vip.serializer()

    24.toByte() -> ListingsPackage.PackagePriceType.VipNonSgo.serializer()

    25.toByte() -> ListingsResponse.serializer()

    26.toByte() -> ListingsResponse.serializer()

    27.toByte() -> ListingsResponse.serializer()

    28.toByte() -> ListingsResponse.serializer()

    else -> ListingsResponse.serializer()
  }
}
