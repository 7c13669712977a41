package com.galrotro.android.adapters.search

import android.content.Context
import android.os.Parcelable

/**
 * Sealed, so every result kind is one of the implementations in this package.
 */
public sealed interface SearchResultProps : Parcelable {
    /**
     * Stable identifier used for comparing [SearchResultProps] sub-classes
     */
    public val id: String

    /**
     * Nullable image url string
     */
    public fun getImage(context: Context): String?

    /**
     * Primary displayed text
     */
    public fun getTitle(context: Context): String

    /**
     * Secondary text
     */
    public fun getDescription(context: Context): String?

    override fun equals(other: Any?): Boolean

    /**
     * Redeclared so id, equals and hashCode are listed together as the comparison contract.
     */
    override fun hashCode(): Int
}
