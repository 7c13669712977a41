package com.galrotro.domain.common.model.listings

/**
 * Holds a single byte id that picks which function invoke calls. Each call runs it again and
 * returns that function's result.
 */
public class ListingLambda0(
  public val classId: Byte,
) : Function0<Any?> {
  /**
   * Ids 0 to 28 each map to one function. Any other byte, negative ones included, runs
   * ListingsResponse.lambda29. Renumbering an existing id changes what every holder of that id
   * runs.
   */
  public override fun invoke(): Any? = when (classId) {
    0.toByte() -> Listing.lambda0()

    1.toByte() -> AreaMarketIntelBadge.lambda1()

    2.toByte() -> CostItemization.lambda2()

    3.toByte() -> CostItemization.lambda3()

    4.toByte() -> CostItemization.lambda4()

    5.toByte() -> CostItemization.lambda5()

    6.toByte() -> DealQuality.lambda6()

    7.toByte() -> DealQuality.lambda7()

    8.toByte() -> DealQuality.lambda8()

    9.toByte() -> DealQualityBucket.lambda9()

    10.toByte() -> Listing.lambda10()

    11.toByte() -> Listing.lambda11()

    12.toByte() -> Listing.lambda12()

    13.toByte() -> Listing.lambda13()

    14.toByte() -> Listing.lambda14()

    15.toByte() -> Listing.lambda15()

    16.toByte() -> Listing.lambda16()

    17.toByte() -> Listing.lambda17()

    18.toByte() -> Listing.lambda18()

    19.toByte() -> ListingsPackage.lambda19()

    20.toByte() -> ListingsPackage.PackagePriceType.lambda20()

    21.toByte() -> ListingsPackage.PackagePriceType.Bundle.lambda21()

    22.toByte() -> ListingsPackage.PackagePriceType.Prime.lambda22()

    23.toByte() -> ListingsPackage.PackagePriceType.Vip.lambda23()

    24.toByte() -> ListingsPackage.PackagePriceType.VipNonSgo.lambda24()

    25.toByte() -> ListingsResponse.lambda25()

    26.toByte() -> ListingsResponse.lambda26()

    27.toByte() -> ListingsResponse.lambda27()

    28.toByte() -> ListingsResponse.lambda28()

    else -> ListingsResponse.lambda29()
  }
}
