/*
 * Holds the buyer guarantee flag from JSON key should_show; the default is false.
 */
package com.galrotro.legacy.checkout.core

import com.google.gson.annotations.SerializedName

data class BuyerGuaranteeConfig(@SerializedName(value = "should_show") val shouldShow: Boolean = false) {

}
