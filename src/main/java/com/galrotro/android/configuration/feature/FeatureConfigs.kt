/*
 * Declares the remote config entries the app reads, each pairing a model class with the key its
 * value is stored under. The first two are built with the contract config type, class then key;
 * the share link uses the type from the configs package, key then class.
 */
package com.galrotro.android.configuration.feature

import com.galrotro.android.configuration.models.PlayStoreReviewRemoteConfig
import com.galrotro.android.configuration.models.RemoteConfigVersionControl
import com.galrotro.android.contract.feature.RemoteConfigFeatureConfig

/**
 * Remote config feature configs and their keys.
 */
object FeatureConfigs {
    @JvmField
    val VERSION_NOTICES = RemoteConfigFeatureConfig<RemoteConfigVersionControl>(
        RemoteConfigVersionControl::class.java,
        "version_control",
    )

    val PLAY_STORE_REVIEW_PROMPT_CONFIG = RemoteConfigFeatureConfig<PlayStoreReviewRemoteConfig>(
        PlayStoreReviewRemoteConfig::class.java,
        "play_store_review_prompt_config",
    )

    /**
     * The link the share-the-app screen sends, stored under "branch_share_app_url".
     */
    @JvmField
    val BRANCH_SHARE_APP_URL = com.galrotro.android.configuration.feature.configs.RemoteConfigFeatureConfig<String>(
        "branch_share_app_url",
        String::class.java,
    )
}
