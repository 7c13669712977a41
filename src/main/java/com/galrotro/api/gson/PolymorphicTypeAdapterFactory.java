/*
 * Gson factory for one polymorphic base type. On first use, create looks up a delegate adapter for
 * each registered subtype, indexed both by discriminator value and by class. Reading parses the
 * whole JSON element, finds the discriminator, picks a delegate, and falls back to the default
 * subtype. Writing picks the delegate by the value's exact runtime class. Gson caches the adapter
 * it gets from create, so registrations made after Gson first asks for the base type's adapter are
 * not seen by that adapter.
 */
package com.galrotro.api.gson;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads and writes a polymorphic base type: the enum value in the discriminator field (by default
 * "type") picks the registered subtype. An unknown or missing discriminator falls back to
 * {@link #defaultType}; without one, reading fails.
 */
public final class PolymorphicTypeAdapterFactory<E extends Enum<E>, T> implements TypeAdapterFactory {
    private final Class<T> baseType;
    private final Class<E> typeEnum;
    private final String typeFieldName;
    /**
     * Insertion-ordered and keyed by discriminator value; the same class may still be registered
     * under two values.
     */
    private final Map<E, Class<? extends T>> subtypes = new LinkedHashMap<>();

    /** The subtype read when the discriminator matches no registered subtype. */
    public Class<? extends T> defaultType;

    /**
     * Private; instances come from the of factories.
     */
    private PolymorphicTypeAdapterFactory(Class<T> baseType, Class<E> typeEnum, String typeFieldName) {
        this.baseType = baseType;
        this.typeEnum = typeEnum;
        this.typeFieldName = typeFieldName;
    }

    public static <E extends Enum<E>, T> PolymorphicTypeAdapterFactory<E, T> of(Class<T> baseType, Class<E> typeEnum) {
        return new PolymorphicTypeAdapterFactory<>(baseType, typeEnum, "type");
    }

    public static <E extends Enum<E>, T> PolymorphicTypeAdapterFactory<E, T> of(Class<T> baseType, Class<E> typeEnum, String typeFieldName) {
        return new PolymorphicTypeAdapterFactory<>(baseType, typeEnum, typeFieldName);
    }

    /** Each discriminator value may be registered once. */
    public PolymorphicTypeAdapterFactory<E, T> registerSubtype(Class<? extends T> subtype, E type) {
        // A repeated discriminator value throws rather than silently replacing the earlier
        // subtype.
        if (subtypes.containsKey(type)) {
            throw new IllegalArgumentException(typeFieldName + " " + type + " is already registered");
        }
        subtypes.put(type, subtype);
        return this;
    }

    /** The subtype read when the discriminator matches no registered subtype. */
    public PolymorphicTypeAdapterFactory<E, T> registerDefaultSubtype(Class<? extends T> subtype) {
        // Replaces any earlier default; the default may also be a registered subtype.
        defaultType = subtype;
        return this;
    }

    @Override
    public <R> TypeAdapter<R> create(Gson gson, TypeToken<R> type) {
        // Only an exact match on the base type is handled; requests for subtypes or subclasses get
        // null and go to Gson's other factories.
        if (type.getRawType() != baseType) {
            return null;
        }
        final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
        final TypeAdapter<E> enumAdapter = gson.getAdapter(typeEnum);
        final Map<E, TypeAdapter<?>> byType = new LinkedHashMap<>();
        final Map<Class<?>, TypeAdapter<?>> byClass = new LinkedHashMap<>();
        for (Map.Entry<E, Class<? extends T>> entry : subtypes.entrySet()) {
            // getDelegateAdapter skips this factory, so each subtype gets the next matching
            // adapter, usually Gson's reflective one.
            TypeAdapter<?> delegate = gson.getDelegateAdapter(this, TypeToken.get(entry.getValue()));
            byType.put(entry.getKey(), delegate);
            byClass.put(entry.getValue(), delegate);
        }
        final TypeAdapter<?> defaultAdapter = defaultType == null ? null : gson.getDelegateAdapter(this, TypeToken.get(defaultType));
        // Adding the default by class lets instances of the default type be written too.
        if (defaultType != null) {
            byClass.put(defaultType, defaultAdapter);
        }

        // nullSafe makes null values write JSON null and null tokens read as null without reaching
        // this adapter.
        return new TypeAdapter<R>() {
            @Override
            @SuppressWarnings("unchecked")
            public void write(JsonWriter out, R value) throws IOException {
                // The lookup uses the exact runtime class, so a subclass of a registered subtype
                // is not found and throws.
                TypeAdapter<R> delegate = (TypeAdapter<R>) byClass.get(value.getClass());
                if (delegate == null) {
                    throw new JsonParseException("cannot serialize " + value.getClass().getName() + ": not a registered subtype of " + baseType.getName());
                }
                // No discriminator is added here; the JSON has one only if the subtype's own
                // fields write it.
                delegate.write(out, value);
            }

            @Override
            @SuppressWarnings("unchecked")
            public R read(JsonReader in) throws IOException {
                // The whole element is read first, so the discriminator may appear anywhere in the
                // object, not only as its first field.
                JsonElement element = elementAdapter.read(in);
                if (element == null || element.isJsonNull()) {
                    return null;
                }
                // Arrays and primitives carry no discriminator and go to the default subtype.
                JsonElement typeElement = element.isJsonObject() ? ((JsonObject) element).get(typeFieldName) : null;
                // With Gson's built-in enum adapter, an unknown name reads as null. For example,
                // {"type":"x"} then falls back to the default, as a missing type does.
                E typeValue = typeElement == null || typeElement.isJsonNull() ? null : enumAdapter.fromJsonTree(typeElement);
                TypeAdapter<?> delegate = typeValue == null ? null : byType.get(typeValue);
                if (delegate == null) {
                    delegate = defaultAdapter;
                }
                if (delegate == null) {
                    throw new JsonParseException("cannot deserialize " + baseType.getName() + ": unknown " + typeFieldName + " " + typeElement);
                }
                // The delegate reads the full element, discriminator included.
                return (R) delegate.fromJsonTree(element);
            }
        }.nullSafe();
    }
}
