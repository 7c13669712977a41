/*
 * Base dialog fragment wired into MvRx. It keeps a view id stable across recreation by saving it
 * in the instance state, and it ties subscriptions to the view lifecycle when a view exists. It
 * requests a render pass on every start. onCreate must run before mvrxViewId is read, because the
 * id is only assigned there.
 */
package com.galrotro.android.mvrx

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import com.airbnb.mvrx.DeliveryMode
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.MvRxView
import io.reactivex.disposables.Disposable
import java.util.UUID
import kotlin.reflect.KProperty1

private const val KEY_PERSISTED_VIEW_ID = "mvrx:persisted_view_id"

abstract class SgMvRxDialogFragment : DialogFragment(), MvRxView {

    private lateinit var mvrxPersistedViewId: String
    /**
     * Lazy, so the id is fixed on first read; reading it before onCreate throws because the
     * lateinit field is still unset.
     */
    final override val mvrxViewId: String by lazy { mvrxPersistedViewId }

    // Uses the view lifecycle owner when it is available, otherwise the fragment itself.
    final override val subscriptionLifecycleOwner: LifecycleOwner
        get() = viewLifecycleOwnerLiveData.value ?: this

    /**
     * Empty and final: subclasses cannot render here and react to state through subscriptions
     * instead.
     */
    final override fun invalidate() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A restored id is reused, so a recreated dialog keeps its view id; otherwise the id is
        // the class name plus a random UUID, for example MyDialog_<uuid>. It is set before
        // super.onCreate runs.
        mvrxPersistedViewId = savedInstanceState?.getString(KEY_PERSISTED_VIEW_ID)
            ?: "${javaClass.simpleName}_${UUID.randomUUID()}"
        super.onCreate(savedInstanceState)
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_PERSISTED_VIEW_ID, mvrxViewId)
    }

    final override fun onStart() {
        super.onStart()
        // Requests a render pass each time the dialog starts.
        postInvalidate()
    }

    /**
     * Forwards to the view model so subclasses can subscribe to one state property with the chosen
     * delivery mode.
     */
    fun <S : MvRxState, V> selectSubscribe(
        viewModel: SgMvRxViewModel<S, *>,
        prop1: KProperty1<S, V>,
        deliveryMode: DeliveryMode,
        subscriber: (V) -> Unit
    ): Disposable = viewModel.selectSubscribe(prop1, deliveryMode, subscriber)
}
