/*
 * ResolvedLocaleProvider that holds a StringLocaleProvider and has no behavior of its own.
 */
package com.galrotro.android.localization

class StringSourceLocaleProvider(val stringLocaleProvider: StringLocaleProvider) : ResolvedLocaleProvider {
}
