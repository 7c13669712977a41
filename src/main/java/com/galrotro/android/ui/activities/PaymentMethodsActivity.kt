/*
 * Hosts the payment-method list and the add/edit form in one fragment container, which slides up
 * from the bottom when opened and down when closed. The selection mode and two tracking origins
 * come from the launching intent. The mode picks the list's behaviour, and the origins are kept in
 * State and passed to each add/edit fragment. The list fragment is added only once and then found
 * again by tag after recreation, with its listener attached again each time. Add/edit fragments
 * are stacked on top with a back-stack entry, and their completion calls navigateBack.
 */
package com.galrotro.android.ui.activities

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.galrotro.android.R
import com.galrotro.android.payment.AddEditMode
import com.galrotro.android.dagger.ActivityComponent
import com.galrotro.android.dagger.subcomponents.PaymentMethodActivityComponent
import com.galrotro.android.databinding.ActivityPaymentMethodsBinding
import com.galrotro.android.ui.fragments.PaymentMethodsAddEditFragment
import com.galrotro.android.ui.fragments.PaymentMethodsAddEditFragmentListener
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.java.tracker.TsmEnumUserPaymentEditUiOrigin
import com.galrotro.java.tracker.TsmEnumUserPaymentInfoUiOrigin
import com.galrotro.paymentmethodsui.PaymentMethodsListFragment
import com.galrotro.paymentmethodsui.PaymentMethodsListFragment.SelectionMode
import com.galrotro.paymentmethodsui.PaymentMethodsPresenter
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

/**
 * State holds the two tracking origins read in createInitialState; the component type is the
 * subcomponent built by generateComponent and passed to injectSelf.
 */
