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

  @AutoValue.Builder
  public abstract static class Builder {
  }
}
