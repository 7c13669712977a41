/*
 * Declares an empty public class with no members.
 */
package com.galrotro.third_party_deeplink_resolver.view

@Suppress("RedundantVisibilityModifier", "unused")
public class `ComposableSingletons$ThirdPartyDeeplinkResolverFragmentKt`
