/*
 * Shows the user's saved payment methods and, depending on a mode read from the fragment
 * arguments, either hands taps to a host listener for editing or upgrades the tapped method to
 * recoupment. A presenter drives the screen: it is bound in onStart and unbound in onStop, and it
 * pushes PaymentMethodsUiView states into setState. setState switches the multi-state view and
 * feeds the list controller. Upgrade requests go through RxBinder2 and keep their callback id in
 * the parcelable fragment state, so a recreated fragment can re-attach to a request that is still
 * running. When an eligible method turns up, it is written into the host activity's result.
 */
package com.galrotro.paymentmethodsui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import com.galrotro.android.auth.legacy.AuthLoginController
import com.galrotro.android.experimentation.sevenpack.SevenpackClient
import com.galrotro.android.payment.RxPaymentMethodsStore
import com.galrotro.android.rx.binder.RxBinder2
import com.galrotro.android.rx.binder.bind
import com.galrotro.android.rx.binder.rebind
import com.galrotro.android.rx.modular2.base.GalroTroSubscriber2
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.dialogs.GalroTroAlertDialogBuilder
import com.galrotro.android.ui.fragments.FragmentUtils
import com.galrotro.android.ui.utilities.animate
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.response.PaymentMethodsResponse
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.TsmEnumUserRecoupmentUiOrigin
import com.galrotro.java.tracker.TsmEnumUserRecoupmentWarningUiOrigin
import com.galrotro.java.tracker.TsmUserRecoupmentSelect
import com.galrotro.java.tracker.TsmUserRecoupmentWarningShow
import com.galrotro.msv2.MultiStateViewV2
import com.galrotro.paymentmethodsui.databinding.FragmentPaymentMethodsListBinding
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.autoDispose
import io.reactivex.Observable
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

class PaymentMethodsListFragment : BaseGalroTroFragment<PaymentMethodsListFragment.PaymentMethodsFragmentState, PaymentMethodsListFragment.Injector>(), PaymentMethodsUiView {

    /**
     * Holds only the RxBinder2 callback id holder. Being Parcelable lets the pending-upgrade id
     * outlive the view, which is what onPaymentMethodUpgradeActive needs to rebind.
     */
    @Parcelize
    data class PaymentMethodsFragmentState(
        val pendingUpgradePaymentMethodStateCallbackIdHolder: RxBinder2.StateCallbackIdHolder,
    ) : Parcelable

    interface Injector {
        fun inject(fragment: PaymentMethodsListFragment)
    }

    @Inject lateinit var paymentMethodsPresenter: PaymentMethodsPresenter
    @Inject lateinit var authLoginController: AuthLoginController
    @Inject lateinit var actionTracker: ActionTracker

    @Inject lateinit var paymentMethods: RxPaymentMethodsStore
    @Inject lateinit var rxSched: RxSchedulerFactory2
    @Inject lateinit var rxBinder: RxBinder2
    @Inject lateinit var sevenpackClient: SevenpackClient

    override fun injectSelf(paymentMethodsListFragmentInjector: Injector) {
        paymentMethodsListFragmentInjector.inject(fragment = this)
    }

    /**
     * Assigned in onCreateCustomView. Touching it before that throws, because it is lateinit.
     */
    lateinit var binding: FragmentPaymentMethodsListBinding

    /**
     * Built in onAfterCreateView. Its currentData is read back in the recoupment click path to
     * check the other methods on file.
     */
    lateinit var listController: PaymentMethodsSettingsController

    interface PaymentMethodsListFragmentListener {
        fun onUserUnauthorized()
        fun onEditPaymentMethodClicked(paymentMethod: PaymentMethod)
        fun onAddPaymentClicked(view: View)
        fun onPaymentMethodDeleted(paymentMethod: PaymentMethod)
    }

    /**
     * Optional host callbacks. Every call site uses a safe call, so events are silently dropped
     * while no listener is set.
     */
    var listener: PaymentMethodsListFragmentListener? = null

    /**
     * Starts with a fresh holder. The re-attach check after view creation treats an id of -1 as
     * nothing pending.
     */
    override fun createInitialState(): PaymentMethodsFragmentState {
        return PaymentMethodsFragmentState(
            pendingUpgradePaymentMethodStateCallbackIdHolder = RxBinder2.StateCallbackIdHolder()
        )
    }

