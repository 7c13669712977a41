/*
 * Supplies Dagger with a fixed ApplicationNewsChannelSet. get() delegates to the static provide
 * function, which never reads its module argument, so passing null works. Each entry wraps a news
 * class's fully qualified name in a NewsChannelId. That gives nine channel ids, covering the
 * parties screens, MLB account linking and day-of-event navigation. Because the ids go into a Set,
 * two entries with the same name would collapse into one.
 */
package com.galrotro.android.anvil.application

import com.galrotro.android.dayofevent.ui.DayOfEventNavigationNews
import com.galrotro.android.mlbaccountlinking.presentation.MlbAccountLinkingNews
import com.galrotro.domain.common.constraint.ApplicationNewsChannelSet
import com.galrotro.domain.common.constraint.NewsChannelId
import com.galrotro.parties.presentation.PartiesCreationResultNews
import com.galrotro.parties.presentation.PartiesOverviewGuestOperationResultNews
import com.galrotro.parties.presentation.PartiesOverviewHostOperationResultNews
import com.galrotro.parties.presentation.PartiesOverviewNews
import com.galrotro.parties.presentation.PartiesOverviewSubNavigationNews
import com.galrotro.parties.presentation.PartiesRemoveGuestsNews
import com.galrotro.parties.presentation.unclaimed.PartiesGuestClaimedNews
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public class AnvilApplicationModule_ProvideApplicationNewsChannelSetFactory : Factory<ApplicationNewsChannelSet> {
    /**
     * No module state is needed, so the factory holds no module and passes null.
     */
    override fun get(): ApplicationNewsChannelSet =
        provideApplicationNewsChannelSet(null)

    public companion object {
        // qualifiedName is null for local or anonymous classes, and requireNotNull would then
        // throw IllegalArgumentException when the set is built.
        @JvmStatic
        public fun provideApplicationNewsChannelSet(module: AnvilApplicationModule?): ApplicationNewsChannelSet {
            // each news channel is identified by the qualified name of its news class
            return ApplicationNewsChannelSet(
                setOf(
                    NewsChannelId(requireNotNull(PartiesCreationResultNews::class.qualifiedName)),
                    NewsChannelId(requireNotNull(PartiesRemoveGuestsNews::class.qualifiedName)),
                    NewsChannelId(requireNotNull(PartiesOverviewNews::class.qualifiedName)),
                    NewsChannelId(requireNotNull(PartiesOverviewGuestOperationResultNews::class.qualifiedName)),
                    NewsChannelId(requireNotNull(PartiesOverviewHostOperationResultNews::class.qualifiedName)),
                    NewsChannelId(requireNotNull(PartiesOverviewSubNavigationNews::class.qualifiedName)),
                    NewsChannelId(requireNotNull(PartiesGuestClaimedNews::class.qualifiedName)),
                    NewsChannelId(requireNotNull(MlbAccountLinkingNews::class.qualifiedName)),
                    NewsChannelId(requireNotNull(DayOfEventNavigationNews::class.qualifiedName)),
                )
            )
        }
    }
}
