/*
 * A base fragment that turns a feature view model's state into a ui model and renders it through
 * Epoxy. On each invalidate it reads State from viewModel and calls buildUiModel. It stores the
 * result in a second view model, scoped to the fragment or the activity, and then asks the
 * RecyclerView to rebuild. A controller made by defaultSgMvRxEpoxyController reads that stored ui
 * model back to produce its models. onNewUiModel receives each new value and gets it again when
 * the fragment starts.
 */
package com.galrotro.android.mvrx

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.annotation.IdRes
import com.airbnb.epoxy.AsyncEpoxyController
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.BaseMvRxFragment
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.RedeliverOnStart
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState

/**
 * Requires:
 * - recycler_view inside your fragment
 *
 * If your view does not have a recycler_view, pass null as recyclerViewId.
 *
 * Otherwise override buildEpoxyController.
 *
 * RecyclerView: com.airbnb.epoxy.EpoxyRecyclerView
 *
 */
@Suppress("TooManyFunctions")
abstract class SgMvRxFragment<
    State : MvRxState,
    UiModel,
    ViewModel : SgMvRxViewModel<State, UiModel>
    >(
    @IdRes private val recyclerViewId: Int? = R.id.recycler_view,
    uiViewModelScope: Scope = Scope.FRAGMENT
) : BaseMvRxFragment() {

    abstract val viewModel: ViewModel

    protected var recyclerView: EpoxyRecyclerView? = null

    /**
     * Chosen once at construction from uiViewModelScope; with ACTIVITY, fragments of the same
     * activity share one stored ui model.
     */
    protected val uiModelViewModel: MvRxUiModelViewModel<Any?> by when (uiViewModelScope) {
        Scope.FRAGMENT -> fragmentViewModel<SgMvRxFragment<State, UiModel, ViewModel>, MvRxUiModelViewModel<Any?>, MvRxUiModelState<Any?>>()
        Scope.ACTIVITY -> activityViewModel<SgMvRxFragment<State, UiModel, ViewModel>, MvRxUiModelViewModel<Any?>, MvRxUiModelState<Any?>>()
    }

    /**
     * Lazy, so buildEpoxyController first runs when onCreate touches this; with the default
     * recyclerViewId and no override, that access throws.
     */
    protected val epoxyController: EpoxyController? by lazy {
        val controller = this.buildEpoxyController()
        if (controller == null && recyclerViewId != null) {
            throw SgMvRxException("If your view has a RecyclerView, you must override buildEpoxyController(), otherwise set recyclerViewId to null in your fragment")
        }

        controller
    }

    open fun onNewUiModel(uiModel: Async<*>) {}

    open fun buildEpoxyController(): EpoxyController? {
        return null
    }

    /**
     * Builds a controller whose models come from [epoxyModelBuilder], called with the current ui model.
     */
    fun defaultSgMvRxEpoxyController(
        epoxyModelBuilder: EpoxyController.(uiModel: Async<Any?>) -> List<EpoxyModel<*>>?
    ): EpoxyController = object : AsyncEpoxyController() {
        override fun buildModels() {
            // A build can run after the view is gone; returning early leaves the controller with
            // no models.
            if (view == null) return

            val models = withState(uiModelViewModel) {
                epoxyModelBuilder(it.uiModel)
            }

            // A null list from the builder adds nothing rather than failing.
            if (models != null) {
                add(models)
            }

            // TODO: should we add no models available here? could be a flag in the builder?
        }
    }

    /**
     * Stores the ui model before requesting a build, because buildModels reads it back through
     * withState.
     */
    final override fun invalidate() {
        val uiModel = withState(viewModel) {
            viewModel.buildUiModel(it)
        }

        uiModelViewModel.updateState(uiModel)
        // Does nothing when recyclerViewId is null or the view has been destroyed.
        this.recyclerView?.requestModelBuild()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pairs with onSaveInstanceState below to carry controller state across recreation.
        epoxyController?.onRestoreInstanceState(savedInstanceState)

        uiModelViewModel.selectSubscribe(
            MvRxUiModelState<Any?>::uiModel,
            deliveryMode = RedeliverOnStart,
            subscriber = ::onNewUiModel
        )
    }

    override fun onDestroyView() {
        // Cancels pending builds and drops the view reference so neither outlives the destroyed
        // view.
        epoxyController?.cancelPendingModelBuild()
        this.recyclerView = null
        super.onDestroyView()
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        epoxyController?.onSaveInstanceState(outState)
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Throws when an id is given but the inflated layout lacks that view.
        recyclerViewId?.let { id ->
            this.recyclerView = view.findViewById(id)
                ?: throw SgMvRxException("Cannot find view with id: R.id.recycler_view, make sure your RecyclerView has the correct id, OR set recyclerViewId to null in your fragment")
        }

        this.epoxyController?.let { controller ->
            this.recyclerView?.setController(controller)
        }
    }

    companion object {
        enum class Scope {
            FRAGMENT,
            ACTIVITY
        }
        /**
         * Extends Throwable directly, so catch blocks for Exception will not catch it.
         */
        data class SgMvRxException(override val message: String) : Throwable(message)
    }

}