    override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentPaymentMethodsListBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onAfterCreateView(fragmentCreationState: BaseGalroTroFragment.FragmentCreationState, savedInstanceState: Bundle?) {
        listController = PaymentMethodsSettingsController(
            context = requireContext(),
            listener = object : PaymentMethodsSettingsController.Listener {
                // Asks the presenter to delete first, then tells the host. The host is notified
                // before the delete's outcome is known.
                override fun onClickDelete(paymentMethod: PaymentMethod) {
                    paymentMethodsPresenter.delete(paymentMethod)
                    listener?.onPaymentMethodDeleted(paymentMethod)
                }

                override fun onClickEdit(paymentMethod: PaymentMethod) {
                    listener?.onEditPaymentMethodClicked(paymentMethod)
                }

                // In MANAGEMENT mode a tap is the same as edit. In RECOUPMENT mode it leads to an
                // upgrade, possibly after a warning dialog.
                override fun onClick(paymentMethod: PaymentMethod) {
                    when (selectionMode) {
                        SelectionMode.MANAGEMENT -> listener?.onEditPaymentMethodClicked(paymentMethod)
                        SelectionMode.RECOUPMENT -> {
                            if (paymentMethod.eligibleForRecoupment) {
                                executeUpgrade(paymentMethod)
                            } else {
                                // Uses the controller's last data, or an empty list if none was
                                // set. With an empty list the warning is skipped and the upgrade
                                // runs directly.
                                val list = listController.currentData?.paymentMethods.orEmpty()
                                val eligiblePaymentMethodExistsOnFile = list.any { it.eligibleForRecoupment }

                                // The select event is tracked only for ineligible taps. It records
                                // whether some other eligible method already exists.
                                actionTracker.track(
                                    TsmUserRecoupmentSelect(eligiblePaymentMethodExistsOnFile).also {
                                        it.payment_method_token = paymentMethod.token
                                        it.ui_origin = TsmEnumUserRecoupmentUiOrigin.PUBLIC_SALE
                                    }
                                )

                                // The dialog appears only when another method on file is already
                                // eligible. Its positive button still goes ahead with upgrading
                                // the tapped method, and its negative button just dismisses.
                                if (eligiblePaymentMethodExistsOnFile) {
                                    val context = requireContext()
                                    // build() can return null, so show() is reached through a safe
                                    // call.
                                    GalroTroAlertDialogBuilder(context).apply {
                                        titleText = context.getString(2131952680)
                                        contentText = context.getText(2131952679)
                                        positiveText = context.getString(2131953027)
                                        negativeText = context.getString(2131952834)
                                        positiveClickListener = GalroTroAlertDialogBuilder.OnDialogButtonClickListener { _, _ ->
                                            executeUpgrade(paymentMethod)
                                        }
                                        negativeClickListener = GalroTroAlertDialogBuilder.OnDialogButtonClickListener { dialog, _ ->
                                            dialog.dismiss()
                                        }
                                    }.build()?.show()

                                    actionTracker.track(
                                        TsmUserRecoupmentWarningShow().also {
                                            it.ui_origin = TsmEnumUserRecoupmentWarningUiOrigin.PUBLIC_SALE
                                        }
                                    )
                                } else {
                                    // No eligible method exists, so the upgrade runs without
                                    // asking.
                                    executeUpgrade(paymentMethod)
                                }
                            }
                        }
                    }
                }

                // Only delegates to the presenter. The refreshed list comes back through setState.
                override fun onClickMakeDefault(paymentMethod: PaymentMethod) {
                    paymentMethodsPresenter.setDefault(paymentMethod)
                }
            }
        )

        // empty state layout
        binding.multiStateView.warmUp(
            2131558632,
            object : MultiStateViewV2.ViewListener<View>() {
                // Runs when the empty layout is inflated. It wires that layout's own add button to
                // the same host callback as buttonAdd.
                override fun onInflated(view: View) {
                    view.findViewById<View>(2131362067)!!.setOnClickListener {
                        listener?.onAddPaymentClicked(it)
                    }

                    // In RECOUPMENT mode the empty layout also gets the HTML warning text with
                    // clickable links, and its visibility is changed through the layoutInner
                    // animate helper.
                    if (selectionMode == SelectionMode.RECOUPMENT) {
                        val recoupmentWarning = view.findViewById<TextView>(R.id.recoupment_text)!!
                        recoupmentWarning.text = Html.fromHtml(getString(2131952678))
                        recoupmentWarning.movementMethod = LinkMovementMethod.getInstance()

                        binding.layoutInner.animate(null) {
                            it.setVisibility(R.id.recoupment_text, View.VISIBLE)
                        }
                    }
                }
            }
        )

        // error state layout
        binding.multiStateView.warmUp(2131558633, object : MultiStateViewV2.ViewListener<View>() {
            // The retry button only asks the presenter to reload. The presenter's next state then
            // replaces the error layout.
            override fun onInflated(view: View) {
                view.findViewById<View>(R.id.button_retry)!!.setOnClickListener {
                    paymentMethodsPresenter.reload()
                }
            }
        })
        // loading state layout
        binding.multiStateView.transitionTo(2131558615)

        // The recoupment banner above the list is shown only in RECOUPMENT mode.
        // LinkMovementMethod makes the links parsed from the HTML string respond to taps.
        when (selectionMode) {
            SelectionMode.MANAGEMENT -> binding.recoupmentGroup.isVisible = false
            SelectionMode.RECOUPMENT -> {
                binding.recoupmentText.text = Html.fromHtml(getString(2131952678))
                binding.recoupmentText.movementMethod = LinkMovementMethod.getInstance()
                binding.recoupmentGroup.isVisible = true
            }
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = listController.adapter
        }

        // Reloads on every view creation. The presenter is bound only in onStart, so when its
        // states reach setState depends on the presenter.
        paymentMethodsPresenter.reload()

        binding.buttonAdd.setOnClickListener { view ->
            listener?.onAddPaymentClicked(view)
        }

        // re-attach to an upgrade that is still pending from before
        if (fragmentCreationState.ordinal == 2 && fragmentState.pendingUpgradePaymentMethodStateCallbackIdHolder.id != -1) {
            // Runs only when the creation state has ordinal 2 and the holder keeps an id other
            // than -1. It subscribes to the earlier upgrade's result instead of starting a new
            // request.
            onPaymentMethodUpgradeActive()
        }
    }

