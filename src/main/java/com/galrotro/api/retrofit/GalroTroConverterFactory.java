/*
 * Gives Retrofit one shared converter for every parameter value that needs a string form: Date
 * values are formatted through GalroTroApiDates.DATE_FORMAT_UTC, null stays null, and anything
 * else goes through String.valueOf.
 */
package com.galrotro.api.retrofit;

import com.galrotro.api.util.GalroTroApiDates;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Date;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class GalroTroConverterFactory extends Converter.Factory {

    public final static Converter<?, String> CONVERTER = new Converter<Object, String>() {
        @Override public final String convert(Object value) throws IOException {
            if (value instanceof Date) {
                return GalroTroApiDates.DATE_FORMAT_UTC.get().format(value);
            }
            return value == null ? null : String.valueOf(value);
        }
    };

    @Override public final Converter<?, String> stringConverter(
            Type type, Annotation[] annotations, Retrofit retrofit) {
        // Returned whatever the type or annotations, so this factory claims string conversion for
        // every parameter type Retrofit asks about.
        return CONVERTER;
    }
}
