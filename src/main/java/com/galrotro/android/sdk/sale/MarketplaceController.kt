package com.galrotro.android.sdk.sale

/**
 * Declares no members, so holders of this type can reach nothing through it.
 */
internal interface MarketplaceController {
}