    /**
     * Rebinds by the stored id and casts each untyped emission back to PaymentMethodsResponse.
     * AutoDispose ties the subscription to this fragment's lifecycle.
     */
    private fun onPaymentMethodUpgradeActive() {
        rxBinder.rebind(
            this,
            fragmentState.pendingUpgradePaymentMethodStateCallbackIdHolder
        )
            .map { it as PaymentMethodsResponse }
            .autoDispose(AndroidLifecycleScopeProvider.from(this))
            .subscribe(upgradeRecoupmentSubscriber)
    }

    /**
     * A getter, so each access builds a new subscriber. executeUpgrade and the rebind path each
     * get their own instance with the same handlers.
     */
    val upgradeRecoupmentSubscriber: GalroTroSubscriber2<PaymentMethodsResponse>
        get() {
            val builder = GalroTroSubscriber2.builder<PaymentMethodsResponse>("PaymentMethodsListFragment", logger)

            // A rejected session is handed to the host rather than shown as an error.
            builder.onUnauthorized {
                listener?.onUserUnauthorized()
            }

            // Shows only the first error of the list.
            builder.onApiErrorsWithErrors { _, errors ->
                val error = errors[0]

                FragmentUtils.showError(
                    this@PaymentMethodsListFragment,
                    error
                )
            }

            // HTTP failures and unknown throwables both show the same string resource, with 4000
            // passed as the third argument.
            builder.onHttpError {
                FragmentUtils.showError(
                    this@PaymentMethodsListFragment,
                    getString(2131952909),
                    4000
                )
            }

            builder.onUnknownError { _: Throwable ->
                FragmentUtils.showError(
                    this@PaymentMethodsListFragment,
                    getString(2131952909),
                    4000
                )
            }

            // On success the list is reloaded and the response is searched for a method that is
            // now eligible. If one exists, the activity finishes with RESULT_OK and that method as
            // the extra. If none exists, the activity stays open.
            return builder.onNext { response ->
                paymentMethodsPresenter.reload()

                val eligiblePaymentMethod = response.paymentMethods?.firstOrNull { it.eligibleForRecoupment }
                if (eligiblePaymentMethod != null) {
                    val data = Intent().apply {
                        putExtra("com.galrotro.android.extraKeys.PAYMENT_METHOD", eligiblePaymentMethod)
                    }
                    activity?.setResult(Activity.RESULT_OK, data)
                    activity?.finish()
                }
            }.build()
        }

    /**
     * Emits the single method, runs upgradeToRecoupment on the api scheduler and returns to main.
     * It then binds through rxBinder with the fragment-state holder, so the request id survives
     * recreation. Subscribing again while a request is pending reuses the same holder.
     */
    fun executeUpgrade(paymentMethod: PaymentMethod) {
        Observable
            .just(paymentMethod)
            .observeOn(rxSched.api())
            .flatMapSingle { paymentMethods.upgradeToRecoupment(it) }
            .observeOn(rxSched.main())
            .compose(rxBinder.bind(this, fragmentState.pendingUpgradePaymentMethodStateCallbackIdHolder))
            .map { it as PaymentMethodsResponse }
            .autoDispose(AndroidLifecycleScopeProvider.from(this))
            .subscribe(upgradeRecoupmentSubscriber)
    }

