package com.galrotro.api.contract

import kotlinx.serialization.Serializable

/**
 * Represents an empty JSON object `{}`.
 */
@Serializable
public object EmptyObject
