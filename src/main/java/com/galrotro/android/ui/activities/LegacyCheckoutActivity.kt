/*
 * Hosts the legacy checkout screen inside one fragment and wires it to dependency-injection
 * components built from the launch intent. The activity component is built from listing arguments
 * read from the intent, and the instance component adds custom-tab and navigation callbacks that
 * finish or restart this activity. After injection, setContentView hands the injected navigation
 * and interactor to the checkout fragment. provideInstance supplies child fragments with Host
 * factories backed by the instance component. The navigation queue is bound in onResume and
 * unbound in onPause, and back presses are intercepted for pending purchases and expanded
 * sections.
 */
package com.galrotro.android.ui.activities

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.commit
import com.galrotro.android.dagger.ActivityComponent
import com.galrotro.android.dagger.modules.CheckoutActivityNavigationModule
import com.galrotro.android.dagger.modules.CustomTabsControllerModule
import com.galrotro.android.dagger.subcomponents.LegacyCheckoutActivityComponent
import com.galrotro.android.dagger.subcomponents.LegacyCheckoutActivityInstanceComponent
import com.galrotro.android.databinding.ActivityCheckoutHostBinding
import com.galrotro.android.legacy.checkout.CheckoutActivityModule
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.utilities.isInPortrait
import com.galrotro.android.utilities.Intents
import com.galrotro.contract.navigation.destination.ListingDetailNavDestination
import com.galrotro.legacy.checkout.presentation.CheckoutInteractor
import com.galrotro.legacy.checkout.view.AddOnsQuantityDialogFragment
import com.galrotro.legacy.checkout.view.CheckoutAddOnsBottomSheetFragment
import com.galrotro.legacy.checkout.view.CheckoutOngoingPurchaseDialog
import com.galrotro.legacy.checkout.view.CheckoutPriceTypeBottomSheetFragment
import com.galrotro.legacy.checkout.view.CheckoutSellerNotesMoreInfoBottomSheetFragment
import com.galrotro.legacy.checkout.view.EmailConfirmationBottomSheetFragment
import com.galrotro.legacy.checkout.view.LegacyCheckoutFragment
import com.galrotro.android.contract.InstanceProvider
import javax.inject.Inject

/**
 * The state type is nullable and starts as null. Implementing InstanceProvider lets child
 * fragments look up their Host factories through provideInstance.
 */
