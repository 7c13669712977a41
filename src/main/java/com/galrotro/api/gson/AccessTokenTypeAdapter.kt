/*
 * Converts between a JSON string and an AccessToken whose text is wrapped in a ProtectedString,
 * and writes the inner text back out unchanged.
 */
package com.galrotro.api.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.model.auth.AccessToken

class AccessTokenTypeAdapter : TypeAdapter<AccessToken?>() {

    override fun read(reader: JsonReader): AccessToken? {
        // An empty string yields null instead of an AccessToken.
        return reader.nextString()
            ?.takeIf { it.isNotEmpty() }
            ?.let { AccessToken(ProtectedString(it)) }
    }

    override fun write(writer: JsonWriter, value: AccessToken?) {
        when (value) {
            null -> writer.nullValue()
            else -> writer.value(value.value.value)
        }
    }
}
