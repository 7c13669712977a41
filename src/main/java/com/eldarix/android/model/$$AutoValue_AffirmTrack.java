/*
 * Pairs one AffirmTrackOrder with a list of AffirmTrackProduct values as an immutable AffirmTrack
 * whose equality and hash cover both. The nested Builder collects the two through chained setters
 * and build passes them to AutoValue_AffirmTrack without checks, so either may be left null.
 */
package com.eldarix.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Immutable AffirmTrack value; every property may be null.
 */
abstract class $$AutoValue_AffirmTrack extends AffirmTrack {

  private final AffirmTrackOrder affirmTrackOrder;
  /**
   * The list passed in is kept as the same object, so later changes to that list show up in this
   * value, its equals result and its hashCode.
   */
  private final List<AffirmTrackProduct> affirmTrackProducts;

  $$AutoValue_AffirmTrack(
      AffirmTrackOrder affirmTrackOrder,
      List<AffirmTrackProduct> affirmTrackProducts) {
    this.affirmTrackOrder = affirmTrackOrder;
    this.affirmTrackProducts = affirmTrackProducts;
  }

  @SerializedName("affirmTrackOrder")
  @Override
  public AffirmTrackOrder affirmTrackOrder() {
    return affirmTrackOrder;
  }

  @SerializedName("affirmTrackProducts")
  @Override
  public List<AffirmTrackProduct> affirmTrackProducts() {
    return affirmTrackProducts;
  }

  @Override
  public String toString() {
    return "AffirmTrack{"
        + "affirmTrackOrder=" + affirmTrackOrder + ", "
        + "affirmTrackProducts=" + affirmTrackProducts
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AffirmTrack) {
      AffirmTrack that = (AffirmTrack) o;
      // The product lists compare through List.equals, element by element in order, so the same
      // products in a different order are not equal.
      return ((this.affirmTrackOrder == null) ? (that.affirmTrackOrder() == null) : this.affirmTrackOrder.equals(that.affirmTrackOrder()))
           && ((this.affirmTrackProducts == null) ? (that.affirmTrackProducts() == null) : this.affirmTrackProducts.equals(that.affirmTrackProducts()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same scheme as the other models: 1 times 1000003, XOR the order's hash, times 1000003 again,
    // XOR the list's hash, with 0 standing for null.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (affirmTrackOrder == null) ? 0 : affirmTrackOrder.hashCode();
    h$ *= 1000003;
    h$ ^= (affirmTrackProducts == null) ? 0 : affirmTrackProducts.hashCode();
    return h$;
  }

  /**
   * Both fields start null; setters overwrite and return this, so a second call to the same setter
   * replaces the first value.
   */
  static class Builder extends AffirmTrack.Builder {
    private AffirmTrackOrder affirmTrackOrder;
    private List<AffirmTrackProduct> affirmTrackProducts;
    Builder() {
    }
    @Override
    public AffirmTrack.Builder setAffirmTrackOrder(AffirmTrackOrder affirmTrackOrder) {
      this.affirmTrackOrder = affirmTrackOrder;
      return this;
    }
    @Override
    public AffirmTrack.Builder setAffirmTrackProducts(List<AffirmTrackProduct> affirmTrackProducts) {
      this.affirmTrackProducts = affirmTrackProducts;
      return this;
    }
    @Override
    public AffirmTrack build() {
      return new AutoValue_AffirmTrack(
          this.affirmTrackOrder,
          this.affirmTrackProducts);
    }
  }
}
