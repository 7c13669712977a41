/*
 * Declares an empty Dagger module with no bindings and contributes it to every component merged
 * for FeatureScope.
 */
package anvil.module.com.galrotro.android.payoutverify.feature

import com.galrotro.anvil.feature.FeatureScope
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(scope = FeatureScope::class)
@dagger.Module
@Suppress(names = arrayOf("RedundantVisibilityModifier",
"RemoveRedundantQualifierName",
"unused"))
public object PayoutVerifyDagger_FeatureDependencyGraphComponentAnvilModule
