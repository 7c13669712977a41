/*
 * At app start, connects the shortcut controller to the system ShortcutManager and subscribes to
 * its update stream. Each update is turned into a shortcut list, filtered, throttled, validated,
 * deduplicated and tagged before updateShortcuts applies it. It then registers activity lifecycle
 * callbacks that drive the controller.
 */
package com.galrotro.android.shortcuts

import android.app.Application
import android.content.pm.ShortcutManager
import com.galrotro.android.contract.initializable.AppInitializable
import com.galrotro.android.GalroTroApplication
import com.galrotro.coroutines.core.MainDispatcher
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AppShortcutsControllerInitializer(
  private val appShortcutsController: AppShortcutsController,
  private val mainContext: MainDispatcher,
) : AppInitializable {
  override fun invoke(application: Application) {
    CoroutineScope(mainContext).launch {
      // The cast throws ClassCastException for any other controller implementation.
      with(appShortcutsController as AppShortcutsControllerImpl) {
        shortcutManager = application.getSystemService(ShortcutManager::class.java)!!

        // switchMap drops an unfinished list build as soon as a newer update arrives.
        shortcutUpdate
          .switchMap { update -> buildListOfShortcuts(update) }
          // Shortcut work runs on its own single background thread.
          .observeOn(Schedulers.from(Executors.newSingleThreadExecutor { runnable -> Thread(runnable) }))
          .map { shortcuts -> mapToValidShortcuts(shortcuts) }
          .throttleLatest(3L, TimeUnit.SECONDS)
          .map { shortcuts -> validateAllShortcuts(shortcuts) }
          .distinctUntilChanged { previous, current -> compareNewListOfShortcuts(previous, current) }
          .map { shortcuts -> tagShortcuts(shortcuts) }
          .subscribe { shortcuts ->
            updateShortcuts(shortcuts)
          }

        // The lifecycle callbacks need GalroTroApplication's registrar. Any other Application
        // throws IllegalStateException.
        if (application is GalroTroApplication) {
          application.activityLifecycleCallbackRegistrar.register(
            AppShortcutsLifecycleCallbacks(this, application)
          )
        } else throw IllegalStateException()
      }
    }
  }
}
