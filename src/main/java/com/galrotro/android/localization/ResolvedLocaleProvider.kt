/*
 * Marker type with no members; StringSourceLocaleProvider implements it.
 */
package com.galrotro.android.localization

interface ResolvedLocaleProvider {
}
