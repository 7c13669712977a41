/*
 * Shows the post-purchase confirmation screen from navigation args carried in the launching
 * intent, and lets a buyer whose args include an access token set a password on the spot. onCreate
 * inflates the binding and reads args, and setContentView then wires the views and listeners, so
 * those two steps must run in that order. The add-password request is tracked through RxBinder2
 * with a holder kept in the parcelable State. This lets onStop drop the subscriber while onStart
 * or onAfterCreateView reattach to the same request through rebind. Auth-user updates are observed
 * only between onResume and onPause, to show or hide the view-tickets button.
 */
package com.galrotro.android.ui.activities

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Parcelable
import android.text.Html
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.app.ShareCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.galrotro.android.contract.AdvertisingInfoController
import com.galrotro.android.IntentFactory
import com.galrotro.android.R
import com.galrotro.android.StringReplaceBuilder
import com.galrotro.android.constants.Constants
import com.galrotro.android.contract.AuthLoginController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.dagger.ActivityComponent
import com.galrotro.android.dagger.subcomponents.CheckoutConfirmationActivityComponent
import com.galrotro.android.databinding.ActivityCheckoutConfirmationBinding
import com.galrotro.android.playstoreprompt.PlayStoreReviewController
import com.galrotro.android.playstoreprompt.analytics.EnvironmentInfoUtil
import com.galrotro.android.playstoreprompt.routing.EmailFeedbackRouter
import com.galrotro.android.rx.RxUtils
import com.galrotro.android.rx.binder.RxBinder2
import com.galrotro.android.rx.binder.isNotNone
import com.galrotro.android.rx.binder.pause_state.getPauseStateCallbackRegistry
import com.galrotro.android.rx.binder.rebind
import com.galrotro.android.rx.modular2.base.GalroTroSubscriber2
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.EditTextUtils
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.android.utilities.datetime.EventDateFormatter
import com.galrotro.contract.navigation.destination.CheckoutConfirmationNavDestination
import com.galrotro.contract.navigation.destination.EventTicketsNavDestination
import com.galrotro.domain.common.constraint.isNullOrEmpty
import com.galrotro.domain.common.identifier.EmailAddress
import com.galrotro.domain.common.identifier.EventId
import com.galrotro.domain.common.model.auth.AccessToken
import com.galrotro.domain.common.model.auth.AuthResponse
import com.galrotro.domain.common.model.error.ErrorCode
import com.galrotro.domain.common.model.event.getTaxonomyName
import com.galrotro.domain.common.model.user.AuthUser
import com.galrotro.java.tracker.TsmCheckoutConfirmationShow
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

/**
 * The State type argument is the parcelable class declared at the bottom, read here through
 * `state`; the component type argument is what generateComponent returns and injectSelf receives.
 */
