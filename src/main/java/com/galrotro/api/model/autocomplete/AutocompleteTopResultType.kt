package com.galrotro.api.model.autocomplete

import com.google.gson.annotations.SerializedName

/**
 * The "type" values that pick an AutocompleteTopResult subtype when Gson decodes a top result.
 */
enum class AutocompleteTopResultType {
    @SerializedName("event")
    EVENT,

    @SerializedName("list")
    LIST,

    @SerializedName("performer")
    PERFORMER,

    @SerializedName("venue")
    VENUE,
}
