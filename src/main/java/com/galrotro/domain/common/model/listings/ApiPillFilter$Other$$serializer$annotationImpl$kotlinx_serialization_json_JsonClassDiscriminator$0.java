/*
 * Holds one discriminator string and presents it as a JsonClassDiscriminator annotation, so code
 * can hand that annotation to kotlinx.serialization at run time. Its equals, hashCode and toString
 * all depend only on that string.
 */
package com.galrotro.domain.common.model.listings;

import java.lang.annotation.Annotation;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.JsonClassDiscriminator;

public final class ApiPillFilter$Other$$serializer$annotationImpl$kotlinx_serialization_json_JsonClassDiscriminator$0
        implements JsonClassDiscriminator {
    private final String discriminatorValue;

    public ApiPillFilter$Other$$serializer$annotationImpl$kotlinx_serialization_json_JsonClassDiscriminator$0(
            String discriminatorValue) {
        this.discriminatorValue = discriminatorValue;
    }

    @Override
    public final Class<? extends Annotation> annotationType() {
        return JsonClassDiscriminator.class;
    }

    @Override
    public final String discriminator() {
        return discriminatorValue;
    }

    @Override
    public final boolean equals(Object other) {
        // Any JsonClassDiscriminator counts as a match, not just this class, as long as its
        // discriminator string is equal. The check uses Intrinsics.areEqual, so two null strings
        // also compare as equal.
        if (other instanceof JsonClassDiscriminator) {
            JsonClassDiscriminator otherDiscriminator = (JsonClassDiscriminator) other;
            if (Intrinsics.areEqual(discriminator(), otherDiscriminator.discriminator())) {
                return true;
            }
        }
        return false;
    }

    // Fixed member term XOR the value's hash, as annotation hash codes are built.
    @Override
    public final int hashCode() {
        return 0x2a300764 ^ discriminatorValue.hashCode();
    }

    @Override
    public final String toString() {
        return "@kotlinx.serialization.json.JsonClassDiscriminator(discriminator=" + discriminatorValue + ")";
    }
}
