/*
 * Hosts the shipping-address fragments in an activity that slides in from the bottom and draws
 * edge to edge behind translucent white system bars. The Parcelize State carries only the tracking
 * origin, which is taken from an intent extra when the base class asks for the initial state. The
 * activity builds its own Dagger subcomponent from the parent component and is injected through
 * generateComponent and injectSelf. On setup it inflates the layout, pads the app bar for the
 * system bars and adds the master fragment only once. When the user is unauthorized, the activity
 * closes and queues a navigation to sign-in.
 */
package com.galrotro.android.ui.activities

import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import android.content.Context
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.galrotro.contract.navigation.destination.AuthNavDestination
import androidx.fragment.app.commit
import com.galrotro.android.R
import com.galrotro.android.dagger.ActivityComponent
import com.galrotro.android.dagger.subcomponents.ShippingAddressActivityComponent
import com.galrotro.android.ui.fragments.ShippingAddressDetailFragment
import com.galrotro.android.ui.fragments.ShippingAddressMasterFragment
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.android.ui.widgets.BrandAppBarLayout
import com.galrotro.java.tracker.TsmEnumUserShippingUiOrigin
import kotlinx.parcelize.Parcelize

class ShippingAddressManagementActivity : BaseFragmentActivity<ShippingAddressManagementActivity.State, ShippingAddressActivityComponent>(), ShippingAddressDetailFragment.Callback, ShippingAddressMasterFragment.Callback {
  @Parcelize
  data class State(
    var tsmEnumUserShippingUiOrigin: TsmEnumUserShippingUiOrigin?,
  ) : Parcelable

  /**
   * This is the base class's parameterless hook, not the framework onCreate. It sets the slide-up
   * enter transition.
   */
  override fun onCreate() {
    overridePendingTransition(R.anim.sg_animation_appears_from_bottom, R.anim.sg_animation_disappears_to_bottom)
  }

  /**
   * If the extra is absent, fromSerializedName receives null, and the result for that case is
   * decided there.
   */
  override fun createInitialState(): State {
    return State(
      tsmEnumUserShippingUiOrigin = TsmEnumUserShippingUiOrigin.fromSerializedName(
        intent.getStringExtra("com.galrotro.android.extraKeys.TSM_USER_SHIPPING_UI_ORIGIN")
      ),
    )
  }

  /**
   * The transition is set right after super.finish so the exit slides down. The 0 enter animation
   * shows the screen underneath without an animation.
   */
  override fun finish() {
    super.finish()
    overridePendingTransition(0, R.anim.sg_animation_disappears_to_bottom)
  }

  override fun generateComponent(parentComponent: ActivityComponent): ShippingAddressActivityComponent {
    return parentComponent.newShippingAddressActivityComponent()
  }

  override fun injectSelf(activityComponent: ShippingAddressActivityComponent) {
    activityComponent.inject(this)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // One 80% white scrim is used for both bars. The status bar is always the light style, while
    // the navigation bar chooses light or dark from the night bits of uiMode. For example, with
    // UI_MODE_NIGHT_YES it takes the dark style.
    val scrim = ContextCompat.getColor(this, R.color.sg_white_alpha_80)
    enableEdgeToEdge(
      statusBarStyle = SystemBarStyle.light(scrim, scrim),
      navigationBarStyle = SystemBarStyle.auto(
        lightScrim = scrim,
        darkScrim = scrim,
        detectDarkMode = { resources ->
          (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        },
      )
    )
    // Edge-to-edge is configured before super.onCreate, so it is in place before the base class
    // does its setup.
    super.onCreate(savedInstanceState)
  }

  override fun onPause() {
    super.onPause()
    // The keyboard is hidden only when the activity is really closing, not on an ordinary pause.
    if (isFinishing) {
      KeyboardUtils.hideKeyboard(window.decorView.findFocus())
    }
  }

  override fun onUserUnauthorized() {
    finish()
    // Posting to the decor view runs the sign-in navigation on a later pass of the main thread,
    // after finish has returned.
    window.decorView.post(
      postPaymentMethodsRedirect(
        context = this,
        shippingAddressId = null
      )
    )
  }

  /**
   * Opens sign-in in place of the closed screen. No address was picked, so [shippingAddressId] is
   * null here and nothing is handed on.
   */
  @Suppress("UNUSED_PARAMETER")
  private fun postPaymentMethodsRedirect(context: Context, shippingAddressId: Long?): Runnable = Runnable {
    navigator.navigate(AuthNavDestination.newInstance(AuthNavDestination.Origin.Custom(null, null, null)))
  }

  /** Pads the view's bottom by the system bars when [setNavigationBarSize]; the insets pass on unconsumed. */
  private fun makeInsetsListener(setNavigationBarSize: Boolean) = OnApplyWindowInsetsListener { view, insets ->
    if (setNavigationBarSize) {
      view.setPadding(0, 0, 0, insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
    }
    insets
  }

  override fun setContentView() {
    setContentView(R.layout.activity_shipping_address_add)

    // The !! throws if the layout has no app_bar_layout. The listener pads the bar's bottom by the
    // system-bar inset.
    findViewById<BrandAppBarLayout>(R.id.app_bar_layout)!!.apply {
      setSupportActionBar(toolbar)
      ViewCompat.setOnApplyWindowInsetsListener(this, makeInsetsListener(setNavigationBarSize = true))
    }

    // The tag lookup stops a second master fragment from being added when the fragment manager has
    // restored one after recreation, such as after a rotation; in that case the commit is skipped.
    if (supportFragmentManager.findFragmentByTag("ShippingAddressMasterFragment") as ShippingAddressMasterFragment? == null) {
      supportFragmentManager.commit {
        add(
          R.id.sg_fragment_container,
          ShippingAddressMasterFragment().apply { arguments = Bundle() },
          "ShippingAddressMasterFragment"
        )
      }
    }
  }
}
