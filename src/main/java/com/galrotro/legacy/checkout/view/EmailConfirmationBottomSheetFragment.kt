/*
 * Shows a checkout bottom sheet where the user confirms or edits an email address, then hands the
 * final text to an injected Listener. onAttach finds a Host by walking up the fragment chain and
 * uses it to inject the tracker and the listener. onCreateView reads the InitializationParameters
 * from the arguments. onViewCreated prefills the field and picks the title, explainer and visible
 * button by Type. The show, cancel and accept prompts are each tracked with the checkout UI
 * origin.
 */
package com.galrotro.legacy.checkout.view

import com.galrotro.android.checkout.CheckoutBottomSheetFragment

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.galrotro.android.contract.InstanceProvider
import com.galrotro.android.dagger.subcomponents.EmailConfirmationBottomSheetFragmentComponent
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.TsmEnumUserPromptActivityType
import com.galrotro.java.tracker.TsmEnumUserPromptPromptType
import com.galrotro.java.tracker.TsmEnumUserPromptUiOrigin
import com.galrotro.java.tracker.TsmUserPromptAccept
import com.galrotro.java.tracker.TsmUserPromptDismiss
import com.galrotro.java.tracker.TsmUserPromptShow
import com.galrotro.legacy.checkout.view.databinding.SgCheckoutEmailConfirmationBottomSheetBinding
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

class EmailConfirmationBottomSheetFragment : CheckoutBottomSheetFragment() {

    interface Injector {
        fun inject(fragment: EmailConfirmationBottomSheetFragment)
    }

    interface Listener {
        fun onSubmit(email: String)
    }

    fun interface Host {
        fun buildFragmentInjector(): EmailConfirmationBottomSheetFragmentComponent
    }

    @Parcelize
    data class InitializationParameters(
        val email: String,
        val type: Type
    ) : Parcelable

    enum class Type {
        ON_CONTACT,
        ON_PAYMENT
    }

    companion object {
        /**
         * Argument key for the InitializationParameters; if the argument is missing, onCreateView
         * fails with a NullPointerException.
         */
        private const val INIT_PARAMS = "INIT_PARAMS"
    }

    /**
     * Both injected fields are set only by inject in onAttach, so they must not be used before
     * attachment.
     */
    @Inject internal lateinit var actionTracker: ActionTracker
    @Inject internal lateinit var listener: Listener

    private lateinit var binding: SgCheckoutEmailConfirmationBottomSheetBinding
    private lateinit var params: InitializationParameters

    /**
     * The base class is given the coordinator layout from the binding rather than binding.root.
     */
    override val root: View
        get() = binding.coordinator

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Look up the Host on this fragment, then on its parent fragments, then on the activity
        val visited = ArrayList<Class<*>>()
        // The visited classes only feed the error message below: this fragment first, then each
        // parent fragment that was checked.
        visited.add(EmailConfirmationBottomSheetFragment::class.java)
        var host: Any? = (this as? InstanceProvider)?.provideInstance(Host::class.java)
        if (host == null) {
            var parent = parentFragment
            while (true) {
                // After the top of the fragment chain the lookup falls back to the activity; if
                // the activity is not an InstanceProvider, host stays null.
                if (parent == null) {
                    host = (activity as? InstanceProvider)?.provideInstance(Host::class.java)
                    break
                }
                visited.add(parent.javaClass)
                val found: Any? = (parent as? InstanceProvider)?.provideInstance(Host::class.java)
                if (found != null) {
                    host = found
                    break
                }
                parent = parent.parentFragment
            }
        }
        // Throws IllegalArgumentException naming every visited class when no level provided a
        // Host.
        requireNotNull(host) {
            "Required instance was not found; visited " + visited.joinToString(", ") { it.name }
        }
        (host as Host).buildFragmentInjector().inject(this)
    }

    /**
     * Only a cancel, such as a back press or an outside tap, records the dismiss prompt; the
     * dismiss() call after confirming does not pass through here.
     */
    override fun onCancel(dialog: DialogInterface) {
        actionTracker.track(TsmUserPromptDismiss(TsmEnumUserPromptPromptType.EMAIL_CONFIRMATION).also {
            it.ui_origin = TsmEnumUserPromptUiOrigin.CHECKOUT
        })

        super.onCancel(dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SgCheckoutEmailConfirmationBottomSheetBinding.inflate(inflater, container, false)
        // Sets pan mode on the host activity's window, so the window shifts to keep the focused
        // email field above the keyboard instead of resizing.
        requireActivity().window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // The parameters must be read here, because onViewCreated reads params.email and
        // params.type right after.
        params = requireArguments().getParcelable(INIT_PARAMS)!!
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.textFieldEmailEdit.setText(params.email)
        actionTracker.track(TsmUserPromptShow(TsmEnumUserPromptPromptType.EMAIL_CONFIRMATION).also {
            it.ui_origin = TsmEnumUserPromptUiOrigin.CHECKOUT
        })

        // Both hints are cleared after the field is prefilled, so only the email text shows.
        binding.textFieldEmailEdit.hint = null
        binding.textFieldEmail.hint = null

        // Each type shows exactly one of the two confirm buttons, and both buttons call the same
        // handler.
        when (params.type) {
            Type.ON_CONTACT -> {
                binding.title.text = getString(R.string.sg_verify_email_title)
                binding.textExplainer.text = getString(R.string.sg_verify_email_not_receive_tickets_subtitle)
                binding.buttonConfirm.visibility = View.VISIBLE
                binding.buttonConfirmAndPay.visibility = View.GONE
            }
            Type.ON_PAYMENT -> {
                binding.title.text = getString(R.string.sg_checkout_verify_email_title)
                binding.textExplainer.text = getString(R.string.sg_checkout_verify_email_subtitle)
                binding.buttonConfirm.visibility = View.GONE
                binding.buttonConfirmAndPay.visibility = View.VISIBLE
            }
        }

        binding.buttonConfirm.setOnClickListener { confirmListener() }
        binding.buttonConfirmAndPay.setOnClickListener { confirmListener() }
    }

    private fun confirmListener() {
        actionTracker.track(TsmUserPromptAccept(TsmEnumUserPromptPromptType.EMAIL_CONFIRMATION).also {
            it.ui_origin = TsmEnumUserPromptUiOrigin.CHECKOUT
            it.activity_type = if (binding.textFieldEmailEdit.text.toString() != params.email) {
                TsmEnumUserPromptActivityType.EDIT_EMAIL
            } else {
                TsmEnumUserPromptActivityType.CONFIRM_EMAIL
            }
        })

        // The listener receives the field text exactly as typed, after the accept event has been
        // tracked.
        listener.onSubmit(binding.textFieldEmailEdit.text.toString())

        // dismiss() closes the sheet without calling onCancel, so no dismiss prompt is tracked
        // after an accept.
        dismiss()
    }
}