class LegacyCheckoutActivity : InstanceComponentBaseFragmentActivity<
    CheckoutActivityState?,
    LegacyCheckoutActivityComponent,
    LegacyCheckoutActivityInstanceComponent
    >(),
    InstanceProvider {

    // Assigned only in setContentView, so reading it earlier throws because it is lateinit.
    lateinit var binding: ActivityCheckoutHostBinding

    // Must be injected before setContentView copies it into the fragment, or the lateinit read
    // throws.
    @Inject
    lateinit var navigation: LegacyCheckoutFragment.Navigation

    @Inject
    lateinit var checkoutInteractor: CheckoutInteractor

    override fun createInitialState(): CheckoutActivityState? = null

    override fun finish() {
        // The transition override runs after super.finish so it applies to this closing activity.
        super.finish()
        overridePendingTransition(2130772017, 2130772024)
    }

    override fun generateComponent(activityComponent: ActivityComponent): LegacyCheckoutActivityComponent {
        // The extra is cast to ListingDetailNavDestination.Args, so an extra of any other type
        // fails here with a ClassCastException while the component is being built.
        return activityComponent.checkoutActivityComponentBuilder()
            .checkoutActivityModule(
                CheckoutActivityModule(
                    initialData = Intents.requireParcelableExtra(
                        "com.galrotro.android.extraKeys.extras.TICKET_ACTIVITY_DATA",
                        intent
                    ) as ListingDetailNavDestination.Args
                )
            )
            .build()
    }

    override fun generateInstanceComponent(screenComponent: LegacyCheckoutActivityComponent): LegacyCheckoutActivityInstanceComponent {
        // restartCheckoutScreen starts a new activity with the same intent and finishes this one,
        // so checkout restarts with identical arguments. backButtonPressed reuses onBackPressed,
        // so programmatic back follows the same purchase and section checks.
        return screenComponent.checkoutActivityInstanceComponentBuilder()
            .customTabsModule(
                CustomTabsControllerModule(this, true)
            )
            .checkoutActivityNavigationModule(
                CheckoutActivityNavigationModule(
                    endCheckoutScreen = {
                        finish()
                    },
                    restartCheckoutScreen = {
                        startActivity(intent)
                        finish()
                    },
                    backButtonPressed = ::onBackPressed,
                )
            )
            .build()
    }

    override fun injectSelfWithInstanceComponent(instanceComponent: LegacyCheckoutActivityInstanceComponent) {
        instanceComponent.inject(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only results with this request code are forwarded to the tagged checkout fragment. All
        // other results go only to super, and nothing happens if the fragment is absent.
        if (requestCode == 15313) {
            // Send to the Fragment
            supportFragmentManager.findFragmentByTag(LegacyCheckoutFragment.TAG)
                ?.onActivityResult(requestCode, resultCode, data)
        }
    }

    // Back handling order: a pending purchase shows a confirmation dialog and stops here.
    // Otherwise the first visible expanded section (shipping, then payment) is collapsed and back
    // stops there; navigateBack runs only when no such section is expanded.
    override fun onBackPressed() {
        // A nullable cast, so a missing fragment skips every check and falls through to
        // navigateBack.
        val fragment = supportFragmentManager.findFragmentByTag(LegacyCheckoutFragment.TAG) as LegacyCheckoutFragment?

        if (fragment != null) {
            if (fragment.isPurchasePending) {
                val dialog = CheckoutOngoingPurchaseDialog(fragment.requireActivity())
                dialog.listener = object : CheckoutOngoingPurchaseDialog.Listener {
                    override fun onLeave() {
                        // Leaving delegates to the fragment's own back handling instead of calling
                        // navigateBack directly.
                        fragment.onBackPressed()
                    }
                }
                dialog.show()
                return
            }
            when {
                // Shipping is tested before payment, so when both lists are visible in the scroll
                // view, only shipping collapses on this press and payment collapses on the next.
                ViewUtils.isVisibleInsideParent(
                    fragment.checkoutSectionsBinding.includeShipping.layoutShippingAddresses,
                    fragment.portraitScrollView
                ) -> {
                    fragment.collapseShippingSection()
                    return
                }

                ViewUtils.isVisibleInsideParent(
                    fragment.checkoutSectionsBinding.includePayment.layoutPaymentMethods,
                    fragment.portraitScrollView
                ) -> {
                    fragment.collapsePaymentSection()
                    return
                }
            }
        }
        navigateBack()
    }

    override fun onBeforeCreateView(creationState: CreationState, savedInstanceState: Bundle?) {
        super.onBeforeCreateView(creationState, savedInstanceState)
        // Separate themes for portrait and landscape
        if (isInPortrait()) {
            // The theme is chosen in onBeforeCreateView so that it is applied before the layout is
            // inflated in setContentView.
            setTheme(2132017196)
        } else {
            setTheme(2132017195)
        }

        overridePendingTransition(2130772018, 2130772023)
    }

    override fun onPause() {
        super.onPause()
        // Unbinding clears the queue's dependency and is allowed only on the main thread. It pairs
        // with bind in onResume, so the queue holds this activity only while it is resumed.
        val legacyActivityNavigationQueue = instanceComponent.legacyActivityNavigationQueue
        check(Looper.getMainLooper().thread == Thread.currentThread()) {
            "Consumers must bind/unbind on the main UI thread."
        }
        legacyActivityNavigationQueue.dependency = null
    }

    override fun onResume() {
        super.onResume()
        instanceComponent.legacyActivityNavigationQueue.bind(this)
    }

    // Each Host wraps a lambda, so a new subcomponent is built on every call rather than once
    // here. Unknown classes get null.
    override fun provideInstance(clazz: Class<*>): Any? = when (clazz) {
        CheckoutAddOnsBottomSheetFragment.Host::class.java -> CheckoutAddOnsBottomSheetFragment.Host {
            instanceComponent.newAddOnsComponent()
        }

        LegacyCheckoutFragment.Host::class.java -> LegacyCheckoutFragment.Host {
            instanceComponent.checkoutFragmentComponentBuilder().build()
        }

        CheckoutPriceTypeBottomSheetFragment.Host::class.java -> CheckoutPriceTypeBottomSheetFragment.Host {
            instanceComponent.newPriceTypeComponent()
        }

        AddOnsQuantityDialogFragment.Host::class.java -> AddOnsQuantityDialogFragment.Host {
            instanceComponent.newAddOnsQuantityComponent()
        }

        EmailConfirmationBottomSheetFragment.Host::class.java -> EmailConfirmationBottomSheetFragment.Host {
            instanceComponent.newEmailConfirmationComponent()
        }

        CheckoutSellerNotesMoreInfoBottomSheetFragment.Host::class.java -> CheckoutSellerNotesMoreInfoBottomSheetFragment.Host {
            instanceComponent.newSellerNotesMoreInfoComponent()
        }

        else -> null
    }

    override fun setContentView() {
        binding = ActivityCheckoutHostBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // After recreation the fragment manager may already hold the tagged fragment, and reusing
        // it avoids adding a second copy. The safe cast treats a wrong type as absent, which leads
        // to adding a new fragment.
        val fragment = supportFragmentManager.findFragmentByTag(LegacyCheckoutFragment.TAG) as? LegacyCheckoutFragment

        val ticketCheckoutFragment = fragment ?: LegacyCheckoutFragment().also {
            supportFragmentManager.commit {
                add(binding.fragmentContainer.id, it, LegacyCheckoutFragment.TAG)
            }
        }

        // Set on both the reused and the newly added fragment, so the fragment always holds the
        // objects injected into this activity instance.
        ticketCheckoutFragment.navigation = navigation
        ticketCheckoutFragment.checkoutInteractor = checkoutInteractor
    }
}
