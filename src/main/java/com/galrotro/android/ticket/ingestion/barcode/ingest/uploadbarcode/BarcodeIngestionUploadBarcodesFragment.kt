/*
 * Shows the outcome of uploading a barcode validation request and lets the user finish, go back or
 * retry. A view model, kept across view recreation, starts the upload as soon as it is created and
 * pushes either the response or an error into a relay that keeps the latest value. Once its view
 * exists, the fragment subscribes to that relay. It shows a loading state, then switches to a
 * success state or an error state. The success and error layouts are registered with the
 * multi-state view in advance, and their buttons end the activity with a result code, call the
 * activity's back handler, or run the upload again. The binding must be set and injection done
 * before onAfterCreateView runs, because that method reads the binding and first touches the view
 * model.
 */
package com.galrotro.android.ticket.ingestion.barcode.ingest.uploadbarcode

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import arrow.core.Either
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.R
import com.galrotro.android.analytics.Analytics
import com.galrotro.android.contract.Logger
import com.galrotro.android.dagger.injectors.BarcodeIngestionUploadBarcodesFragmentInjector
import com.galrotro.android.databinding.FragmentBarcodeIngestionUploadBinding
import com.galrotro.android.rx.modular2.NextActionModule
import com.galrotro.android.rx.modular2.base.GalroTroSubscriber2
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.ticket.ingestion.barcode.ingest.BarcodeIngestActivityUploadBarcodesListener
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.fragments.TopFragment
import com.galrotro.android.ui.widgets.GalroTroButton
import com.galrotro.android.utilities.requireParcelable
import com.galrotro.api.contract.GalroTroApiV2
import com.galrotro.api.model.tickets.ingestions.barcode.BarcodeValidateRequest
import com.galrotro.api.model.tickets.ingestions.barcode.BarcodeValidateResponse
import com.galrotro.domain.common.model.error.auth.AuthErrorsResponseApiError
import com.galrotro.java.tracker.TsmIngestionsUploadStart
import com.galrotro.msv2.MultiStateViewV2
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class BarcodeIngestionUploadBarcodesFragment : TopFragment<Parcelable?, BarcodeIngestionUploadBarcodesFragmentInjector>() {

    override fun injectSelf(injectable: BarcodeIngestionUploadBarcodesFragmentInjector) {
        injectable.inject(this)
    }

    /**
     * Returns null, so the base fragment gets no initial state. Every piece of upload state lives
     * in the view model.
     */
    override fun createInitialState(): Parcelable? = null

    /**
     * Set from outside. All button handlers below go through it, so while it is null, taps on
     * done, back and close do nothing.
     */
    var listener: BarcodeIngestActivityUploadBarcodesListener? = null

    override fun onAfterCreateView(
        crashedState: BaseGalroTroFragment.FragmentCreationState,
        savedInstanceState: Bundle?,
    ) {
        // Pads the root by the status bar height. It returns the insets without consuming them, so
        // the content container's listener below still receives them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.updatePadding(top = systemBars.top)
            insets
        }
        // Sets the content container's bottom margin to the navigation bar height, so the state
        // views sit above it.
        ViewCompat.setOnApplyWindowInsetsListener(binding.contentContainer) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.updateLayoutParams<ViewGroup.MarginLayoutParams> { bottomMargin = systemBars.bottom }
            insets
        }

        // The loading state uses its layout resource id as its state id. The success and error
        // states use generated ids.
        binding.content.warmUp(R.layout.msv2_state_loading, null)

        // Success state. Its done button sets result code 6293 on the activity and finishes it.
        binding.content.warmUp(
            CONTENT_STATE_ID_UPLOAD_SUCCESS,
            { layoutInflater.inflate(R.layout.msv2_barcode_upload_success, binding.content, false) },
            object : MultiStateViewV2.ViewListener<View>() {
                override fun onInflated(view: View) {
                    // The !! throws if the inflated layout has no view with this id.
                    view.findViewById<GalroTroButton>(R.id.button_done)!!
                        .setOnClickListener {
                            listener?.requireActivity()?.apply {
                                setResult(6293)
                                finish()
                            }
                        }
                }
            },
        )

        binding.content.warmUp(
            CONTENT_STATE_ID_UPLOAD_ERROR,
            { layoutInflater.inflate(R.layout.msv2_barcode_upload_error, binding.content, false) },
            object : MultiStateViewV2.ViewListener<View>() {
                override fun onInflated(view: View) {
                    // Hands navigation back to the activity's backFromUploadScreen.
                    view.findViewById<GalroTroButton>(R.id.button_back)!!
                        .setOnClickListener {
                            listener?.requireActivity()?.apply {
                                backFromUploadScreen()
                            }
                        }
                    // Close sets result code 6294 and finishes the activity, unlike back, which
                    // stays in the flow.
                    view.findViewById<ImageView>(R.id.button_close)!!.setOnClickListener {
                        listener?.requireActivity()?.apply {
                            setResult(6294)
                            finish()
                        }
                    }

                    // Shows loading first, then runs the upload again. The new result comes
                    // through the same relay subscription, so nothing needs to resubscribe.
                    view.findViewById<GalroTroButton>(R.id.button_retry)!!
                        .setOnClickListener {
                            binding.content.transitionTo(R.layout.msv2_state_loading)
                            stateViewModel.makeUploadApiCall()
                        }
                }
            },
        )

        // The relay replays its latest value to each new subscriber. After the view is recreated,
        // the last result therefore shows at once, with no new upload. Every emission first resets
        // to content and then moves to the matching state. AutoDispose ties the subscription to
        // the fragment's lifecycle.
        stateViewModel.barcodeValidateResponse
            .doOnSubscribe { binding.content.transitionTo(R.layout.msv2_state_loading) }
            .doOnNext { binding.content.resetToContent() }
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe { either ->
                when (either) {
                    is Either.Right -> {
                        // A response that arrived successfully still counts as an error when
                        // allValid is false. For example, a request where one barcode fails
                        // validation shows the error screen.
                        val isValid = either.b.allValid
                        if (isValid) {
                            binding.content.transitionTo(CONTENT_STATE_ID_UPLOAD_SUCCESS)
                        } else {
                            binding.content.transitionTo(CONTENT_STATE_ID_UPLOAD_ERROR)
                        }
                    }

                    is Either.Left -> {
                        // Every failure reaches here as a bare Error with no details, so the error
                        // screen cannot tell causes apart.
                        binding.content.transitionTo(CONTENT_STATE_ID_UPLOAD_ERROR)
                    }
                }
            }
    }

    /**
     * Assigned in onCreateCustomView. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentBarcodeIngestionUploadBinding

    override fun onCreateCustomView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return FragmentBarcodeIngestionUploadBinding.inflate(
            inflater,
            container,
            false,
        ).also {
            binding = it
        }.root
    }

    @Inject
    lateinit var api: GalroTroApiV2

    @Inject
    lateinit var rxSchedulerFactory: RxSchedulerFactory2

    /**
     * The factory lambda runs only when the view model store has no StateViewModel yet. It needs
     * api and rxSchedulerFactory already injected, and a BarcodeValidateRequest stored under
     * "BARCODE_REQUEST" in the arguments; otherwise it throws.
     */
    private val stateViewModel: StateViewModel by viewModels {
        StateViewModelFactory(
            api = api,
            rxSchedulerFactory = rxSchedulerFactory,
            analytics = analytics,
            logger = logger,
            barcodeValidateRequest = requireArguments().requireParcelable("BARCODE_REQUEST") as BarcodeValidateRequest,
        )
    }

    companion object {
        /**
         * Generated once per process when the class loads, and shared by all instances.
         * View.generateViewId avoids clashing with resource-generated ids, so these ids never
         * collide with the loading layout id.
         */
        val CONTENT_STATE_ID_UPLOAD_SUCCESS = View.generateViewId()
        val CONTENT_STATE_ID_UPLOAD_ERROR = View.generateViewId()

        class StateViewModelFactory(
            private val api: GalroTroApiV2,
            private val rxSchedulerFactory: RxSchedulerFactory2,
            private val analytics: Analytics,
            private val logger: Logger,
            private val barcodeValidateRequest: BarcodeValidateRequest,
        ) : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                // Passes when the requested class is StateViewModel or one of its supertypes.
                if (aClass.isAssignableFrom(StateViewModel::class.java)) {
                    return StateViewModel(
                        api = api,
                        rxSchedulerFactory = rxSchedulerFactory,
                        analytics = analytics,
                        logger = logger,
                        barcodeValidateRequest = barcodeValidateRequest,
                    ) as T
                }
                // Any other ViewModel class requested through this factory fails here.
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        }

        class StateViewModel(
            private val api: GalroTroApiV2,
            private val rxSchedulerFactory: RxSchedulerFactory2,
            private val analytics: Analytics,
            private val logger: Logger,
            private val barcodeValidateRequest: BarcodeValidateRequest,
        ) : ViewModel() {

            /**
             * A relay never terminates, so errors reach it as Left values rather than as stream
             * errors. This keeps the fragment's subscription alive across retries.
             */
            val barcodeValidateResponse = BehaviorRelay.create<Either<Error, BarcodeValidateResponse>>()
            /**
             * The in-flight upload, kept so it can be cancelled by a retry or when the view model
             * is cleared.
             */
            private var apiCallDisposable: Disposable? = null

            init {
                // The upload runs once per view model instance, so a configuration change does not
                // upload again.
                makeUploadApiCall()
            }

            /**
             * Responsible for firing off the uploading of barcodes which could
             * result in either a success or an error.
             */
            internal fun makeUploadApiCall() {
                // Tracked on every attempt, retries included.
                analytics.track(TsmIngestionsUploadStart())

                // Cancels any earlier attempt so that its late response cannot overwrite the
                // result of this one.
                apiCallDisposable?.dispose()

                // Works on the api scheduler and delivers on the main thread, so relay subscribers
                // can update views directly.
                apiCallDisposable = api.apiService.uploadBarcodes(barcodeValidateRequest)
                    .subscribeOn(rxSchedulerFactory.api())
                    .observeOn(rxSchedulerFactory.main())
                    .toObservable()
                    .subscribeWith(
                        GalroTroSubscriber2
                            .builder<BarcodeValidateResponse>(
                                "BarcodeIngestionUploadBarcodesFragment",
                                logger,
                                AuthErrorsResponseApiError::class.java,
                            )
                            .apply { modules.add(NextActionModule<BarcodeValidateResponse> { false }) }
                            .onAnalyticsError { _, _ -> }
                            .onNext { barcodeValidateResponse ->
                                this.barcodeValidateResponse.accept(Either.Right(barcodeValidateResponse))
                            }
                            .apply {
                                // Turns any failure into a Left in the relay.
                                onError(
                                    { throwable ->
                                        barcodeValidateResponse.accept(Either.Left(Error()))
                                    },
                                    true,
                                )
                            }
                            .build(),
                    )
            }

            /**
             * Cancels a pending upload when the view model is destroyed.
             */
            override fun onCleared() {
                apiCallDisposable?.dispose()
            }
        }
    }
}
