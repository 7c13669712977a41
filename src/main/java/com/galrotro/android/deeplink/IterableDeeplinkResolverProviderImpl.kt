/*
 * Implements IterableDeeplinkResolverProvider with no members, so every interface member needs a
 * default body.
 */
package com.galrotro.android.deeplink

import com.galrotro.android.deeplink.iterable.IterableDeeplinkResolverProvider

public class IterableDeeplinkResolverProviderImpl : IterableDeeplinkResolverProvider
