/*
 * Shows a checkout failure screen built from intent extras: a message, an optional click id and an
 * optional ApiError. During onBeforeCreateView the extras are copied into fields, and on the first
 * creation a failure-show analytics event is tracked. onStart logs the screen with the error code.
 * setContentView renders the message and wires two actions: an email-support link that gathers
 * environment info asynchronously and then opens a prefilled email, and a close button that
 * finishes. The fields are set only in onBeforeCreateView and are read by setContentView, onStart
 * and the email builder.
 */
package com.galrotro.android.ui.activities

import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import com.galrotro.android.contract.AdvertisingInfoController
import com.galrotro.android.R
import com.galrotro.android.dagger.ActivityComponent
import com.galrotro.android.dagger.subcomponents.CheckoutFailureActivityComponent
import com.galrotro.android.databinding.ActivityCheckoutFailureBinding
import com.galrotro.android.playstoreprompt.analytics.EnvironmentInfoUtil
import com.galrotro.android.playstoreprompt.routing.EmailFeedbackRouter
import com.galrotro.android.ui.widgets.GalroTroButton
import com.galrotro.domain.common.identifier.EmailAddress
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.java.tracker.TsmCheckoutFailureShow
import io.reactivex.internal.functions.Functions
import javax.inject.Inject

class CheckoutFailureActivity :
    BaseFragmentActivity<Parcelable?, CheckoutFailureActivityComponent>() {

    /**
     * Filled by injectSelf through the component, and supplies the advertising id that goes into
     * the support email's environment info.
     */
    @Inject
    lateinit var advertisingInfoController: AdvertisingInfoController
    lateinit var binding: ActivityCheckoutFailureBinding

    /**
     * Copied from the intent extra and shown as the screen's description; it stays null when the
     * extra is missing.
     */
    var message: String? = null
    var clickId: Long? = null
    /**
     * Supplies the error code for both the show event and the screen log; it is null when no error
     * was passed.
     */
    var error: ApiError? = null

    // Evaluated on access so the click id read from the intent is included
    val clickIdEmailString: String
        get() = clickId?.let { "CID: $it\n\n" }.orEmpty()

    /**
     * No activity state is kept, because everything shown is read again from the intent.
     */
    override fun createInitialState(): Parcelable? = null
    override fun generateComponent(activityComponent: ActivityComponent): CheckoutFailureActivityComponent {
        return activityComponent.newCheckoutFailureActivityComponent()
    }

    override fun injectSelf(checkoutFailureActivityComponent: CheckoutFailureActivityComponent) {
        checkoutFailureActivityComponent.inject(this)
    }

    override fun onBeforeCreateView(creationState: CreationState, savedInstanceState: Bundle?) {
        super.onBeforeCreateView(creationState, savedInstanceState)

        // The extras are read in every creation state (the intent outlives a recreation), but the
        // show event is tracked only for the INITIAL creation state.
        message = intent.getStringExtra(".extras.CHECKOUT_FAILURE_MESSAGE")
        // -1 marks an absent click id: a missing extra returns the default -1, which takeUnless
        // turns into null, so clickIdEmailString is empty. A click id of 42 yields "CID: 42"
        // followed by two newlines. A real id of -1 would also be treated as absent.
        clickId = intent.getLongExtra(".extras.CHECKOUT_FAILURE_CLICK_ID", -1)
            .takeUnless { it == -1L }
        error = intent.getParcelableExtra(".extras.CHECKOUT_FAILURE_ERROR")

        if (creationState == CreationState.INITIAL) {
            val listingId = intent.getStringExtra("com.galrotro.android.extraKeys.extras.LISTING_ID")
            // Unlike the click id, a missing event id is not mapped to null and reaches the event
            // as -1.
            val eventId = intent.getLongExtra("com.galrotro.android.extraKeys.extras.EVENT_ID", -1)
            val taxonomyName = intent.getStringExtra(".extras.CHECKOUT_FAILURE_TAXONOMY_NAME")
            val marketName = intent.getStringExtra(".extras.CHECKOUT_MARKET_NAME")

            val event = TsmCheckoutFailureShow(
                message,
                listingId,
                taxonomyName,
                marketName,
                eventId
            ).apply {
                // The Int error code is widened to Long for the event field; with no error,
                // error_code is set to null, and click_id is null without a click id.
                error_code = error?.code?.toLong()
                click_id = clickId
            }

            analytics.track(event)
        }
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, not only the first creation, so returning to this screen logs it
        // again; the error code is passed as a string, or null.
        analytics.logScreen(
            "Checkout Failure",
            error?.code?.toString(),
            null
        )
    }

    override fun setContentView() {
        binding = ActivityCheckoutFailureBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.description.text = message

        // The support label comes from a string resource with HTML markup, which is parsed so that
        // it renders as styled text.
        val emailSupportString = Html.fromHtml(getString(R.string.checkout_email_us))
        binding.emailSupport.text = emailSupportString
        binding.emailSupport.setOnClickListener { view ->
            val context = view.context
            // Each tap starts a new subscription: environment info is built from the context and
            // the advertising id, and the email opens in the success callback; errors go to
            // Functions.ON_ERROR_MISSING.
            EnvironmentInfoUtil.getApplicationInfoObservable(context, advertisingInfoController.singleAdvertisingId())
                .subscribe({ appInfoString ->
                    @Suppress("MaxLineLength")
                    val message = """
                        
                        
                        
                        
                        --------------------------
                        ${getString(R.string.device)}
                        
                        
                        
                        ${getString(R.string.version)}
                        
                        $clickIdEmailString$appInfoString
                        """.trimIndent()

                    EmailFeedbackRouter.launchEmailIntent(
                        EmailAddress(getString(R.string.checkout_email_us_address)),
                        message,
                        getString(R.string.nutcracker_email_feedback_subject),
                        getString(R.string.send_feedback),
                        context,
                    )
                }, Functions.ON_ERROR_MISSING)
        }

        // Closing only finishes the activity and sets no result.
        findViewById<GalroTroButton>(R.id.close_checkout_failure)!!.setOnClickListener { finish() }
    }
}
