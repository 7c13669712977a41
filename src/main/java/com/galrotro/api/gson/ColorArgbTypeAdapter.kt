/*
 * Converts a ColorArgb to and from its hex string through ColorArgb.fromArgbHex and toHexString,
 * and writes a JSON null when the value is null.
 */
package com.galrotro.api.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.galrotro.domain.common.ui.ColorArgb
import com.galrotro.domain.common.ui.toHexString

object ColorArgbTypeAdapter : TypeAdapter<ColorArgb?>() {

    override fun read(reader: JsonReader): ColorArgb? {
        return ColorArgb.fromArgbHex(reader.nextString())
    }

    override fun write(writer: JsonWriter, value: ColorArgb?) {
        writer.value(value?.toHexString())
    }
}
