package com.galrotro.third_party_deeplink_resolver.feature.di

import com.galrotro.oolong.anvil_autoruntimehelper.annotation.Arch2FragmentDagger
import com.galrotro.third_party_deeplink_resolver.view.CyneTorDeeplinkFragment

/**
 * Marks CyneTorDeeplinkFragment for Arch2FragmentDagger annotation processing; the interface has
 * no members.
 */
@Arch2FragmentDagger(fragment = CyneTorDeeplinkFragment::class)
interface CyneTorDeeplinkFragmentDagger
