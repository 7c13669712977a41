/*
 * Marks the DebugTaxonomyFragment feature component provider as contributed to FeatureHostScope,
 * so a component merged in that scope includes it.
 */
package anvil.hint

import com.galrotro.android.taxonomy.di.TaxonomyFragmentDagger_DebugTaxonomyFragment_FeatureComponentProvider
import com.galrotro.anvil.host.FeatureHostScope
import kotlin.reflect.KClass

@JvmField
val com_galrotro_android_taxonomy_di_TaxonomyFragmentDagger_DebugTaxonomyFragment_FeatureComponentProvider_reference: KClass<*> =
    TaxonomyFragmentDagger_DebugTaxonomyFragment_FeatureComponentProvider::class
/**
 * Pointing this at another scope would move the provider into whichever component merges that
 * scope instead.
 */
@JvmField
val com_galrotro_android_taxonomy_di_TaxonomyFragmentDagger_DebugTaxonomyFragment_FeatureComponentProvider_scope0: KClass<*> =
    FeatureHostScope::class
