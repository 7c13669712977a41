/*
 * Property delegates that read a value from a fragment's arguments Bundle by key on every property
 * read, with nothing cached. The base class holds the key, the default and the extractor, and the
 * nested classes fix the type and default.
 */
package com.galrotro.android.ui.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

abstract class BundleDelegate<T>(
    val key: String,
    val defaultValue: T,
    val extract: (Bundle, String) -> T?
) : ReadOnlyProperty<Fragment, T> {
    // Falls back to the default when there are no arguments or the key yields nothing
    final override fun getValue(thisRef: Fragment, property: KProperty<*>): T = thisRef.arguments?.run { extract(this, key) }
        ?: defaultValue

    /**
     * Bundle::getString gives null for a missing key or a stored null, and either case returns
     * defaultValue.
     */
    class StringDelegate(
        key: String,
        defaultValue: String? = null,
        extract: (Bundle, String) -> String? = Bundle::getString
    ) : BundleDelegate<String?>(key, defaultValue, extract)

    class ParcelableDelegate<T : Parcelable>(
        key: String,
        defaultValue: T? = null,
        extract: (Bundle, String) -> T? = Bundle::getParcelable
    ) : BundleDelegate<T?>(key, defaultValue, extract)

    /**
     * The caller must supply the extractor. When it returns null, defaultValue is used, whereas
     * Bundle.getBoolean alone returns false rather than null for a missing key.
     */
    class BooleanDelegate(
        key: String,
        defaultValue: Boolean = false,
        extract: (Bundle, String) -> Boolean?
    ) : BundleDelegate<Boolean>(key, defaultValue, extract)
}
