package com.galrotro.android.location.controller

/**
 * The stored location: the city location as JSON and the serialized name of its source.
 */
interface LocationPreferences {
    var locationJson: String?

    var locationSourceSerializedName: String?
}
