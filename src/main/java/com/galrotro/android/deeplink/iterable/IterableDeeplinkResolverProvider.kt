/*
 * Declares an interface with no members, so implementing it requires nothing.
 */
package com.galrotro.android.deeplink.iterable

interface IterableDeeplinkResolverProvider
