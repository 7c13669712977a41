package com.galrotro.android.googlepay

/**
 * The billing address Google Pay returns with a completed payment, field for field as its
 * "billingAddress" object gives them (postal code as zip, country code as country).
 */
public data class GooglePayBillingAddress(
  public val name: String,
  public val address1: String,
  public val address2: String,
  public val city: String,
  public val state: String,
  public val zip: String,
  public val country: String,
)
