/*
 * Carries an autocomplete suggestion's optional type, both JSON-serializable and parcelable; a
 * missing type defaults to null.
 */
package com.galrotro.api.model.autocomplete

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class AutocompleteSuggestion(@JvmField var type: AutocompleteSuggestionType? = null) : Parcelable
