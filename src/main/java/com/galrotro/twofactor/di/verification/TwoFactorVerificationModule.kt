package com.galrotro.twofactor.di.verification

import com.galrotro.domain.common.constraint.FeatureNewsChannelSet
import com.galrotro.domain.common.constraint.NewsChannelId
import com.galrotro.twofactor.presentation.verification.TwoFactorVerificationNews
import dev.zacsweers.metro.Provides

/**
 * Moving or renaming TwoFactorVerificationNews changes the channel id; requireNotNull throws for
 * classes without a qualified name, such as local ones.
 */
class TwoFactorVerificationModule {

    /**
     * The news channel of this feature is identified by the qualified name of [TwoFactorVerificationNews]
     */
    @Provides
    fun providesFeatureNewsChannelSet(): FeatureNewsChannelSet =
        FeatureNewsChannelSet(
            setOf(NewsChannelId(requireNotNull(TwoFactorVerificationNews::class.qualifiedName))),
        )
}
