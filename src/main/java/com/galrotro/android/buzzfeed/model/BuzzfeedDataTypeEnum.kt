/*
 * Declares a contract for types that expose a serializedName string.
 */
package com.galrotro.android.buzzfeed.model

interface BuzzfeedDataTypeEnum {
    val serializedName: String
}
