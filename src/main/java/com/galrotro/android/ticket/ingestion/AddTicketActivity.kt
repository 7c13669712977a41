/*
 * Shows a window narrower than the screen that offers three ways forward: scan a barcode, link an
 * MLB account, or cancel. Dagger fills the injected navigators, redirector and feature switch
 * through the component made in generateComponent and passed to injectSelf. setContentView
 * inflates the binding, sizes the window, wires both navigators to this activity, then puts one
 * Compose button in each host view of the layout. Every button's click ends with finish, so
 * picking any option closes this screen. The launching intent is expected to carry an
 * MlbAccountLinking.Enabled extra under EXTRA_ADD_TICKET_MLB_ACCOUNT_LINKING.
 */
package com.galrotro.android.ticket.ingestion

import android.os.Parcelable
import android.widget.LinearLayout
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.core.view.isVisible
import com.galrotro.android.R
import com.galrotro.android.authorized_redirector.AuthenticatedRedirector
import com.galrotro.android.dagger.ActivityComponent
import com.galrotro.android.dagger.subcomponents.AddTicketActivityComponent
import com.galrotro.android.databinding.ActivityAddTicketBinding
import com.galrotro.android.dayofevent.DayOfEventActivityComposeNavigator
import com.galrotro.android.dayofevent.featureswitch.DayOfEventFeatureSwitch
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonIconSpec
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.ui.activities.BaseFragmentActivity
import com.galrotro.android.ui.activities.BaseFragmentActivity.CreationState
import com.galrotro.android.utilities.Intents
import com.galrotro.domain.common.model.MlbAccountLinking
import com.galrotro.java.tracker.TsmIngestionsTypeSelect
import com.galrotro.java.tracker.TsmIngestionsTypeShow
import javax.inject.Inject

class AddTicketActivity : BaseFragmentActivity<Parcelable?, AddTicketActivityComponent>() {
    @Inject lateinit var dayOfEventNavigator: DayOfEventNavigator
    @Inject lateinit var authenticatedRedirector: AuthenticatedRedirector
    @Inject lateinit var composeNavigator: DayOfEventActivityComposeNavigator
    @Inject lateinit var dayOfEventFeatureSwitch: DayOfEventFeatureSwitch

    /**
     * Assigned in setContentView; as a lateinit property, reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityAddTicketBinding

    override fun injectSelf(addTicketActivityComponent: AddTicketActivityComponent) {
        addTicketActivityComponent.inject(this)
    }

    override fun generateComponent(activityComponent: ActivityComponent): AddTicketActivityComponent =
        activityComponent.addTicketActivityComponent()

    /**
     * No screen state is kept, so the nullable Parcelable type parameter lets the initial state be
     * null.
     */
    override fun createInitialState(): Parcelable? = null

    override fun onAfterCreateView(creationState: CreationState) {
        // The show event is tracked only for the INITIAL creation state, so other creation states
        // do not log it again.
        if (creationState == CreationState.INITIAL) {
            analytics.track(TsmIngestionsTypeShow())
        }
    }

    override fun setContentView() {
        binding = ActivityAddTicketBinding.inflate(layoutInflater)
        // After the content is set, the window is resized, and each margin is truncated to whole
        // pixels before doubling: at 1080px width and density 2.625, each margin is 52px and the
        // width is 1080 - 104 = 976px.
        setContentView(binding.root)
        // Full screen width minus a 20dp margin on each side
        window.setLayout(
            resources.displayMetrics.widthPixels - (20 * resources.displayMetrics.density).toInt() * 2,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        // Gives the day-of-event navigator this activity's fragment manager and compose navigator,
        // so the barcode button's navigate call runs against this activity.
        dayOfEventNavigator.navigationBindings =
            DayOfEventNavigator.NavigationBindings(
                fragmentManager = supportFragmentManager,
                composeNavigator = composeNavigator,
                activity = this
            )
        // This activity hosts the navigator: a replaced destination opens its url in place of it.
        composeNavigator.replaceCallback = { url -> authenticatedRedirector.openUrl(url) }

        with(binding.addBarcodeButton) {
            setContent {
                DesignSystemTextButton(
                    text = getString(R.string.add_ticket_modal_option_add_barcode),
                    spec = DesignSystemButtonIconSpec.NoTint(
                        painter = painterResource(id = R.drawable.ic_barcode_scan)
                    ),
                    onClick = remember(this@AddTicketActivity) {
                        {
                            // Only the barcode choice logs the select event; the MLB and cancel
                            // buttons track nothing.
                            analytics.track(TsmIngestionsTypeSelect())
                            dayOfEventNavigator.navigate(DayOfEventScreen.Activity.BarcodeIngestion)
                            finish()
                        }
                    },
                )
            }
        }

        // Read before the MLB button is built; its three texts and two urls drive that button's
        // labels and clicks.
        val mlbAccountLinking = Intents.requireParcelableExtra<MlbAccountLinking.Enabled>(intent, EXTRA_ADD_TICKET_MLB_ACCOUNT_LINKING)
        with(binding.linkMlbAccountButton) {
            // Made visible in code on every creation, whatever visibility the inflated layout
            // gives it.
            isVisible = true

            setContent {
                DesignSystemTextButton(
                    text = mlbAccountLinking.linkMlbAccountEntryPointText,
                    termsOfUse = mlbAccountLinking.linkMlbAccountEntryPointTermsOfUseText,
                    subtext = mlbAccountLinking.linkMlbAccountEntryPointDescriptionText,
                    onClickTermsOfUse = remember(mlbAccountLinking) {
                        {
                            // Opening the terms leaves this activity open, unlike the main MLB
                            // click below, which closes it.
                            authenticatedRedirector.openUrl(mlbAccountLinking.termsUrl)
                        }
                    },
                    onClick = remember(mlbAccountLinking) {
                        {
                            // Uses the compose navigator whose replaceCallback was set earlier in
                            // this method, then closes this screen.
                            composeNavigator.replace(mlbAccountLinking.resolvedUrl)
                            finish()
                        }
                    },
                )
            }
        }

        with(binding.cancelButton) {
            setContent {
                DesignSystemTextButton(
                    style = DesignSystemButtonStyle.Secondary,
                    text = getString(R.string.common_cancel),
                    onClick = remember(this@AddTicketActivity) {
                        {
                            // Cancel only closes the activity, with no analytics event and no
                            // navigation.
                            finish()
                        }
                    }
                )
            }
        }
    }

    companion object {
        /**
         * Key under which callers must put the MlbAccountLinking.Enabled extra that setContentView
         * reads from the launching intent.
         */
        const val EXTRA_ADD_TICKET_MLB_ACCOUNT_LINKING = "com.galrotro.android.extraKeys.ADD_TICKET_MLB_ACCOUNT_LINKING"
    }
}
