/*
 * Injectable interface whose empty implementation Dagger builds through its constructor.
 */
package com.galrotro.android.listing.logic

import javax.inject.Inject

internal interface ContainsVipNonSgoListingController {
    class Impl @Inject constructor() : ContainsVipNonSgoListingController
}
