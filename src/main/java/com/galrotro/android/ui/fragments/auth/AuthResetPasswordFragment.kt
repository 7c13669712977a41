/*
 * Lets the user ask for a password reset by email and shows the result on the same screen.
 * Releasing enter in the email field or tapping the reset button runs submitEnteredPasswordReset,
 * which trims and checks the address. It then builds a Completable: an immediate error for bad
 * input, or the API reset call. Every branch goes through rxBinder.bind with the holder kept in
 * the Parcelable State and ends at resetPasswordObserver, so input errors and API errors reach the
 * same callbacks. After re-creation, onAfterCreateView rebinds a request that is still in flight.
 * On success the done button replaces the reset button and the screen pops itself after ten
 * seconds.
 */
package com.galrotro.android.ui.fragments.auth

import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.galrotro.android.R
import com.galrotro.android.contract.AuthLoginController
import com.galrotro.android.dagger.injectors.AuthFragmentInjector
import com.galrotro.android.databinding.FragmentAuthResetPasswordBinding
import com.galrotro.android.rx.binder.RxBinder2
import com.galrotro.android.rx.binder.RxBinder2.StateCallbackIdHolder
import com.galrotro.android.rx.binder.bind
import com.galrotro.android.rx.binder.rebind
import com.galrotro.android.rx.modular2.base.GalroTroSubscriber2
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.fragments.TopFragment
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.android.auth.TextViewMessageHandler
import com.galrotro.android.utilities.EmailUtils
import com.galrotro.api.contract.GalroTroApiV2
import com.galrotro.java.tracker.TsmUserPasswordRequestResetError
import com.galrotro.java.tracker.TsmUserPasswordRequestResetSuccess
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Completable
import io.reactivex.Observable
import kotlinx.parcelize.Parcelize
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class AuthResetPasswordFragment : TopFragment<AuthResetPasswordFragment.State, AuthFragmentInjector>() {

    /**
     * Saved with the fragment, so the holder id and the submitted email survive re-creation and
     * are still readable when a rebound request finishes.
     */
    @Parcelize
    data class State(
        val pendingPasswordResetRequestStateHolder: StateCallbackIdHolder?,
        var email: String?
    ) : Parcelable

    /**
     * The initial state always has a non-null holder, which the requireNotNull and !! uses further
     * down depend on; email stays null until the first submit.
     */
    override fun createInitialState() = State(
        pendingPasswordResetRequestStateHolder = StateCallbackIdHolder(),
        email = null,
    )

    @Inject lateinit var rxBinder: RxBinder2
    @Inject lateinit var apiV2: GalroTroApiV2
    @Inject lateinit var rxSchedulerFactory: RxSchedulerFactory2

    @Inject
    lateinit var authLoginController: AuthLoginController

    val handler = Handler()
    lateinit var binding: FragmentAuthResetPasswordBinding

    lateinit var resetPasswordMessageHandler: ResetPasswordMessageHandler
    /**
     * It is an inner class so showError can reach the fragment's binding.
     */
    inner class ResetPasswordMessageHandler(
        retryView: TextView,
        contents: CardView,
        handler: Handler
    ) : TextViewMessageHandler(retryView, contents, handler) {

        override fun setMessageStyleError() {
            messageView?.setBackgroundResource(R.drawable.message_view_background_error)
        }

        override fun setMessageStyleMessage() {
            messageView?.setBackgroundResource(R.drawable.message_view_background_info)
        }

        /**
         * Besides showing the text, this puts the button label back from its loading text. This
         * undoes what the API branch of submitEnteredPasswordReset sets.
         */
        fun showError(messageId: Int) {
            showError(messageView.context.getString(messageId))

            binding.apply {
                buttonResetPassword.setText(R.string.reset_password_button)
            }
        }
    }

    override fun injectSelf(authFragmentInjector: AuthFragmentInjector) {
        authFragmentInjector.inject(this)
    }

    override fun onAfterCreateView(
        fragmentCreationState: BaseGalroTroFragment.FragmentCreationState,
        savedInstanceState: Bundle?
    ) {
        // Rebind a reset request that is still pending
        if (fragmentCreationState.ordinal == 2) {
            // Throws IllegalArgumentException if the saved state has no holder.
            val safeId = requireNotNull(fragmentState.pendingPasswordResetRequestStateHolder)
            // An id of -1 is skipped, so nothing is rebound and no observer is attached.
            if (safeId.id != -1) {
                rxBinder.rebind(this, safeId)
                    .observeOn(rxSchedulerFactory.main())
                    .subscribe(resetPasswordObserver)
            }
        }
    }

    override fun onCreateCustomView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        inState: Bundle?
    ): View {
        // The binding is assigned here and used by the listeners, message handler and observer, so
        // none of them may run before this view is created.
        binding = FragmentAuthResetPasswordBinding.inflate(inflater, container, false)

        // Submit the reset request when enter is released in the email field
        binding.textForgotPasswordEmail.setOnKeyListener(this::onKey)

        binding.buttonResetPassword.setOnClickListener {
            submitEnteredPasswordReset()
        }

        binding.buttonDone.setOnClickListener {
            requireFragmentManager().popBackStack()
        }

        // The !! makes view creation fail if the inflated layout has no message_retry view.
        resetPasswordMessageHandler = ResetPasswordMessageHandler(
            retryView = binding.rootView.findViewById<TextView>(R.id.message_retry)!!,
            contents = binding.contents,
            handler = handler
        )

        binding.toolbar.setNavigationOnClickListener {
            // Unlike the done button, which queues popBackStack, this pops the back stack
            // synchronously.
            requireFragmentManager().popBackStackImmediate()
        }
        binding.toolbar.setTitle(R.string.reset_password_toolbar_title)

        return binding.rootView
    }

    override fun onStart() {
        super.onStart()
        KeyboardUtils.showKeyboard(binding.textForgotPasswordEmail)
        // Records a screen view each time the fragment starts.
        analytics.trackFragmentOnStartAsScreen("Reest Password View", null)
    }

    /**
     * Only the release of enter in the email field is consumed. Enter presses and all other keys
     * return false and keep their default handling.
     */
    internal fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean = when {
        event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER && view == binding.textForgotPasswordEmail -> {
            submitEnteredPasswordReset()
            true
        }
        else -> false
    }

    fun submitEnteredPasswordReset() {
        val safeState = fragmentState
        safeState.email = binding.textForgotPasswordEmail.text.toString().trim { it <= ' ' }

        when {
            // Empty input shows a message and still produces an error Completable, so the bound
            // observer's error path runs for it.
            safeState.email.isNullOrEmpty() -> {
                resetPasswordMessageHandler.showError(R.string.reset_password_enter_email)
                Completable.error(Throwable("no email"))
            }
            !EmailUtils.PATTERN_EMAIL.matcher(safeState.email).matches() -> {
                resetPasswordMessageHandler.showError(R.string.reset_password_enter_valid_email)
                Completable.error(Throwable("bad email"))
            }
            else -> {
                // loading
                binding.textForgotPasswordEmail.isEnabled = false
                binding.buttonResetPassword.setText(R.string.reset_password_button_loading)

                // The !! holds because email was just assigned a non-null trimmed string and
                // checked non-empty above.
                apiV2.apiService.resetPassword(
                    safeState.email!!
                )
                    .subscribeOn(rxBinder.subscribeScheduler)
                    .observeOn(rxBinder.observeScheduler)
            }
        }
            .toObservable<Any>()
            .observeOn(rxSchedulerFactory.main())
            .compose(
                rxBinder.bind(
                    this,
                    safeState.pendingPasswordResetRequestStateHolder!!
                )
            )
            .subscribe(resetPasswordObserver)
    }

    /**
     * A getter, so each access builds a new subscriber; the submit and the rebind each get their
     * own.
     */
    val resetPasswordObserver: GalroTroSubscriber2<Any>
        get() = GalroTroSubscriber2.builder("", logger)
            .onAnalyticsError { code, message ->
                analytics.logEvent("Account", "forgot password failure")
                // Reads the email stored in state at submit time, not the field's current text.
                val emailUsed = fragmentState.email
                analytics.track(TsmUserPasswordRequestResetError(emailUsed, code?.toLong(), message))
            }
            .onApiErrorsWithErrors({
                resetPasswordMessageHandler.showError(R.string.reset_password_error)
            }, true)
            .onHttpErrorWithReturn { exception ->
                resetPasswordMessageHandler.showError(R.string.reset_password_generic_error)
                logger.e(TAG, String.format("ERROR: [(%s)]", TAG), exception)
                // Returning true marks the HTTP error as handled after the generic message is
                // shown and logged.
                true
            }
            .onCompleted {
                // stop loading and tell people to check their email!
                // show done button
                binding.buttonResetPassword.visibility = View.GONE
                binding.buttonDone.visibility = View.VISIBLE
                analytics.logEvent("Account", "forgot password")
                resetPasswordMessageHandler.showMessage(this@AuthResetPasswordFragment.getString(R.string.reset_password_success))
                // The ten-second timer runs on the computation scheduler and pops on the main
                // thread. AutoDispose ties it to the fragment lifecycle so the pop is dropped once
                // that scope ends.
                Observable.timer(10, TimeUnit.SECONDS, rxSchedulerFactory.computation())
                    .observeOn(rxSchedulerFactory.main())
                    .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe {
                        requireFragmentManager().popBackStack()
                    }

                val emailUsed = fragmentState.email
                analytics.track(TsmUserPasswordRequestResetSuccess(emailUsed))
            }
            .onError(true) {
                binding.textForgotPasswordEmail.isEnabled = true
            }
            .build()

    companion object {
        private const val TAG = "AuthResetPasswordFragment"
    }
}
