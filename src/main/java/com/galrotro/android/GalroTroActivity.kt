/*
 * Hosts the app's navigation. It builds its component through Arch2ActivityHelper, inflates the
 * feature host layout and creates a nav controller manager that receives the launch intent and
 * saved state. Deep-link intents that carry a data URI are reported to the graph's listener on
 * creation and on each new intent.
 */
package com.galrotro.android

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment

import com.galrotro.android.arch2.Arch2ActivityHelper
import com.galrotro.android.arch2.GalroTroArch2ActivityNavControllerManager
import com.galrotro.android.di.application.createActivityComponent
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.android.utilities.content.IntentUtils
import com.galrotro.android.utilities.isReferral
import com.galrotro.android.utilities.trackDeeplink

public class GalroTroActivity : AppCompatActivity() {
  private val arch2ActivityHelper = Arch2ActivityHelper(this) { activity ->
    activity.createActivityComponent()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    enableEdgeToEdge()
    super.onCreate(savedInstanceState)
    val intent = intent

    arch2ActivityHelper.activity.run {
      if (isReferral(intent = intent)) {
        // Falls back to the decor view's root when the content view isn't found, so the keyboard
        // can still be hidden.
        val finalView = findViewById<View>(android.R.id.content) ?: window?.decorView?.rootView
        KeyboardUtils.hideKeyboard(finalView)
      }

      setContentView(R.layout.galrotro_androidx_feature_host_activity)
    }

    // The manager is stored on the helper, and onNewIntent reaches its nav host through it, so it
    // must be set here first.
    arch2ActivityHelper.navControllerManager = GalroTroArch2ActivityNavControllerManager(
      activity = arch2ActivityHelper.activity,
      navHost = arch2ActivityHelper.getNavHost(arch2ActivityHelper.activity),
    ).apply {
      onCreate(intent = intent, savedInstanceState = savedInstanceState)
    }

    if (IntentUtils.isDeeplink(intent)) {
      val uri = intent.data
      if (uri != null) {
        trackDeeplink(
          appDeepLinkListener = arch2ActivityHelper.activityGraph.deepLinkListener,
          link = uri,
          referrer = arch2ActivityHelper.activity.referrer,
        )
      }
    }

    // Runs on every onCreate, so it runs again whenever the activity is recreated.
    arch2ActivityHelper.activityGraph.hostActivityInitializables.forEach {
      it.initialize()
    }
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)

    // The new intent goes to the nav controller's deep-link handling first, and is then tracked
    // the same way as a launch deep link.
    arch2ActivityHelper.navControllerManager.navHost.navController.handleDeepLink(intent)

    if (IntentUtils.isDeeplink(intent)) {
      val uri = intent.data
      if (uri != null) {
        trackDeeplink(
          appDeepLinkListener = arch2ActivityHelper.activityGraph.deepLinkListener,
          link = uri,
          referrer = arch2ActivityHelper.activity.referrer,
        )
      }
    }
  }

  override fun onStart() {
    super.onStart()

    // Binding happens on every start, so each object is bound again whenever the activity comes
    // back to the foreground.
    arch2ActivityHelper.activityGraph.activityBound.forEach {
      it.bind(arch2ActivityHelper.activity)
    }
  }
}
