/*
 * Hint pairing PartiesFragment_ComponentProvider with FeatureHostScope, so that Anvil merges it
 * into components of that scope.
 */
package anvil.hint.merge.com.galrotro.parties.di

import com.galrotro.anvil.host.FeatureHostScope
import com.galrotro.parties.di.PartiesFragment_ComponentProvider
import kotlin.reflect.KClass

public val com_galrotro_parties_di_PartiesFragment_ComponentProvider_reference:
    KClass<PartiesFragment_ComponentProvider> = PartiesFragment_ComponentProvider::class

public val com_galrotro_parties_di_PartiesFragment_ComponentProvider_scope0: KClass<FeatureHostScope> =
  FeatureHostScope::class
