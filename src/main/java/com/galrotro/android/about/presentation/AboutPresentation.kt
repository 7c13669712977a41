package com.galrotro.android.about.presentation

import android.os.Build
import com.galrotro.oolong.core.OolongPresentation
import com.galrotro.oolong.core.utility.commit
import dev.zacsweers.metro.Inject

@Inject
internal class AboutPresentation(
  private val effects: AboutEffects,
) : OolongPresentation<Message, Model, Props> {

  /**
   * The screen starts with no license open; licenseToShow stays null until a license is clicked.
   */
  override val init = Init {
    Pair(
      Model(
        attributions = SgLibrariesAttribution.list,
        appVersion = Build.VERSION.INCREMENTAL,
        licenseToShow = null
      ),
      NoEffect
    )
  }

  /**
   * A library click leaves the model unchanged and only opens the attribution's URL.
   */
  override val update = Update<Model, Message, AboutEffects> { message, model ->
    when (message) {
      is Message.OnLibraryClicked -> Pair(
        model,
        effects.openUrl(message.url)
      )

      is Message.OnLicenseClicked -> commit(model) {
        // Replaces any license already shown, so at most one is open at a time.
        copy(licenseToShow = message.attribution)
      }

      Message.OnLicenseDismissed -> commit(model) {
        copy(licenseToShow = null)
      }

      Message.OnConfigScreenRequested -> Pair(
        model,
        effects.openConfigScreen()
      )
    }
  }

  /**
   * Library clicks forward only the URL, while license clicks keep the whole attribution for
   * display.
   */
  override val view = View<Message, Model, Props> { model, send ->
    Props(
      appVersion = model.appVersion,
      attributions = model.attributions,
      licenseToShow = model.licenseToShow,
      onLibraryClicked = { attribution ->
        send(Message.OnLibraryClicked(attribution.url))
      },
      onLicenseClicked = { attribution ->
        send(Message.OnLicenseClicked(attribution))
      },
      onLicenseDismissed = { send(Message.OnLicenseDismissed) },
      onConfigScreenRequested = { send(Message.OnConfigScreenRequested) }
    )
  }
}