    /**
     * Binding here and unbinding in onStop means setState is only driven between start and stop.
     * onStop unbinds before calling super.
     */
    override fun onStart() {
        super.onStart()
        paymentMethodsPresenter.bind(this)
    }

    override fun onStop() {
        paymentMethodsPresenter.unbind()
        super.onStop()
    }

    enum class SelectionMode {
        MANAGEMENT, RECOUPMENT
    }

    /**
     * Recomputed on every read from the "SELECTION_MODE" argument, used as an ordinal.
     * requireArguments throws if the fragment has no arguments. A missing key reads as 0, which is
     * MANAGEMENT.
     */
    val selectionMode: SelectionMode
        get() {
            return SelectionMode.values()[requireArguments().getInt("SELECTION_MODE")]
        }

    /**
     * Maps each presenter state onto the view. LoggedOut goes to the host, Loading, Empty and
     * Error each select a layout, and both content states show the list, with an optional error
     * line.
     */
    override fun setState(state: PaymentMethodsUiView.State) {
        if (state is PaymentMethodsUiView.State.LoggedOut) {
            listener?.onUserUnauthorized()
        } else if (state is PaymentMethodsUiView.State.Loading) {
            binding.multiStateView.transitionTo(2131558615)
        } else if (state is PaymentMethodsUiView.State.Empty) {
            binding.multiStateView.transitionTo(2131558632)
        } else if (state is PaymentMethodsUiView.State.Error) {
            binding.multiStateView.transitionTo(2131558633)
        } else if (state is PaymentMethodsUiView.State.Content || state is PaymentMethodsUiView.State.ContentAndError) {
            binding.multiStateView.resetToContent()

            // The else branches here and below are not reached, because the outer check admits
            // only Content and ContentAndError.
            val paymentMethods: List<PaymentMethod> = when (state) {
                is PaymentMethodsUiView.State.Content -> state.paymentMethods
                is PaymentMethodsUiView.State.ContentAndError -> state.paymentMethods
                else -> emptyList()
            }

            val loadingTokens: Set<String> = when (state) {
                is PaymentMethodsUiView.State.Content -> state.loadingTokens
                is PaymentMethodsUiView.State.ContentAndError -> state.loadingTokens
                else -> emptySet()
            }

            // An API error's short message wins. Otherwise the optional text resource is used, and
            // a Content state gives null.
            val errorString: String? = when (state) {
                is PaymentMethodsUiView.State.ContentAndError -> {
                    val error = state.error
                    val apiError = error.apiError
                    if (apiError != null) {
                        apiError.getShortMessageOrMessageIfEmpty()
                    } else {
                        error.textResource?.let { getString(it) }
                    }
                }
                else -> null
            }

            binding.textError.text = errorString

            // if one is eligible, return with that one
            var resultSet = false

            // Does not stop at the first match. With two eligible methods, the later one's intent
            // overwrites the earlier result, so the last eligible method in list order is
            // returned.
            paymentMethods.forEach {
                if (it.eligibleForRecoupment) {
                    val data = Intent().apply {
                        putExtra("com.galrotro.android.extraKeys.PAYMENT_METHOD", it)
                    }
                    activity?.setResult(Activity.RESULT_OK, data)
                    resultSet = true
                }
            }

            // Without any eligible method, the result code 105 is set with no data. Either way the
            // activity is not finished here.
            if (!resultSet) {
                activity?.setResult(105)
            }

            // The loading tokens go to the controller together with the list.
            listController.setData(
                PaymentMethodsSettingsController.ViewModel(
                    paymentMethods = paymentMethods,
                    loadingTokens = loadingTokens,
                )
            )

            // Both null and empty strings hide the error line.
            val shouldShowError = errorString.isNullOrEmpty().not()
            val errorVisibility = if (shouldShowError) View.VISIBLE else View.GONE

            // Animates only when the visibility actually changes, so repeated states with the same
            // error status skip the ChangeBounds transition.
            if (binding.textError.visibility != errorVisibility) {
                binding.layoutInner.animate(ChangeBounds()) {
                    it.setVisibility(R.id.text_error, errorVisibility)
                }
            }
        }
    }

    companion object
}
