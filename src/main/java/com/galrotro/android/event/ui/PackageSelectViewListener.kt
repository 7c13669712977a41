/*
 * Declares an empty interface; implementing it requires no methods at all.
 */
package com.galrotro.android.event.ui

interface PackageSelectViewListener
