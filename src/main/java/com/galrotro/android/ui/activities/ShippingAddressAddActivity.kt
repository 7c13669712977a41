/*
 * Hosts a shipping address detail form for adding an address, sliding up from the bottom on entry
 * and back down on finish. createInitialState copies the intent extras into a
 * ShippingAddressAddActivityState. The first time the screen is built, setContentView turns that
 * state into the arguments of a ShippingAddressDetailFragment; after recreation the fragment is
 * found again by its tag instead. This activity is then set as the fragment's update and close
 * listener. System bar and keyboard insets are applied as bottom padding, and an unauthorized user
 * is sent to login once this screen has closed.
 */
package com.galrotro.android.ui.activities

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.galrotro.android.R
import com.galrotro.android.dagger.ActivityComponent
import com.galrotro.android.dagger.subcomponents.ShippingAddressAddActivityComponent
import com.galrotro.android.ui.fragments.ShippingAddressDetailFragment
import com.galrotro.android.ui.fragments.ShippingAddressDetailFragment.OnShippingAddressUpdatedListener
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.android.ui.widgets.BrandAppBarLayout
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.checkout.ShippingAddress
import com.galrotro.java.tracker.TsmEnumUserShippingUiOrigin
import com.galrotro.contract.navigation.destination.AuthNavDestination

