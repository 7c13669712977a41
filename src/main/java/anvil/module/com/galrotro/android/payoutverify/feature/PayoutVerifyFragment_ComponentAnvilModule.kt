package anvil.module.com.galrotro.android.payoutverify.feature

import com.galrotro.anvil.fragment.FragmentScope
import com.squareup.anvil.annotations.ContributesTo

/**
 * This module declares no bindings; it is only contributed to FragmentScope components.
 */
@ContributesTo(scope = FragmentScope::class)
@dagger.Module
@Suppress(names = arrayOf("RedundantVisibilityModifier",
"RemoveRedundantQualifierName",
"unused"))
public object PayoutVerifyFragment_ComponentAnvilModule
