package com.galrotro.maps.model.map

import com.galrotro.api.json.FailsafeObjectSerializer

/**
 * [FailsafeObjectSerializer] for [Row] elements.
 */
class FailsafeObjectRowSerializer :
    FailsafeObjectSerializer<Row>(Row.serializer())
