package com.galrotro.performer.view.fragment.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.presentation.props.AsyncProps
import io.reactivex.disposables.Disposable

class PerformerFragmentComposeViewRenderer : PerformerFragmentViewRenderer {

    /**
     * Backed by Compose state, so each assignment in render() recomposes the content set in
     * createView().
     */
    private var props: AsyncProps by mutableStateOf(AsyncProps.Loading)
    val propsDisposable: Disposable = BehaviorRelay.createDefault(AsyncProps.Loading).subscribe {
        props = it
    }

    override fun createView(context: Context, inflater: LayoutInflater, container: ViewGroup?): View {
        return SgComposeView(context).apply {
            // Props are read during composition, so a view created after render() starts from the
            // latest props, not Loading.
            setContent {
                // Dynamic state-toggling depending on props
                when (val currentProps = props) {
                    AsyncProps.Loading -> LoadingUiState()
                    is AsyncProps.Failure -> FailureUiState(currentProps)
                    is AsyncProps.Success -> SuccessUiState(currentProps) {}
                }
            }
        }
    }

    override fun onResume() = Unit
    override fun onPause() = Unit
    override fun onDestroyView() = Unit

    /**
     * May run before createView(). The value is kept and shown once the content composes.
     */
    override fun render(props: AsyncProps) {
        this.props = props
    }
}
