/*
 * Deal-quality labels that kotlinx.serialization reads and writes by their constant names, such as
 * "AMAZING".
 */
package com.galrotro.android.api.listings.model

import kotlinx.serialization.Serializable

@Serializable
enum class DealQualityBucket {
    AMAZING,
    GREAT,
    GOOD,
    OKAY,
    SOSO,
    BAD,
    AWFUL,
    NONE,
    PACKAGE,
    PRIME
}
