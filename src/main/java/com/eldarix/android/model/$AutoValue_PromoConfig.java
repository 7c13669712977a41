/*
 * Holds a required prequalification flag and an optional style string as an immutable PromoConfig
 * with value equality. Its Builder keeps the flag boxed so build can tell a flag never set from
 * false, and it throws instead of building without one; promoStyle may stay null.
 */
package com.eldarix.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * Immutable PromoConfig value; a property left unset stays null.
 */
abstract class $AutoValue_PromoConfig extends PromoConfig {

  private final boolean promoPrequalEnabled;
  private final String promoStyle;

  $AutoValue_PromoConfig(
      boolean promoPrequalEnabled,
      String promoStyle) {
    this.promoPrequalEnabled = promoPrequalEnabled;
    this.promoStyle = promoStyle;
  }

  @SerializedName("promo_prequal_enabled")
  @Override
  public boolean promoPrequalEnabled() {
    return promoPrequalEnabled;
  }

  @SerializedName("promo_style")
  @Override
  public String promoStyle() {
    return promoStyle;
  }

  @Override
  public String toString() {
    return "PromoConfig{"
        + "promoPrequalEnabled=" + promoPrequalEnabled + ", "
        + "promoStyle=" + promoStyle
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PromoConfig) {
      PromoConfig that = (PromoConfig) o;
      // The flag compares by value with ==; only the style needs a null check.
      return (this.promoPrequalEnabled == that.promoPrequalEnabled())
           && ((this.promoStyle == null) ? (that.promoStyle() == null) : this.promoStyle.equals(that.promoStyle()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Uses the values Boolean.hashCode gives, 1231 for true and 1237 for false, so the flag always
    // changes the hash.
    h$ ^= promoPrequalEnabled ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (promoStyle == null) ? 0 : promoStyle.hashCode();
    return h$;
  }

  static class Builder extends PromoConfig.Builder {
    /**
     * Boxed so null means setPromoPrequalEnabled was never called, which a primitive could not
     * show.
     */
    private Boolean promoPrequalEnabled;
    private String promoStyle;
    Builder() {
    }
    @Override
    public PromoConfig.Builder setPromoPrequalEnabled(boolean promoPrequalEnabled) {
      this.promoPrequalEnabled = promoPrequalEnabled;
      return this;
    }
    @Override
    public PromoConfig.Builder setPromoStyle(String promoStyle) {
      this.promoStyle = promoStyle;
      return this;
    }
    @Override
    public PromoConfig build() {
      // Each unset required property is appended with a leading space; with the flag unset the
      // message reads Missing required properties: promoPrequalEnabled.
      String missing = "";
      if (this.promoPrequalEnabled == null) {
        missing += " promoPrequalEnabled";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The flag is unboxed here; the check above has made sure it is not null.
      return new AutoValue_PromoConfig(
          this.promoPrequalEnabled,
          this.promoStyle);
    }
  }
}
