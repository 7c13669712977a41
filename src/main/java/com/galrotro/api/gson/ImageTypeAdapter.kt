package com.galrotro.api.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.galrotro.domain.common.model.Image

object ImageTypeAdapter : TypeAdapter<Image?>() {

    /**
     * Different API endpoints will use different images formats, but we only care to
     * consider the image URL.
     *
     * Some API responses encode image objects as the url as a string:
     *
     * "image": "https://cdn.example/images/1_huge.jpeg"
     *
     * Some API responses encode the image url as part of an object:
     *
     * "image": {
     *      "huge": "https://cdn.example/images/2_huge.jpeg",
     *      "large": "https://cdn.example/images/2_large.jpeg",
     *      "medium": "https://cdn.example/images/2_medium.jpeg",
     *      "small": "https://cdn.example/images/2_medium.jpeg",
     *      "size": "huge"
     * }
     */
    override fun read(reader: JsonReader): Image? {
        return when {
            reader.hasNext() && reader.peek() == JsonToken.STRING -> Image(reader.nextString())
            else -> {
                // Any non-string value must be an object. A JSON null makes beginObject throw.
                reader.beginObject()
                // The value of every other field is skipped until the name "huge" is consumed. In
                // the sample, huge is found before large, medium, small and size.
                while (reader.hasNext() && reader.nextName() != "huge") reader.skipValue()
                // hasNext is true here only if the loop stopped on "huge", so its value comes
                // next. An object without huge yields null.
                val image = reader.takeIf { it.hasNext() }
                    ?.nextString()
                    ?.let { Image(it) }
                // consume the rest of the object so the enclosing parse stays in step
                while (reader.hasNext()) {
                    reader.nextName()
                    reader.skipValue()
                }
                reader.endObject()
                image
            }
        }
    }

    override fun write(writer: JsonWriter, value: Image?) {
        writer.value(value?.imageUrl)
    }
}
