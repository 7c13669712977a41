/*
 * Wraps one Promo as an immutable PromoResponse under the JSON key promo, with equality and hash
 * taken from that Promo, and a Builder that sets it and builds through AutoValue_PromoResponse
 * with no checks.
 */
package com.eldarix.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * Immutable PromoResponse value; a property left unset stays null.
 */
abstract class $AutoValue_PromoResponse extends PromoResponse {

  private final Promo promo;

  $AutoValue_PromoResponse(
      Promo promo) {
    this.promo = promo;
  }

  @SerializedName("promo")
  @Override
  public Promo promo() {
    return promo;
  }

  @Override
  public String toString() {
    return "PromoResponse{"
        + "promo=" + promo
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PromoResponse) {
      PromoResponse that = (PromoResponse) o;
      // Equal when both promos are null or when the held Promo's equals accepts the other's.
      return ((this.promo == null) ? (that.promo() == null) : this.promo.equals(that.promo()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // With no promo the hash is 1000003, as for every single-property model here whose value is
    // null.
    h$ ^= (promo == null) ? 0 : promo.hashCode();
    return h$;
  }

  static class Builder extends PromoResponse.Builder {
    private Promo promo;
    Builder() {
    }
    @Override
    public PromoResponse.Builder setPromo(Promo promo) {
      this.promo = promo;
      return this;
    }
    @Override
    public PromoResponse build() {
      return new AutoValue_PromoResponse(
          this.promo);
    }
  }
}
