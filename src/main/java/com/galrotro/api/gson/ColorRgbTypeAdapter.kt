/*
 * Converts a ColorRgb to and from its hex string through ColorRgb.fromRgbHex and toHexString, and
 * writes a JSON null for a null value.
 */
package com.galrotro.api.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.galrotro.domain.common.ui.ColorRgb

object ColorRgbTypeAdapter : TypeAdapter<ColorRgb?>() {

    override fun read(reader: JsonReader): ColorRgb? {
        return ColorRgb.fromRgbHex(reader.nextString())
    }

    override fun write(writer: JsonWriter, value: ColorRgb?) {
        writer.value(value?.toHexString())
    }
}
