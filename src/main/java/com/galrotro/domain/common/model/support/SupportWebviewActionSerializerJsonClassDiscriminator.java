/*
 * Implements the JsonClassDiscriminator annotation interface as a plain object, so an instance of
 * that annotation can be built from a discriminator string. Its equality, hash and text follow the
 * annotation contract, so it behaves like the annotation itself.
 */
package com.galrotro.domain.common.model.support;

import java.lang.annotation.Annotation;
import java.util.Objects;

import kotlinx.serialization.json.JsonClassDiscriminator;

public final class SupportWebviewActionSerializerJsonClassDiscriminator implements JsonClassDiscriminator {
  private final String discriminator;

  public SupportWebviewActionSerializerJsonClassDiscriminator(String discriminator) {
    this.discriminator = discriminator;
  }

  @Override
  public Class<? extends Annotation> annotationType() {
    return JsonClassDiscriminator.class;
  }

  @Override
  public String discriminator() {
    return discriminator;
  }

  @Override
  public boolean equals(Object other) {
    // Matches any JsonClassDiscriminator with the same discriminator, including real annotation
    // instances and not only this class.
    return other instanceof JsonClassDiscriminator
        && Objects.equals(discriminator(), ((JsonClassDiscriminator) other).discriminator());
  }

  // Annotation-style hash of the single discriminator member
  @Override
  public int hashCode() {
    return 0x2a300764 ^ discriminator.hashCode();
  }

  @Override
  public String toString() {
    return "@kotlinx.serialization.json.JsonClassDiscriminator(discriminator=" + discriminator + ")";
  }
}
