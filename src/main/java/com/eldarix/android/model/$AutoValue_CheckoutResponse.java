/*
 * Wraps a single redirect URL string as an immutable CheckoutResponse with value equality, and
 * provides a Builder whose setter and build produce one through AutoValue_CheckoutResponse; build
 * checks nothing.
 */
package com.eldarix.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * Immutable CheckoutResponse value; a property left unset stays null.
 */
abstract class $AutoValue_CheckoutResponse extends CheckoutResponse {

  private final String redirectUrl;

  $AutoValue_CheckoutResponse(
      String redirectUrl) {
    this.redirectUrl = redirectUrl;
  }

  @SerializedName("redirect_url")
  @Override
  public String redirectUrl() {
    return redirectUrl;
  }

  @Override
  public String toString() {
    return "CheckoutResponse{"
        + "redirectUrl=" + redirectUrl
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any CheckoutResponse can match, and two responses whose URLs are both null are equal.
    if (o instanceof CheckoutResponse) {
      CheckoutResponse that = (CheckoutResponse) o;
      return ((this.redirectUrl == null) ? (that.redirectUrl() == null) : this.redirectUrl.equals(that.redirectUrl()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With redirectUrl null the result is 1 * 1000003 ^ 0 = 1000003; otherwise the string's hash
    // is XORed into 1000003.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (redirectUrl == null) ? 0 : redirectUrl.hashCode();
    return h$;
  }

  static class Builder extends CheckoutResponse.Builder {
    private String redirectUrl;
    Builder() {
    }
    @Override
    public CheckoutResponse.Builder setRedirectUrl(String redirectUrl) {
      this.redirectUrl = redirectUrl;
      return this;
    }
    @Override
    public CheckoutResponse build() {
      return new AutoValue_CheckoutResponse(
          this.redirectUrl);
    }
  }
}
