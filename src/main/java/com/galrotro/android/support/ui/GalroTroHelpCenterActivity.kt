/*
 * Extends Zendesk's help center activity so its contact-us card is hidden and a floating button
 * opens the app's own contact support flow instead. In onCreate it builds a Dagger component, or
 * reuses one from a view model, injects a holder of dependencies and points a delegating navigator
 * at its local call and email handlers before the superclass runs. It also intercepts the layout
 * Zendesk sets, swapping in its own layout with the button, and rewrites the ArticleUiConfig of
 * the activities it starts. The contact support fragments get the component through
 * provideInstance.
 */
package com.galrotro.android.support.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.galrotro.android.R
import com.galrotro.android.contract.InstanceProvider
import com.galrotro.android.dagger.MainComponent
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.dagger.modules.BaseActivityModule
import com.galrotro.android.dagger.subcomponents.GalroTroHelpCenterActivityComponent
import com.galrotro.android.support.SupportInfoNavigator
import com.galrotro.android.support.platform.Configuration
import com.galrotro.android.support.platform.ContactMethod
import com.galrotro.android.ui.ComponentProvider
import com.galrotro.android.ui.activities.getSnackBarViewParent
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.utilities.ContactSupportUtils
import com.galrotro.android.utilities.FeedbackUtilities
import com.galrotro.java.tracker.TsmEnumUserFeedbackFeedbackChoice
import com.galrotro.java.tracker.TsmUserFeedbackNext
import kotlin.reflect.full.memberProperties
import kotlin.reflect.jvm.isAccessible
import kotlin.reflect.jvm.javaField
import zendesk.support.guide.ArticleUiConfig
import zendesk.support.guide.HelpCenterActivity

/**
 * Zendesk help center with our own contact support button in place of Zendesk's "contact us" card.
 */
public class GalroTroHelpCenterActivity : HelpCenterActivity(), InstanceProvider, ComponentProvider<GalroTroHelpCenterActivityComponent> {

    /**
     * Assigned in onCreate before super.onCreate; provideInstance hands it to the contact support
     * fragments.
     */
    override lateinit var component: GalroTroHelpCenterActivityComponent
        private set

    /**
     * Created with the activity and filled by the component's inject call in onCreate, so its
     * lateinit fields cannot be read before that.
     */
    private val injectionTarget: GalroTroHelpCenterActivityInjectionTarget = GalroTroHelpCenterActivityInjectionTarget()

    private val contactSupportListener = object : ContactSupportFragment.Listener {
        override fun onDismiss() {
            // With flags 0 this pops every entry above the one named BACKSTACK_TAG and leaves that
            // entry on the stack.
            supportFragmentManager.popBackStack(ContactSupportFragment.BACKSTACK_TAG, 0)
        }
    }

