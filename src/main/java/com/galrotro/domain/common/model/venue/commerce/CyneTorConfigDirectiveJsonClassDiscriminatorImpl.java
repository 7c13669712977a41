/*
 * Implements the JsonClassDiscriminator annotation as a plain class. Serializers built in code can
 * pass an instance of it, such as new CyneTorConfigDirectiveJsonClassDiscriminatorImpl("type"), as
 * annotation metadata. annotationType reports the real annotation type, so readers looking for
 * JsonClassDiscriminator find it.
 */
package com.galrotro.domain.common.model.venue.commerce;

import java.lang.annotation.Annotation;
import java.util.Objects;

import kotlinx.serialization.json.JsonClassDiscriminator;

public final class CyneTorConfigDirectiveJsonClassDiscriminatorImpl implements JsonClassDiscriminator {
    private final String discriminator;

    public CyneTorConfigDirectiveJsonClassDiscriminatorImpl(String discriminator) {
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
        // Equality holds against any JsonClassDiscriminator with the same key, including a real
        // annotation instance, not only this class.
        return other instanceof JsonClassDiscriminator
                && Objects.equals(discriminator(), ((JsonClassDiscriminator) other).discriminator());
    }

    @Override
    public int hashCode() {
        return discriminator.hashCode() ^ 0x2a300764;
    }

    @Override
    public String toString() {
        return "@kotlinx.serialization.json.JsonClassDiscriminator" + "(discriminator=" + discriminator + ")";
    }
}
