/*
 * Maps a class to the binary name returned by Class.getName.
 */
package com.galrotro.android.event.ui.hybrid

object HybridMapboxUiEventFragmentClassNameGetter : Function1<Class<*>, String> {
    override fun invoke(type: Class<*>): String =
        type.name
}
