package com.galrotro.android.about.presentation

import com.galrotro.oolong.core.OolongPresentation
import com.galrotro.oolong.core.utility.commit
import dev.zacsweers.metro.Inject
import oolong.effect.none

@Inject
internal class AboutPresentation(
  private val effects: AboutEffects,
) : OolongPresentation<Message, Model, Props> {

  /**
   * The screen starts with no license open; licenseToShow stays null until a license is clicked.
   * The first model comes from [initialModel]; starting runs no effect.
   */
  override val init = { _: Model -> none<Message>() }

  /**
   * A library click leaves the model unchanged and only opens the attribution's URL.
   */
  override val update = { message: Message, model: Model ->
    when (message) {
      is Message.OnLibraryClicked -> Pair(
        model,
        effects.openUrl(message.url)
      )

      is Message.OnLicenseClicked -> commit(model) {
        // Replaces any license already shown, so at most one is open at a time.
        it.copy(licenseToShow = message.attribution)
      }

      Message.OnLicenseDismissed -> commit(model) {
        it.copy(licenseToShow = null)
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
  override val view = { model: Model, send: (Message) -> Unit ->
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

  companion object {
    /** The first model of the screen: every attribution, the given app version, no license open. */
    fun initialModel(appVersion: String): Model =
      Model(
        attributions = SgLibrariesAttribution.list,
        appVersion = appVersion,
        licenseToShow = null
      )
  }
}
