/*
 * Implements JsonClassDiscriminator as a plain class fixed to discriminator "type", so code that
 * needs the annotation as an object can get one without reflection.
 */
package com.galrotro.android.search.core.model;

import java.lang.annotation.Annotation;

import kotlinx.serialization.json.JsonClassDiscriminator;

public final class ApiSearchResultEventJsonClassDiscriminatorAnnotationImpl implements JsonClassDiscriminator {
    @Override
    public final Class<? extends Annotation> annotationType() {
        return JsonClassDiscriminator.class;
    }

    @Override
    public final String discriminator() {
        return "type";
    }

    @Override
    public final boolean equals(Object other) {
        // Equal to any JsonClassDiscriminator whose discriminator is "type", including real
        // annotation instances, which matches the annotation equality rule.
        return other instanceof JsonClassDiscriminator && "type".equals(((JsonClassDiscriminator) other).discriminator());
    }

    // Annotation hash code for discriminator = "type"
    @Override
    public final int hashCode() {
        return 705071198;
    }

    @Override
    public final String toString() {
        return "@kotlinx.serialization.json.JsonClassDiscriminator(discriminator=type)";
    }
}
