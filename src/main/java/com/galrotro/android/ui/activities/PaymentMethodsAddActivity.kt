/*
 * Hosts the screen for adding or editing a payment method by placing a
 * PaymentMethodsAddEditFragment in its container and passing it the values read from the launch
 * intent. createInitialState copies the intent extras into a PaymentMethodsAddActivityState, and
 * setContentView later reads that state to build the fragment and hand it any initial errors. When
 * the fragment reports a finished edit through checkoutListener, the activity returns the payment
 * method as an OK result and closes with a slide-down animation.
 */
package com.galrotro.android.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.FrameLayout
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBindings
import com.galrotro.android.R
import com.galrotro.android.payment.AddEditMode
import com.galrotro.android.contract.error.ApiErrorReceiver
import com.galrotro.android.dagger.ActivityComponent
import com.galrotro.android.dagger.subcomponents.PaymentMethodsAddActivityComponent
import com.galrotro.android.dagger.subcomponents.PaymentMethodsAddActivityInstanceComponent
import com.galrotro.android.ui.fragments.PaymentMethodsAddEditFragment
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.android.ui.widgets.BrandAppBarLayout
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.java.tracker.TsmEnumUserPaymentEditUiOrigin
import com.galrotro.java.tracker.TsmEnumUserPaymentInfoUiOrigin
import com.galrotro.paymentmethodsui.PaymentMethodsPresenter
import javax.inject.Inject

class PaymentMethodsAddActivity : InstanceComponentBaseFragmentActivity<PaymentMethodsAddActivityState, PaymentMethodsAddActivityComponent, PaymentMethodsAddActivityInstanceComponent>() {
    @Inject
    lateinit var paymentMethodsPresenter: PaymentMethodsPresenter

    override fun onCreate() {
        // Slides this screen in from the bottom while the screen underneath uses the nothing
        // animation.
        this.overridePendingTransition(R.anim.sg_animation_appears_from_bottom, R.anim.nothing)
    }

    override fun createInitialState(): PaymentMethodsAddActivityState {
        // The -1L default marks a missing extra, so an absent click id becomes null rather than
        // -1.
        val clickId = intent.getLongExtra(PAYMENT_METHOD_CLICK_ID, -1L).takeIf { it != -1L }

        @Suppress("DEPRECATION")
        return PaymentMethodsAddActivityState(
            paymentMethod = intent.getParcelableExtra<PaymentMethod>("com.galrotro.android.extraKeys.PAYMENT_METHOD"),
            clickId = clickId,
            eventId = intent.getStringExtra("com.galrotro.android.extraKeys.extras.EVENT_ID"),
            tsmEnumUserPaymentInfoUiOrigin = TsmEnumUserPaymentInfoUiOrigin.fromSerializedName(
                intent.getStringExtra("com.galrotro.android.extraKeys.TSM_USER_PAYMENT_INFO_UI_ORIGIN")
            ),
            tsmEnumUserPaymentEditUiOrigin = TsmEnumUserPaymentEditUiOrigin.fromSerializedName(
                intent.getStringExtra("com.galrotro.android.extraKeys.TSM_USER_PAYMENT_EDIT_UI_ORIGIN")
            ),
            errors = intent.getParcelableArrayListExtra<ApiError>("com.galrotro.android.extraKeys.ERRORS"),
            addEditMode = intent.getParcelableExtra<AddEditMode>("com.galrotro.android.extraKeys.ADD_EDIT_MODE"),
            hasShownErrors = false,
            hasShownKeyboard = false,
        )
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish() so the slide-down exit animation applies to this closing.
        this.overridePendingTransition(R.anim.nothing, R.anim.sg_animation_disappears_to_bottom)
    }

    override fun generateComponent(activityComponent: ActivityComponent): PaymentMethodsAddActivityComponent {
        return activityComponent.newPaymentMethodsAddActivityComponent()
    }

    override fun injectSelfWithInstanceComponent(instanceComponent: PaymentMethodsAddActivityInstanceComponent) {
        instanceComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is set up before super.onCreate.
        val backgroundColor = ContextCompat.getColor(this, R.color.sg_white_alpha_80)
        // Uses one translucent white colour for both bars; detectDarkMode always returns false, so
        // the navigation bar keeps the light scrim even in dark mode.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.light(backgroundColor, backgroundColor),
            navigationBarStyle = SystemBarStyle.auto(
                lightScrim = backgroundColor,
                darkScrim = backgroundColor,
                detectDarkMode = { false }
            ),
        )

