/*
 * Exposes a single component object of a non-null type T.
 */
package com.galrotro.android.ui

interface ComponentProvider<T : Any> {
    val component: T
}
