package com.galrotro.contract.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

interface VerifiedPerformerExplainerNavigable : Navigable {

  fun navigateToVerifiedPerformerExplainer(config: Config)

  /**
   * Parcelable so the config can travel inside an Android Bundle. Each variant carries the logo
   * shown in the top bar and its own text.
   */
  sealed interface Config : Parcelable {

    @Parcelize
    data class MlbPerformer(
      val topBarLogoUrl: String?,
      val message: String?,
    ) : Config

    @Parcelize
    data class NflPerformer(
      val topBarLogoUrl: String?,
      val title: String?,
      val origin: Origin,
    ) : Config
  }

  enum class Origin {
    PERFORMER,
  }
}
