/*
 * Holds the six address strings in final fields, returns them from the Address accessors and gives
 * Address value semantics over them. equals and hashCode both cover all six fields with null
 * checks, so two addresses with the same strings compare equal and hash alike. The nested Builder
 * gathers the same six values through chained setters and passes them to AutoValue_Address in
 * build; it checks nothing, so a field never set stays null.
 */
package com.eldarix.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * Immutable Address value; every property may be null.
 */
abstract class $$AutoValue_Address extends Address {

  private final String street1;
  private final String street2;
  private final String city;
  private final String region1Code;
  private final String postalCode;
  private final String country;

  /**
   * Stores each argument as given, with no copies or null checks; build passes them in this same
   * order: street1, street2, city, region1Code, postalCode, country.
   */
  $$AutoValue_Address(
      String street1,
      String street2,
      String city,
      String region1Code,
      String postalCode,
      String country) {
    this.street1 = street1;
    this.street2 = street2;
    this.city = city;
    this.region1Code = region1Code;
    this.postalCode = postalCode;
    this.country = country;
  }

  /**
   * Each accessor carries the same key as its Address declaration, so the snake-case names such as
   * region1_code and postal_code stay in one place per property.
   */
  @SerializedName("street1")
  @Override
  public String street1() {
    return street1;
  }

  @SerializedName("street2")
  @Override
  public String street2() {
    return street2;
  }

  @SerializedName("city")
  @Override
  public String city() {
    return city;
  }

  @SerializedName("region1_code")
  @Override
  public String region1Code() {
    return region1Code;
  }

  @SerializedName("postal_code")
  @Override
  public String postalCode() {
    return postalCode;
  }

  @SerializedName("country")
  @Override
  public String country() {
    return country;
  }

  @Override
  public String toString() {
    // Null fields print as the word null, so an empty builder gives Address{street1=null,
    // street2=null, city=null, region1Code=null, postalCode=null, country=null}.
    return "Address{"
        + "street1=" + street1 + ", "
        + "street2=" + street2 + ", "
        + "city=" + city + ", "
        + "region1Code=" + region1Code + ", "
        + "postalCode=" + postalCode + ", "
        + "country=" + country
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Address, not only this class, and reads the other side through its accessors; a
    // null field matches only a null on the other side.
    if (o instanceof Address) {
      Address that = (Address) o;
      return ((this.street1 == null) ? (that.street1() == null) : this.street1.equals(that.street1()))
           && ((this.street2 == null) ? (that.street2() == null) : this.street2.equals(that.street2()))
           && ((this.city == null) ? (that.city() == null) : this.city.equals(that.city()))
           && ((this.region1Code == null) ? (that.region1Code() == null) : this.region1Code.equals(that.region1Code()))
           && ((this.postalCode == null) ? (that.postalCode() == null) : this.postalCode.equals(that.postalCode()))
           && ((this.country == null) ? (that.country() == null) : this.country.equals(that.country()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash, 0 for
    // null, with int overflow wrapping. With street1 "A", whose hash is 65, the first step gives
    // 1000003 ^ 65 = 999938.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (street1 == null) ? 0 : street1.hashCode();
    h$ *= 1000003;
    h$ ^= (street2 == null) ? 0 : street2.hashCode();
    h$ *= 1000003;
    h$ ^= (city == null) ? 0 : city.hashCode();
    h$ *= 1000003;
    h$ ^= (region1Code == null) ? 0 : region1Code.hashCode();
    h$ *= 1000003;
    h$ ^= (postalCode == null) ? 0 : postalCode.hashCode();
    h$ *= 1000003;
    h$ ^= (country == null) ? 0 : country.hashCode();
    return h$;
  }

  /**
   * Every field starts null; each setter overwrites its value and returns this for chaining, and
   * each build call makes a new Address from the current values, so one builder can produce
   * several.
   */
  static class Builder extends Address.Builder {
    private String street1;
    private String street2;
    private String city;
    private String region1Code;
    private String postalCode;
    private String country;
    Builder() {
    }
    @Override
    public Address.Builder setStreet1(String street1) {
      this.street1 = street1;
      return this;
    }
    @Override
    public Address.Builder setStreet2(String street2) {
      this.street2 = street2;
      return this;
    }
    @Override
    public Address.Builder setCity(String city) {
      this.city = city;
      return this;
    }
    @Override
    public Address.Builder setRegion1Code(String region1Code) {
      this.region1Code = region1Code;
      return this;
    }
    @Override
    public Address.Builder setPostalCode(String postalCode) {
      this.postalCode = postalCode;
      return this;
    }
    @Override
    public Address.Builder setCountry(String country) {
      this.country = country;
      return this;
    }
    @Override
    public Address build() {
      return new AutoValue_Address(
          this.street1,
          this.street2,
          this.city,
          this.region1Code,
          this.postalCode,
          this.country);
    }
  }
}
