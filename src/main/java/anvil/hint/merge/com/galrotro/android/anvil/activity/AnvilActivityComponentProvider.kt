/*
 * Registers AnvilActivityComponentProvider as a contribution to ApplicationScope, so components
 * merged for that scope pick it up. Unlike the payout files, this one targets an application-wide
 * scope rather than a feature or host scope.
 */
package anvil.hint.merge.com.galrotro.android.anvil.activity

import com.galrotro.android.anvil.activity.AnvilActivityComponentProvider
import com.galrotro.android.di.application.ApplicationScope
import kotlin.reflect.KClass

@JvmField public val com_galrotro_android_anvil_activity_AnvilActivityComponentProvider_reference: KClass<AnvilActivityComponentProvider> = AnvilActivityComponentProvider::class

@JvmField public val com_galrotro_android_anvil_activity_AnvilActivityComponentProvider_scope0: KClass<ApplicationScope> = ApplicationScope::class