        super.onCreate(savedInstanceState)
    }

    fun onPaymentAddedSuccessfully(paymentMethod: PaymentMethod) {
        // Sends the payment method back under the same extra key used to pass it in.
        setResult(Activity.RESULT_OK, Intent().putExtra("com.galrotro.android.extraKeys.PAYMENT_METHOD", paymentMethod))
        finish()
    }

    override fun onResume() {
        super.onResume()

        // The keyboard is requested on each resume while hasShownKeyboard is false, which is its
        // value in the initial state.
        if (!state.hasShownKeyboard) {
            KeyboardUtils.showKeyboard(window.decorView)
        }
    }

    override fun setContentView() {
        val view = layoutInflater.inflate(R.layout.activity_payment_methods_add, null, false)
        // Holds the id of the first required view that is not found, so the exception below can
        // name it; for example, if the app bar exists but the container does not, it becomes
        // sg_fragment_container.
        var missingId = R.id.layout_app_bar
        val layoutAppBar = ViewBindings.findChildViewById<BrandAppBarLayout>(view, R.id.layout_app_bar)
        if (layoutAppBar != null) {
            val root = view as CoordinatorLayout
            val sgFragmentContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.sg_fragment_container)
            if (sgFragmentContainer != null) {
                setContentView(root)

                setSupportActionBar(layoutAppBar.toolbar)

                // Both listeners return the insets unchanged, which replaces the views' own inset
                // handling and does not consume the insets.
                ViewCompat.setOnApplyWindowInsetsListener(layoutAppBar, OnApplyWindowInsetsListener { v, windowInsets -> windowInsets })
                ViewCompat.setOnApplyWindowInsetsListener(sgFragmentContainer, OnApplyWindowInsetsListener { v, windowInsets -> windowInsets })

                // Reuses a fragment already added under FRAGMENT_TAG, for example after
                // recreation, so a second copy is not added.
                var fragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) as? PaymentMethodsAddEditFragment
                if (fragment == null) {
                    // Requires the intent to carry ADD_EDIT_MODE, because the !! throws if
                    // state.addEditMode is null.
                    fragment = PaymentMethodsAddEditFragment.invoke(
                        addEditMode = state.addEditMode!!,
                        paymentMethod = state.paymentMethod,
                        shouldAutoSave = false,
                        eventId = state.eventId,
                        tsmEnumUserPaymentInfoUiOrigin = state.tsmEnumUserPaymentInfoUiOrigin,
                        tsmEnumUserPaymentEditUiOrigin = state.tsmEnumUserPaymentEditUiOrigin,
                    )
                    supportFragmentManager.beginTransaction().apply {
                        add(R.id.sg_fragment_container, fragment, FRAGMENT_TAG)
                    }.commit()
                }

                // Set even on a reused fragment so its callbacks reach this activity's listener.
                fragment.checkoutListener = checkoutListener

                // Hand the initial errors to the fragment, queuing them if it has no receiver yet.
                if (!state.hasShownErrors) {
                    // For each error, the receiver is the fragment's live checkoutErrorReceiver,
                    // else its existing pending receiver, else a new pending receiver with an
                    // empty list that is stored on the fragment, so later errors in the loop reuse
                    // it.
                    state.errors.orEmpty().forEach { apiError ->
                        val receiver: ApiErrorReceiver = fragment.checkoutErrorReceiver
                            ?: fragment.pendingErrorReceiver
                            ?: PaymentMethodsAddEditFragment.Companion.PendingErrorReceiver().also {
                                it.errors = ArrayList()
                                fragment.pendingErrorReceiver = it
                            }

                        receiver.showError(apiError)
                    }
                }
                return
            }
            missingId = R.id.sg_fragment_container
        }
        // Reached only when one of the two required views is missing from the inflated layout.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Forwards a finished edit to onPaymentAddedSuccessfully, which sets the result and finishes.
     */
    val checkoutListener = object : PaymentMethodsAddEditFragment.Listener {
        override fun onEditFinished(paymentMethod: PaymentMethod) {
            onPaymentAddedSuccessfully(paymentMethod)
        }
    }

    companion object {
        /**
         * Tag used to find the fragment again in supportFragmentManager.
         */
        private const val FRAGMENT_TAG = "PaymentMethodsAddEdit"
        private const val PAYMENT_METHOD_CLICK_ID = ".extras.PaymentMethodClickId"
    }
}