public class ShippingAddressAddActivity :
    BaseFragmentActivity<ShippingAddressAddActivityState?, ShippingAddressAddActivityComponent>(),
    ShippingAddressDetailFragment.Callback {

    private val detailItemListener: OnShippingAddressUpdatedListener = object : OnShippingAddressUpdatedListener {
        override fun onShippingAddressUpdated(shippingAddress: ShippingAddress, actionCode: Int) {
            val resultIntent = Intent()
                .putExtra("com.galrotro.android.extraKeys.SHIPPING_ADDRESS", shippingAddress)
                .putExtra("com.galrotro.android.extraKeys.ACTION_CODE", actionCode)
            setResult(RESULT_OK, resultIntent)
            finish()
        }

        override fun onShippingAddressRemoved(shippingAddress: ShippingAddress) {
            throw UnsupportedOperationException("Nor added, nor removed")
        }
    }

    override fun onCreate() {
        overridePendingTransition(R.anim.sg_animation_appears_from_bottom, R.anim.nothing)
    }

    override fun finish() {
        // super.finish runs first and the transition is set right after it, so the slide-down
        // plays as this screen leaves.
        super.finish()
        overridePendingTransition(R.anim.nothing, R.anim.sg_animation_disappears_to_bottom)
    }

    override fun generateComponent(component: ActivityComponent): ShippingAddressAddActivityComponent = component.newShippingAddressAddActivityComponent()
    override fun injectSelf(target: ShippingAddressAddActivityComponent) {
        target.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val colorBackground = ContextCompat.getColor(this, R.color.sg_white_alpha_80)
        // Both bars use the same background color. For the navigation bar, dark mode is detected
        // from the night bits of uiMode; because both scrims are the same color, that check only
        // changes the icon style. This is set before super.onCreate.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.light(colorBackground, colorBackground),
            navigationBarStyle = SystemBarStyle.auto(
                lightScrim = colorBackground,
                darkScrim = colorBackground,
                detectDarkMode = { resources -> (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) }
            )
        )
        super.onCreate(savedInstanceState)
    }

    override fun onPause() {
        super.onPause()

        // If we're going away, hide the keyboard
        if (isFinishing) {
            // The keyboard is hidden only when the activity is leaving for good, not on a plain
            // pause. With no decor view, null is passed as the focused view.
            val rootView = window.decorView
            KeyboardUtils.hideKeyboard(if (rootView == null) null else rootView.findFocus())
        }
    }

    override fun onUserUnauthorized() {
        // The activity finishes first and login is posted to the decor view's queue, so it starts
        // after this callback returns rather than inside it.
        finish()
        this.window.decorView.post(Runnable { this.startLoginActivity() })
    }

    /** Opens login with no tracking origin of its own. */
    private fun startLoginActivity() {
        navigator.navigate(AuthNavDestination.newInstance(AuthNavDestination.Origin.Custom(null, null, null)))
    }

    override fun setContentView() {
        setContentView(R.layout.activity_shipping_address_add)

        val appBar = findViewById<BrandAppBarLayout>(R.id.app_bar_layout)!!
        setSupportActionBar(appBar.toolbar)

        // Pad the bottom of the app bar by the system bar insets
        ViewCompat.setOnApplyWindowInsetsListener(appBar) { view: View, windowInsets: WindowInsetsCompat ->
            val sysBarsInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only the bottom edge is padded, by the system bar height; the insets are returned
            // unchanged so they are not consumed here.
            view.setPadding(0, 0, 0, sysBarsInsets.bottom)
            windowInsets
        }

        // The fragment container is padded by the keyboard height, keeping the form above the
        // on-screen keyboard. With no keyboard shown, the IME inset is 0 and the padding drops
        // away.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.sg_fragment_container)!!) { view: View, windowInsets: WindowInsetsCompat ->
            val imeInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime())
            view.setPadding(0, 0, 0, imeInsets.bottom)

            windowInsets
        }

        // The FragmentManager restores the fragment after recreation, so looking it up by tag
        // first avoids adding a second copy.
        var fragment = supportFragmentManager.findFragmentByTag("ShippingAddressDetailFragment") as ShippingAddressDetailFragment?
        if (fragment == null) {
            // Reached only on first build. The state, its origin and its errors list must all be
            // present here, or the !! throws NullPointerException.
            val state = state!!
            val actionCode = state.actionCode
            val tsmEnumUserShippingUiOrigin = state.tsmEnumUserShippingUiOrigin!!
            val shippingAddress = state.shippingAddress
            val errors = state.errors!!
            val paymentMethod = state.paymentMethod
            fragment = ShippingAddressDetailFragment()
            fragment.arguments = Bundle().apply {
                putInt("action_code", actionCode)
                // The origin travels as its serialized name, while the address, errors and payment
                // method go in as parcelables. The errors are copied into an ArrayList because
                // putParcelableArrayList takes that type.
                putString("com.galrotro.android.extraKeys.TSM_USER_SHIPPING_UI_ORIGIN", tsmEnumUserShippingUiOrigin.serializedName)
                putParcelable("com.galrotro.android.extraKeys.SHIPPING_ADDRESS", shippingAddress)
                putParcelableArrayList("com.galrotro.android.extraKeys.ERRORS", ArrayList(errors))
                putInt("layout_id", R.layout.fragment_shipping_address_checkout)
                putParcelable("com.galrotro.android.extraKeys.PAYMENT_METHOD", paymentMethod)
            }

            supportFragmentManager.beginTransaction()
                .add(R.id.sg_fragment_container, fragment, "ShippingAddressDetailFragment")
                .commit()
        }

        // Set on both paths so a restored fragment is also wired to this activity instance.
        fragment.onShippingAddressUpdatedListener = this
        fragment.onCloseClickListener = this
    }

    override fun createInitialState(): ShippingAddressAddActivityState {
        val s = ShippingAddressAddActivityState()
        val extras = intent

        // setContentView later requires this origin to be non-null when it builds the fragment.
        s.tsmEnumUserShippingUiOrigin = TsmEnumUserShippingUiOrigin.fromSerializedName(
            extras.getStringExtra("com.galrotro.android.extraKeys.TSM_USER_SHIPPING_UI_ORIGIN")
        )
        s.shippingAddress = extras.getParcelableExtra<ShippingAddress>("com.galrotro.android.extraKeys.SHIPPING_ADDRESS")
        s.errors = extras.getParcelableArrayListExtra("com.galrotro.android.extraKeys.ERRORS")
        // Falls back to 3 when the caller sends no action code.
        s.actionCode = extras.getIntExtra("com.galrotro.android.extraKeys.ACTION_CODE", 3)
        s.paymentMethod = extras.getParcelableExtra<PaymentMethod>("com.galrotro.android.extraKeys.PAYMENT_METHOD")

        return s
    }
}