class PaymentMethodsActivity :
    BaseFragmentActivity<PaymentMethodsActivity.State, PaymentMethodActivityComponent>() {
    /**
     * Filled in by injectSelf through component.inject(this).
     */
    @Inject
    lateinit var paymentMethodsPresenter: PaymentMethodsPresenter

    /**
     * Assigned in setContentView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityPaymentMethodsBinding

    /**
     * Null until setContentView runs; showAddEditFragment compares it to RECOUPMENT, so a null
     * value counts as not recoupment.
     */
    var selectionMode: SelectionMode? = null

    /**
     * Sets the enter animation to slide in from the bottom, matching the slide-down exit in
     * finish.
     */
    override fun onCreate() {
        overridePendingTransition(
            R.anim.sg_animation_appears_from_bottom,
            R.anim.sg_animation_disappears_to_bottom
        )
    }

    /**
     * Either extra may be absent, in which case getStringExtra passes null; both State fields are
     * nullable.
     */
    override fun createInitialState(): State = State(
        tsmEnumUserPaymentInfoUiOrigin = TsmEnumUserPaymentInfoUiOrigin.fromSerializedName(
            intent.getStringExtra(
                "com.galrotro.android.extraKeys.TSM_USER_PAYMENT_INFO_UI_ORIGIN"
            )
        ),
        tsmEnumUserPaymentEditUiOrigin = TsmEnumUserPaymentEditUiOrigin.fromSerializedName(
            intent.getStringExtra(
                "com.galrotro.android.extraKeys.TSM_USER_PAYMENT_EDIT_UI_ORIGIN"
            )
        )
    )

    override fun finish() {
        super.finish()
        // Called after super.finish so the exit animation applies to this closing activity; 0
        // means no enter animation for the screen beneath.
        overridePendingTransition(0, R.anim.sg_animation_disappears_to_bottom)
    }

    override fun generateComponent(component: ActivityComponent): PaymentMethodActivityComponent {
        return component.paymentMethodActivityComponent()
    }

    override fun injectSelf(component: PaymentMethodActivityComponent) {
        component.inject(this)
    }

    /**
     * Runs before super.onCreate so the bar styles are set before the base class sets up the
     * screen; both bars use the same translucent white scrim, and detectDarkMode always returns
     * false, so the navigation bar never switches to dark styling.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val statusBarScrim = ContextCompat.getColor(this, R.color.sg_white_alpha_80)

        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.light(
                scrim = statusBarScrim,
                darkScrim = statusBarScrim
            ),
            navigationBarStyle = SystemBarStyle.auto(
                lightScrim = statusBarScrim,
                darkScrim = statusBarScrim,
                detectDarkMode = { false }
            )
        )

        super.onCreate(savedInstanceState)
    }

    override fun setContentView() {
        binding = ActivityPaymentMethodsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.layoutAppBar.toolbar)

        // With edge-to-edge the content draws behind the bars: listener 0 pads the app bar's top
        // by the status bar height, and listener 1 pads the container's bottom by the keyboard
        // height.
        ViewCompat.setOnApplyWindowInsetsListener(binding.layoutAppBar, PaymentMethodsActivityInsetsListener(0))
        ViewCompat.setOnApplyWindowInsetsListener(binding.sgFragmentContainer, PaymentMethodsActivityInsetsListener(1))

        // A missing extra, or one that is not a SelectionMode, falls back to MANAGEMENT.
        val mode = intent.getSerializableExtra(
            "com.galrotro.android.extraKeys.PAYMENT_SELECTION_MODE"
        ) as? SelectionMode ?: SelectionMode.MANAGEMENT
        selectionMode = mode

        // After recreation the fragment manager restores the list under this tag, so it is looked
        // up first to avoid adding a second list.
        var paymentMethodsListFragment = supportFragmentManager.findFragmentByTag(
            "PaymentMethodsList"
        ) as? PaymentMethodsListFragment

        if (paymentMethodsListFragment == null) {
            paymentMethodsListFragment = PaymentMethodsListFragment()

            paymentMethodsListFragment.arguments = Bundle().apply {
                // The ordinal follows the declaration order of SelectionMode, so reordering that
                // enum changes the number sent.
                putInt("SELECTION_MODE", mode.ordinal)
            }

            with(supportFragmentManager.beginTransaction()) {
                add(
                    R.id.sg_fragment_container,
                    paymentMethodsListFragment,
                    "PaymentMethodsList"
                )
                commit()
            }
        }

        // Set for both new and restored fragments, because a restored fragment is rebuilt without
        // this activity's listener object.
        paymentMethodsListFragment.listener = listener

        val addEditFragment = supportFragmentManager.findFragmentByTag("PaymentMethodsAddEdit") as? PaymentMethodsAddEditFragment
        // Non-null only when an add/edit fragment was restored from the back stack; it gets the
        // current listener again.
        addEditFragment?.paymentListListener = paymentMethodsAddEditFragmentListener
    }

    val paymentMethodsAddEditFragmentListener = object : PaymentMethodsAddEditFragmentListener {
        override fun complete() {
            // A finished add or edit hands control to navigateBack.
            navigateBack()
        }
    }

    val listener = object : PaymentMethodsListFragment.PaymentMethodsListFragmentListener {
        override fun onUserUnauthorized() {
            // An unauthorized user closes the whole screen.
            finish()
        }

        override fun onAddPaymentClicked(view: View) {
            showAddEditFragment(AddEditMode.Add, null)
        }

        override fun onPaymentMethodDeleted(paymentMethod: PaymentMethod) {
            // The list removes the deleted method itself; nothing else shows it.
        }

        override fun onEditPaymentMethodClicked(paymentMethod: PaymentMethod) {
            showAddEditFragment(AddEditMode.Edit, paymentMethod)
        }
    }

    /**
     * Uses add rather than replace, so the list stays underneath. The animations are enter from
     * bottom, list exits to top, list returns from top on pop, and the form leaves to bottom. The
     * back-stack entry lets Back remove the form.
     */
    private fun showAddEditFragment(addEditMode: AddEditMode, paymentMethod: PaymentMethod?) {
        run {
            val addEditFragment = PaymentMethodsAddEditFragment(
                addEditMode,
                paymentMethod,
                selectionMode == SelectionMode.RECOUPMENT,
                null,
                state.tsmEnumUserPaymentInfoUiOrigin,
                state.tsmEnumUserPaymentEditUiOrigin
            )

            with(supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.sg_animation_appears_from_bottom,
                R.anim.sg_animation_disappears_to_top,
                R.anim.sg_animation_appears_from_top,
                R.anim.sg_animation_disappears_to_bottom)) {
                add(R.id.sg_fragment_container, addEditFragment, "PaymentMethodsAddEdit")
                addToBackStack("PaymentMethodsAddEdit")
                commit()
            }

            // Set right after commit, which runs asynchronously, so the listener is in place
            // before the fragment is attached.
            addEditFragment.paymentListListener = paymentMethodsAddEditFragmentListener
        }
    }

    @Parcelize
    data class State(
        @JvmField
        val tsmEnumUserPaymentInfoUiOrigin: TsmEnumUserPaymentInfoUiOrigin?,
        @JvmField
        val tsmEnumUserPaymentEditUiOrigin: TsmEnumUserPaymentEditUiOrigin?
    ) : Parcelable
}
