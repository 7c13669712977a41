/*
 * Immutable value holding one required string, with equality, hashing and text form all based on
 * that string alone. The nested builder collects the string and build() refuses to create an
 * instance until it has been set, then passes it to the AutoValue_Name constructor.
 */
package com.eldarix.android.model;

abstract class $$AutoValue_Name extends Name {

  private final String full;

  public $$AutoValue_Name(
      final String full) {
    if (full == null) {
      throw new NullPointerException("Null full");
    }
    this.full = full;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Name, not just this class, and reads the other side through full(), so another
    // Name implementation with the same string compares equal.
    if (o instanceof Name) {
      Name that = (Name) o;
      return this.full.equals(that.full());
    }
    return false;
  }

  @Override
  public String full() {
    return full;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    h ^= full.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "Name{"
        + "full=" + full
        + "}";
  }

  static class Builder extends Name.Builder {
    private String full;
    public Builder() {
    }
    @Override
    public Name.Builder setFull(String full) {
      if (full == null) {
        throw new NullPointerException("Null full");
      }
      this.full = full;
      return this;
    }
    @Override
    public Name build() {
      // Unset required properties are joined into one message; a fresh builder fails with "Missing
      // required properties: full".
      String missing = "";
      if (this.full == null) {
        missing += " full";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Name(
          this.full);
    }
  }

}
