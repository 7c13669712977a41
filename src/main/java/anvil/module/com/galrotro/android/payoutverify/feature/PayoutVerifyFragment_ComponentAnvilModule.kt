package anvil.module.com.galrotro.android.payoutverify.feature

import com.galrotro.anvil.feature.FeatureScope
import com.squareup.anvil.annotations.ContributesTo

/**
 * This module declares no bindings; it is only contributed to FeatureScope components.
 */
@ContributesTo(scope = FeatureScope::class)
@dagger.Module
@Suppress(names = arrayOf("RedundantVisibilityModifier",
"RemoveRedundantQualifierName",
"unused"))
public object PayoutVerifyFragment_ComponentAnvilModule
