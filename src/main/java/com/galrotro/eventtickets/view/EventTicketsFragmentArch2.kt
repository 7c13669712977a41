/*
 * Shows event ticket details in a fragment whose screen is driven by props from the Oolong
 * runtime. In onCreate it attaches to that runtime with the helper from its dependencies and
 * stores each props value it receives in Compose state. The composed view reads that state and
 * shows a spinner or the event name.
 */
package com.galrotro.eventtickets.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.fragment.app.Fragment
import com.galrotro.android.compose.view.core.setContent
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.android.dagger.view.fragment.featureDependencies
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.eventtickets.presentation.Model
import com.galrotro.eventtickets.presentation.Props
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.oolong.fragment.attachToOolongRuntime

class EventTicketsFragmentArch2(graph: FeatureDependencyGraphProvider) : Fragment() {

    /**
     * Resolved from the graph through the featureDependencies delegate, and supplies the runtime
     * helper used in onCreate.
     */
    private val dependencies: Dependencies by featureDependencies(graph)
    /**
     * Compose state, so each assignment recomposes the content built in onCreateView; it holds
     * Props.Loading until a value arrives.
     */
    private var props by mutableStateOf<Props>(Props.Loading)

    class Dependencies(
        val runtimeHelper: OolongRuntimeHelper,
    )

    /**
     * Of the callbacks passed below, the first returns null for any model and the second yields
     * Model.Loading for any parcelable.
     */
    override fun onCreate(
        savedInstanceState: Bundle?,
    ) {
        super.onCreate(savedInstanceState)
        // Starts in the loading model and pushes every new props value into the compose state
        attachToOolongRuntime(
            dependencies.runtimeHelper,
            { model -> null },
            { parcelable -> Model.Loading },
            { props = it },
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = setContent {
        // Copying into a local val lets the smart cast to Props.Loaded hold while reading name.
        when (val props = props) {
            is Props.Loaded -> DesignSystemText(
                text = "Name: ${props.name}",
                style = DesignSystemTypography.Style.Text1,
            )

            Props.Loading -> Loading()
        }
    }
}
