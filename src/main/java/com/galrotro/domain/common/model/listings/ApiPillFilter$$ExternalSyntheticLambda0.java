/*
 * Hands out one kotlinx.serialization serializer on demand through the Function0 interface, so a
 * caller can build it only when first needed. One class serves many call sites: the byte passed to
 * the constructor fixes which model class the serializer is for. Several ids share a class: 1–12
 * give ApiListingResponse, 13–23 give ApiMarqueeModePrices and 25–26 give ApiSeatFeature. Nothing
 * is kept between calls, so each invoke asks SerializersKt again.
 */
package com.galrotro.domain.common.model.listings;

import java.lang.reflect.Type;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.SerializersKt;

public final class ApiPillFilter$$ExternalSyntheticLambda0 implements Function0<Object> {
    /**
     * Set once in the constructor and read only by invoke. As a byte it can range from -128 to
     * 127, but only 0 through 28 have their own case.
     */
    public final byte classId;

    /**
     * The id is not checked, so an unknown value is only caught later by the switch's default.
     */
    public ApiPillFilter$$ExternalSyntheticLambda0(byte classId) {
        this.classId = classId;
    }

    // Dispatches to the lambda body selected by classId; each body builds the serializer of the
    // model class its case names.
    @Override
    public final Object invoke() {
        // The byte widens to int for the switch. For example, classId 7 returns the serializer for
        // ApiListingResponse, and classId 40 falls to default and returns the one for
        // ApiUgcSubmission.
        switch (classId) {
            case 0:
                // The cast to java.lang.reflect.Type picks the SerializersKt overload that looks
                // up a serializer from a Java type.
                return SerializersKt.serializer((Type) ApiPillFilter.class);
            case 1:
                return SerializersKt.serializer((Type) ApiListingResponse.class);
            case 2:
                return SerializersKt.serializer((Type) ApiListingResponse.class);
            case 3:
                return SerializersKt.serializer((Type) ApiListingResponse.class);
            case 4:
                return SerializersKt.serializer((Type) ApiListingResponse.class);
            case 5:
                return SerializersKt.serializer((Type) ApiListingResponse.class);
            case 6:
                return SerializersKt.serializer((Type) ApiListingResponse.class);
            case 7:
                return SerializersKt.serializer((Type) ApiListingResponse.class);
            case 8:
                return SerializersKt.serializer((Type) ApiListingResponse.class);
            case 9:
                return SerializersKt.serializer((Type) ApiListingResponse.class);
            case 10:
                return SerializersKt.serializer((Type) ApiListingResponse.class);
            case 11:
                return SerializersKt.serializer((Type) ApiListingResponse.class);
            case 12:
                return SerializersKt.serializer((Type) ApiListingResponse.class);
            case 13:
                return SerializersKt.serializer((Type) ApiMarqueeModePrices.class);
            case 14:
                return SerializersKt.serializer((Type) ApiMarqueeModePrices.class);
            case 15:
                return SerializersKt.serializer((Type) ApiMarqueeModePrices.class);
            case 16:
                return SerializersKt.serializer((Type) ApiMarqueeModePrices.class);
            case 17:
                return SerializersKt.serializer((Type) ApiMarqueeModePrices.class);
            case 18:
                return SerializersKt.serializer((Type) ApiMarqueeModePrices.class);
            case 19:
                return SerializersKt.serializer((Type) ApiMarqueeModePrices.class);
            case 20:
                return SerializersKt.serializer((Type) ApiMarqueeModePrices.class);
            case 21:
                return SerializersKt.serializer((Type) ApiMarqueeModePrices.class);
            case 22:
                return SerializersKt.serializer((Type) ApiMarqueeModePrices.class);
            case 23:
                return SerializersKt.serializer((Type) ApiMarqueeModePrices.class);
            case 24:
                return SerializersKt.serializer((Type) ApiRemediation.class);
            case 25:
                return SerializersKt.serializer((Type) ApiSeatFeature.class);
            case 26:
                return SerializersKt.serializer((Type) ApiSeatFeature.class);
            case 27:
                return SerializersKt.serializer((Type) ApiTrackingInfo.class);
            case 28:
                return SerializersKt.serializer((Type) ApiUgcSubmission.class);
            // Every id without its own case lands here, including negative ids, so it builds the
            // same serializer as case 28.
            default:
                return SerializersKt.serializer((Type) ApiUgcSubmission.class);
        }
    }
}