    /**
     * Handles the contact methods the support fragments pick; they reach it through the
     * DelegatingSupportInfoNavigator whose delegate onCreate points here.
     */
    private val navigator = object : SupportInfoNavigator {
        override fun openCallContactMethod(contactMethod: ContactMethod.CallContactMethod) {
            val activity: GalroTroHelpCenterActivity = this@GalroTroHelpCenterActivity

            // One callback tracks a CALL feedback event; the other shows an error snackbar naming
            // the number, which stays until dismissed.
            FeedbackUtilities.launchPhoneIntent(
                activity,
                contactMethod.phoneNumber.rawValue,
                { injectionTarget.analytics.track(TsmUserFeedbackNext(TsmEnumUserFeedbackFeedbackChoice.CALL)) },
                {
                    ViewUtils.makeErrorSnackbar(
                        getSnackBarViewParent(activity),
                        activity.getString(R.string.support_info_phone_incompatibility_failure, contactMethod.phoneNumber.toString()),
                        BaseTransientBottomBar.LENGTH_INDEFINITE
                    ).show()
                }
            )
        }

        // Opens whatever app handles the email intent built from the method's address, subject and
        // body.
        override fun openEmailContactMethod(contactMethod: ContactMethod.EmailContactMethod) {
            startActivity(
                ContactSupportUtils.emailIntent(
                    email = contactMethod.emailAddress,
                    subject = contactMethod.subject,
                    body = contactMethod.body
                )
            )
        }
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {

        // The view model survives configuration changes, so the component built on first creation
        // is reused after a rotation instead of being rebuilt.
        val viewModel = ViewModelProvider(this).get(GalroTroHelpCenterActivityViewModel::class.java)

        var galroTroHelpCenterActivityComponent = viewModel.component
        if (galroTroHelpCenterActivityComponent == null) {
            val mainComponent: MainComponent = GalroTroDaggerUtils.getMainComponent(this, null)

            galroTroHelpCenterActivityComponent = mainComponent
                .activityComponentBuilder()
                .create(BaseActivityModule())
                .newGalroTroHelpCenterActivityComponentBuilder()
                .delegatingSupportInfoNavigator(DelegatingSupportInfoNavigator())
                .build()

            viewModel.component = galroTroHelpCenterActivityComponent
        }

        galroTroHelpCenterActivityComponent.inject(injectionTarget)

        // Routes navigator calls from the component to this activity's handlers; onDestroy clears
        // it again.
        injectionTarget.delegatingSupportInfoNavigator.delegate = navigator

        component = galroTroHelpCenterActivityComponent

        // Runs after the component is set because provideInstance reads the lateinit component,
        // which would throw if the superclass or restored fragments asked for it sooner.
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The component lives in the view model and outlives this activity, so clearing the
        // delegate stops it from keeping the destroyed activity and its navigator reachable.
        injectionTarget.delegatingSupportInfoNavigator.delegate = null
    }

    override fun onResume() {
        super.onResume()

        // The configuration must come from the launching intent; without it the activity throws
        // IllegalArgumentException on every resume.
        val configuration: Configuration = intent.getParcelableExtra(INTENT_KEY_CONTACT_METHOD_CONFIG)
            ?: throw IllegalArgumentException("Configuration was null, but never should be. Was this intent created with GalroTroHelpCenterActivity.createIntent(...)?")

        val contactSupportFab: FloatingActionButton = findViewById<FloatingActionButton>(R.id.activity_sg_help_center_support_fab)!!

        contactSupportFab.setOnClickListener {
            injectionTarget.supportClickContactAnalytics.onSupportClickContactSupport(configuration.supportOrigin)

            // Reuses a fragment already shown under this tag, for example one restored after
            // recreation, instead of showing a second one.
            val existingFragment = supportFragmentManager.findFragmentByTag("ContactSupportFragment") as? ContactSupportFragment

            val contactSupportFragment = if (existingFragment != null) {
                existingFragment
            } else {
                ContactSupportFragment
                    .newInstance(configuration)
                    .apply { show(supportFragmentManager, "ContactSupportFragment") } as ContactSupportFragment
            }

            // Set in both branches, so a fragment found by tag also reports dismissal to this
            // activity's listener.
            contactSupportFragment.listener = contactSupportListener
        }
    }

    /**
     * Only the listed injector types get the component; any other class gets null.
     */
    override fun provideInstance(c: Class<*>): Any? {
        return when (c) {
            ContactSupportFragment.Injector::class.java,
            ContactSupportSelectCategoryFragmentComponentProvider::class.java,
            ContactSupportSelectTopicFragment.Injector::class.java,
            ContactSupportSelectMethodFragment.Injector::class.java -> this.component
            else -> null
        }
    }

    /**
     * Zendesk's activity passes its own layout here; this swaps it for the app's layout that holds
     * the contact support button.
     */
    override fun setContentView(layoutResId: Int) {

        // this is already part of the zendesk contract
        // noinspection InlinedApi
        if (layoutResId != R.layout.zs_activity_help_center) {
            throw IllegalStateException("Zendesk is inflating a layout we didn't expect; expected 'com.zendesk.sdk.R:layout/zs_activity_help_center', " +
                "but got '${resources.getResourceName(layoutResId)}'")
        }

        // Inflated without a parent, so the root view's layout params are left to setContentView.
        val inflated = layoutInflater.inflate(R.layout.activity_sg_help_center, null, false)

        // views the activity_sg_help_center layout must contain
        listOf(
            R.id.activity_sg_help_center_support_fab,
            2131362481,
            2131362828,
            2131363670,
            2131363671,
            2131363673
        ).forEach { viewId ->
            if (inflated.findViewById<View?>(viewId) == null) {
                // Resolves the ID to its resource name so the error names the missing view.
                val viewName = inflated.resources.getResourceName(viewId)
                throw NullPointerException("Missing required view with ID: $viewName")
            }
        }

        // Uses the View overload, so this call does not re-enter the Int override above.
        super.setContentView(inflated)
    }

    @Suppress("UNCHECKED_CAST")
    override fun startActivity(intent: Intent?) {
        /**
         * Hides Zendesk's "contact us" card in the article view
         */
        val argumentConfig = intent?.extras?.getSerializable(EXTRA_ZENDESK_UI_CONFIG) as? ArticleUiConfig
        // Only an ArticleUiConfig that Zendesk put in the intent is altered; other intents pass
        // through unchanged.
        val configuration = if (argumentConfig != null) {

            // first throws NoSuchElementException if the class has no property with this name.
            val property = ArticleUiConfig::class
                .memberProperties
                .first { it.name == "contactUsVisible" }

            // Needed to write the non-public backing field through reflection; if the property has
            // no Java field, javaField is null and nothing is set.
            property.isAccessible = true
            property.javaField?.set(argumentConfig, false)

            argumentConfig
        } else null

        if (configuration != null) {
            // Writes the altered config back under the same key before the intent is forwarded.
            intent?.putExtra(EXTRA_ZENDESK_UI_CONFIG, configuration)
        }

        super.startActivity(intent)
    }

    public companion object {
        /**
         * onResume reads the Configuration stored under this key and throws if it is absent.
         */
        public const val INTENT_KEY_CONTACT_METHOD_CONFIG: String = "GalroTroHelpCenterActivity.KEY_CONTACT_METHOD_CONFIG"

        // extra key under which Zendesk passes its ArticleUiConfig
        public const val EXTRA_ZENDESK_UI_CONFIG: String = "ZENDESK_UI_CONFIG"
    }
}
