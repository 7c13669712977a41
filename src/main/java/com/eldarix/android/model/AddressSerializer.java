/*
 * Gson serializer for AbstractAddress values that hands each one back to the context under its
 * runtime class, so a subclass such as CAAddress is written with all of its own fields.
 */
package com.eldarix.android.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class AddressSerializer implements JsonSerializer<AbstractAddress> {

  @Override public final JsonElement serialize(AbstractAddress src, Type typeOfSrc, JsonSerializationContext context) {
    return context.serialize(src, src.getClass());
  }
}
