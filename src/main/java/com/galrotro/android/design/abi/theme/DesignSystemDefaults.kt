/*
 * Theme caches defaultTheme on first read, throwing while it is unset.
 */
@file:JvmName("DesignSystemDefaults")

package com.galrotro.android.design.abi.theme

var defaultTheme : DesignSystemTheme? = null

internal val theme by lazy { defaultTheme ?: error("DesignSystemTheme must be provided") }
