/*
 * Stores a card billing address as five optional String values (line1, line2, city, state and
 * zipcode) fixed at construction. A Builder collects them through chainable setters, and build()
 * hands them to AutoValue_CardBillingAddress without validation, so any of them may be null.
 * equals and hashCode visit the five fields in the same order, so two instances of this class with
 * equal fields get equal hashes.
 */
package com.eldarix.android.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_CardBillingAddress extends CardBillingAddress {

  private final String line1;
  private final String line2;
  private final String city;
  private final String state;
  private final String zipcode;

  public $$AutoValue_CardBillingAddress(
      String line1,
      String line2,
      String city,
      String state,
      String zipcode) {
    // All five values are stored as given; none is checked for null, emptiness or format.
    this.line1 = line1;
    this.line2 = line2;
    this.city = city;
    this.state = state;
    this.zipcode = zipcode;
  }

  /**
   * Each accessor's SerializedName key matches its property name exactly.
   */
  @SerializedName(value = "city")
  @Override
  public String city() {
    return city;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CardBillingAddress) {
      CardBillingAddress that = (CardBillingAddress) o;
      // Matches any CardBillingAddress whose five accessors return equal values, treating two
      // nulls as equal.
      return ((this.line1 == null) ? (that.line1() == null) : this.line1.equals(that.line1()))
           && ((this.line2 == null) ? (that.line2() == null) : this.line2.equals(that.line2()))
           && ((this.city == null) ? (that.city() == null) : this.city.equals(that.city()))
           && ((this.state == null) ? (that.state() == null) : this.state.equals(that.state()))
           && ((this.zipcode == null) ? (that.zipcode() == null) : this.zipcode.equals(that.zipcode()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each null field XORs in 0, so for an address with every field null only the five
    // multiplications by 1000003 shape the result.
    int h = 1;
    h *= 1000003;
    h ^= (line1 == null) ? 0 : this.line1.hashCode();
    h *= 1000003;
    h ^= (line2 == null) ? 0 : this.line2.hashCode();
    h *= 1000003;
    h ^= (city == null) ? 0 : this.city.hashCode();
    h *= 1000003;
    h ^= (state == null) ? 0 : this.state.hashCode();
    h *= 1000003;
    h ^= (zipcode == null) ? 0 : this.zipcode.hashCode();
    return h;
  }

  @SerializedName(value = "line1")
  @Override
  public String line1() {
    return line1;
  }

  @SerializedName(value = "line2")
  @Override
  public String line2() {
    return line2;
  }

  @SerializedName(value = "state")
  @Override
  public String state() {
    return state;
  }

  @Override
  public String toString() {
    // Prints all five fields in order, with null values rendered as the text null.
    return "CardBillingAddress{"
         + "line1=" + line1 + ", "
         + "line2=" + line2 + ", "
         + "city=" + city + ", "
         + "state=" + state + ", "
         + "zipcode=" + zipcode
        + "}";
  }

  @SerializedName(value = "zipcode")
  @Override
  public String zipcode() {
    return zipcode;
  }

  /**
   * Setters overwrite and return this, so the last value set for a field wins.
   */
  static class Builder extends CardBillingAddress.Builder {
    private String line1;
    private String line2;
    private String city;
    private String state;
    private String zipcode;
    public Builder() {
    }
    @Override
    public CardBillingAddress.Builder setCity(String city) {
      this.city = city;
      return this;
    }
    @Override
    public CardBillingAddress.Builder setLine1(String line1) {
      this.line1 = line1;
      return this;
    }
    @Override
    public CardBillingAddress.Builder setLine2(String line2) {
      this.line2 = line2;
      return this;
    }
    @Override
    public CardBillingAddress.Builder setState(String state) {
      this.state = state;
      return this;
    }
    @Override
    public CardBillingAddress.Builder setZipcode(String zipcode) {
      this.zipcode = zipcode;
      return this;
    }
    @Override
    public CardBillingAddress build() {
      // Performs no checks of its own and does not clear the builder, so it may be called
      // repeatedly.
      return new AutoValue_CardBillingAddress(line1, line2, city, state, zipcode);
    }
  }

}