class CheckoutConfirmationActivity :
    BaseFragmentActivity<CheckoutConfirmationActivity.State, CheckoutConfirmationActivityComponent>() {

    /**
     * Assigned in onCreate from the intent extra "args"; reading it earlier throws
     * UninitializedPropertyAccessException, as any unset lateinit does.
     */
    lateinit var args: CheckoutConfirmationNavDestination.Args

    @Inject
    lateinit var authLoginController: AuthLoginController

    @Inject
    lateinit var rxBinder: RxBinder2

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var eventDateFormatter: EventDateFormatter

    @Inject
    lateinit var advertisingInfoController: AdvertisingInfoController

    @Inject
    lateinit var crashReporter: CrashReporter

    /**
     * Set in onCreate; the setContentView override and every listener read it, so none of them may
     * run before onCreate.
     */
    lateinit var binding: ActivityCheckoutConfirmationBinding

    /**
     * Holds the auth-user subscription opened in onResume; onPause disposes it and sets it back to
     * null.
     */
    var authDisposable: Disposable? = null
    /**
     * Non-null while a subscriber is attached to the add-password request; onStart treats null as
     * "nothing attached", and onStop and the subscriber's onEnd reset it to null.
     */
    var addPasswordDisposable: Disposable? = null

    override fun generateComponent(activityComponent: ActivityComponent) =
        activityComponent.newCheckoutConfirmationActivityComponent()

    override fun injectSelf(checkoutConfirmationActivityComponent: CheckoutConfirmationActivityComponent) {
        checkoutConfirmationActivityComponent.inject(this)
    }

    /**
     * A fresh holder starts with nothing pending; isNotNone on it is what onStart and
     * onAfterCreateView later check before rebinding.
     */
    override fun createInitialState() = State(
        pendingAddPasswordRequest = RxBinder2.StateCallbackIdHolder(),
    )

    override fun onCreate() {
        binding = ActivityCheckoutConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // read navigation args
        args = requireNotNull(intent.getParcelableExtra<CheckoutConfirmationNavDestination.Args>("args"))

        // fire tsm tracking
        analytics.track(
            TsmCheckoutConfirmationShow(
                args.quantity,
                args.totalPrice,
                args.pricePerTicket,
                args.listingId,
                args.event.id,
                args.event.getTaxonomyName(),
                args.clickId,
                args.deliveryMethodName,
                args.marketName
            ).apply {
                has_seat_info = args.hasSeatInfo
                has_price_types = args.hasPriceType
            }
        )

        // Marks the finished purchase as an eligible moment for the store review prompt.
        playStoreReviewController.newEligibleAction(PlayStoreReviewController.EligibleAction.POST_PURCHASE)
    }

    /**
     * Reads binding and args, both of which onCreate assigns.
     */
    override fun setContentView() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(true)

        val textColor = ContextCompat.getColor(this, R.color.white)
        val drawable = DrawableUtil.wrapAndTintDrawable(this, R.drawable.sg_ic_close_white_24dp, textColor)
        binding.toolbar.navigationIcon = drawable

        // setup HTML for sending email
        val sendEmailHtml = Html.fromHtml(resources.getString(R.string.confirmation_to_mailto))
        binding.sendEmail.text = sendEmailHtml

        // setup Confirmation Text
        binding.confirmationText.text = resources.getString(
            R.string.confirm_message_format,
            args.marketDisplayName,
            args.contact.email
        )
        binding.orderId.text = args.orderId

        // Builds an application-info value from the context and the advertising id first, then
        // launches the email with a body made of blank lines, a separator, two strings and that
        // info; the subject carries args.orderId so the feedback is tied to this order.
        binding.sendEmail.setOnClickListener { v ->
            EnvironmentInfoUtil
                .getApplicationInfoObservable(
                    v.context,
                    advertisingInfoController.singleAdvertisingId()
                )
                .subscribe { applicationInfo ->
                    EmailFeedbackRouter.launchEmailIntent(
                        EmailAddress(getString(R.string.feedback_dl)),
                        "\n\n\n\n--------------------------\n" +
                                getString(R.string.favorites_feedback_title) +
                                "\n\n\n\n" +
                                getString(R.string.dev_mode_enable) +
                                "\n\n" +
                                applicationInfo,
                        getString(R.string.feedback_subject_checkout, args.orderId),
                        getString(R.string.feedback_to),
                        v.context
                    )
                }
        }

        // Opens the event's tickets with the post-purchase origin as its seed.
        binding.viewTicketsButton.setOnClickListener {
            val eventId = args.event.id.toString()
            if (true) {
                startActivity(
                    IntentFactory.getEventTicketsIntent(
                        EventTicketsNavDestination.Seed(
                            eventId = EventId.fromString(eventId),
                            origin = EventTicketsNavDestination.Origin.CHECKOUT_POST_PURCHASE,
                        ),
                        false,
                    )
                )
            } else {
                val uri = Constants.GalroTroUris.TRANSFER_INITIATION.buildUpon()
                    .appendPath(eventId)
                    .build()
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            }

            // Finishing after startActivity takes this confirmation screen off the back stack.
            finish()
        }

        // The password section appears only when args carry an access token, which
        // onAddPasswordClick later unwraps with !!.
        binding.addPasswordGroup.visibility = if (args.accessToken != null) View.VISIBLE else View.GONE
        binding.addPasswordButton.visibility = if (args.accessToken != null) View.VISIBLE else View.GONE
        binding.addPasswordButton.setOnClickListener { onAddPasswordClick(it) }

        // With a token, view-tickets gets the plain background and content colours so the password
        // action stands out; without one it goes straight to primary, as it also does after a
        // password is saved.
        if (args.accessToken != null) {
            binding.viewTicketsButton.backgroundTintList = ColorStateList.valueOf(binding.viewTicketsButton.getThemeColorCompat(R.attr.backgroundColor))
            binding.viewTicketsButton.setTextColor(binding.viewTicketsButton.getThemeColorCompat(R.attr.contentColor))
        } else {
            colorViewTicketsPrimary()
        }

        // Enter sends both a down and an up event, so matching only ACTION_UP submits once per
        // press; returning true consumes it, and false leaves every other key to the field.
        binding.addPasswordEdit.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
                onAddPasswordClick(v)
                return@setOnKeyListener true
            }

            return@setOnKeyListener false
        }
    }

    fun colorViewTicketsPrimary() {
        binding.viewTicketsButton.backgroundTintList = ColorStateList.valueOf(binding.viewTicketsButton.getThemeColorCompat(R.attr.colorPrimary))
        binding.viewTicketsButton.setTextColor(binding.viewTicketsButton.getThemeColorCompat(R.attr.colorOnPrimary))
    }

    /**
     * Hides the keyboard, validates the field, then starts the request and replaces any earlier
     * subscriber.
     */
    fun onAddPasswordClick(v: View) {
        KeyboardUtils.hideKeyboard(v, true)

        val password = EditTextUtils.getProtectedText(binding.addPasswordEdit)
        // For example, an empty field sets the "required" error on the wrapper and returns without
        // sending anything.
        if (password.isNullOrEmpty()) {
            binding.addPasswordEditWrap.error = resources.getString(R.string.checkout_confirmation_password_required)
            return
        }

        // Clears an error from an earlier empty attempt once a non-empty password is present.
        binding.addPasswordEditWrap.error = null

        // Both assertions throw NullPointerException if args lack the access token or the contact
        // email.
        val accessToken: AccessToken = args.accessToken!!
        val veteranEmail: String = args.contact.email!!

        // Drops the subscriber from an earlier tap, so only one is attached to the request at a
        // time.
        RxUtils.safeDispose(addPasswordDisposable)

        // bind records the request in state.pendingAddPasswordRequest so it can be rebound later,
        // map casts each emission to the pair the subscriber expects, and subscribeWith returns
        // that subscriber as the disposable.
        addPasswordDisposable = authLoginController.addPassword(accessToken, veteranEmail, password)
            .toObservable()
            .compose(rxBinder.applySchedulers())
            .compose(rxBinder.bind(getPauseStateCallbackRegistry(), state.pendingAddPasswordRequest))
            .map { it as Pair<AuthResponse, AuthUser> }
            .subscribeWith(authSubscriber)
    }

    /**
     * Starts a stack holding only the root discovery screen and finishes this one, so back leads
     * to discovery rather than to earlier checkout screens.
     */
    override fun onBackPressed() {
        TaskStackBuilder.create(this)
            .addNextIntent(IntentFactory.getRootDiscoveryActivityIntent(this))
            .startActivities()
        finish()
    }

    override fun onStart() {
        super.onStart()

        analytics.logScreen("Checkout Confirmation", null, null)

        // A request left pending when onStop dropped its subscriber is attached to a new one.
        val pendingAddPassword = state.pendingAddPasswordRequest
        // Example: the user taps the button and leaves the app, so onStop disposes and nulls the
        // subscriber while the holder stays pending; on return, both checks pass and the request
        // is rebound. The null check prevents a second attach if onAfterCreateView already rebound
        // it.
        if (addPasswordDisposable == null && pendingAddPassword.isNotNone) {
            addPasswordDisposable = rxBinder
                .rebind(this, pendingAddPassword)
                .compose(rxBinder.applySchedulers())
                .map { it as Pair<AuthResponse, AuthUser> }
                .subscribeWith(authSubscriber)
        }
    }

    /**
     * Shows view-tickets only while an auth user is present; errors from the stream go to
     * crashReporter.crash.
     */
    override fun onResume() {
        super.onResume()
        authDisposable =
            authController.authUserUpdates().observeOn(rxSchedulerFactory2.main())
                .subscribe(
                    { user ->
                        binding.viewTicketsButton.isVisible = user.orNull() != null
                    },
                    crashReporter::crash
                )
    }

    override fun onPause() {
        // Disposed before super.onPause and nulled so a later onResume opens a fresh subscription.
        RxUtils.safeDispose(authDisposable)
        authDisposable = null
        super.onPause()
    }

    override fun onStop() {
        super.onStop()

        // Only the subscriber is dropped; the holder in state stays pending so onStart can
        // reattach to the request.
        RxUtils.safeDispose(addPasswordDisposable)
        addPasswordDisposable = null
    }

    /**
     * A getter, so each access builds a new subscriber; the three places that attach the request
     * each get their own instance.
     */
    val authSubscriber
        get() = GalroTroSubscriber2
            .builder<Pair<AuthResponse, AuthUser>>(CheckoutConfirmationActivity::class.java.simpleName, logger)
            .onUnauthorized { showError(R.string.error_message_login_failure) }
            .onApiErrorsWithErrors(
                { _, apiErrors ->
                    for (apiError in apiErrors) {
                        // An error with a null code is skipped through continue; every other error
                        // shows its own message, so several errors show several messages in order.
                        when (apiError.errorCode ?: continue) {
                            // Shows the server's own text, and throws if that message is null.
                            ErrorCode.INSECURE_PASSWORD -> showError(apiError.message!!)
                            ErrorCode.BAD_EMAIL -> showError(R.string.error_message_bad_email)
                            ErrorCode.BAD_USER_CREDENTIALS -> showError(R.string.checkout_confirmation_password_invalid)
                            else -> showError(R.string.error_message_login_failure)
                        }
                    }
                }
            )
            .onHttpError { showError(R.string.network_error) }
            .onUnknownError { -> showError(R.string.error_message_login_failure) }
            .onStart {
                // Locks the field and shows the loading label while the request runs; onEnd undoes
                // both.
                binding.addPasswordEdit.isEnabled = false
                binding.addPasswordButton.setText(R.string.checkout_confirmation_password_loading)
            }
            .onNext { (authResponse, user) ->
                authController.setAuthCredentials(authResponse.accessToken, user)
                colorViewTicketsPrimary()
                binding.addPasswordGroup.isGone = true
            }
            .onEnd {
                binding.addPasswordEdit.isEnabled = true
                binding.addPasswordButton.setText(R.string.login)
                // Resetting to null lets the null check in onStart pass again later.
                addPasswordDisposable = null
            }
            .build()

    /**
     * Only REVIVAL and RESTORATION can carry a pending holder from before; other creation states
     * start with an empty holder, so there is nothing to rebind.
     */
    override fun onAfterCreateView(creationState: BaseFragmentActivity.CreationState) {
        when (creationState) {
            BaseFragmentActivity.CreationState.REVIVAL,
            BaseFragmentActivity.CreationState.RESTORATION -> {
                val pendingAddPassword = state.pendingAddPasswordRequest
                if (pendingAddPassword.isNotNone) {
                    // resume a pending add-password request
                    RxUtils.safeDispose(addPasswordDisposable)
                    addPasswordDisposable = rxBinder
                        .rebind(this, pendingAddPassword)
                        .compose(rxBinder.applySchedulers())
                        .map { it as Pair<AuthResponse, AuthUser> }
                        .subscribeWith(authSubscriber)
                }
            }
            else -> Unit
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_checkout_confirmation, menu)
        // Returning true makes the inflated share menu visible.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Builds a text/plain share whose subject and body fill the event, date_and_time and
            // event_url placeholders from args.event.
            R.id.confirmationShare -> {
                val shareCompat = ShareCompat.IntentBuilder(this)
                    .setChooserTitle(getText(R.string.share_to_title))

                val shareIntent = shareCompat.intent
                shareIntent.type = "text/plain"
                val eventTitle = args.event.shortTitle
                val shareSubjectStr =
                    StringReplaceBuilder
                        .from(R.string.share_checkout_confirmation_subject, this)
                        .replace("event", eventTitle)
                        .build()
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubjectStr.toString())

                val shareBodyStr =
                    StringReplaceBuilder
                        .from(R.string.share_checkout_confirmation_body, this)
                        .replace("event", eventTitle)
                        .replace(
                            "date_and_time",
                            eventDateFormatter.getEventDayDateTime(
                                this,
                                args.event
                            )
                        )
                        .replace("event_url", args.event.url)
                        .build()

                shareIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    shareBodyStr.toString()
                )

                // The chooser uses the share_to_title set on the builder above.
                startActivity(shareCompat.createChooserIntent())
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Parcelable, so the holder can be stored in a Bundle across recreation; onAfterCreateView
     * reads it back on REVIVAL or RESTORATION.
     */
    @Parcelize
    data class State(
        val pendingAddPasswordRequest: RxBinder2.StateCallbackIdHolder,
    ) : Parcelable
}
