/*
 * Immutable address value with six String properties, built with AutoValue: the annotation
 * processor generates the concrete subclass with equals, hashCode and toString, and instances come
 * from the nested Builder.
 */
package com.eldarix.android.model;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class CAAddress extends AbstractAddress {

  public abstract String countryCode();

  public abstract String street1();

  public abstract String street2();

  public abstract String city();

  public abstract String region1Code();

  public abstract String postalCode();

  /**
   * None of the properties is marked nullable, so build() throws IllegalStateException if any of
   * the six setters was never called, and passing null to a setter fails at once.
   */
  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder countryCode(String countryCode);

    public abstract Builder street1(String street1);

    public abstract Builder street2(String street2);

    public abstract Builder city(String city);

    public abstract Builder region1Code(String region1Code);

    public abstract Builder postalCode(String postalCode);

    public abstract CAAddress build();
  }
}
