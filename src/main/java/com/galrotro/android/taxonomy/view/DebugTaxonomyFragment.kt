/*
 * Shows a taxonomy screen by attaching the fragment to an Oolong runtime in onCreate and drawing
 * TaxonomyView with Compose in onCreateView. The runtime's render callback writes each new props
 * value into a Compose state field that the view reads. That write is what makes the screen
 * recompose. The state starts as Loading until the first props arrive.
 */
package com.galrotro.android.taxonomy.view

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment

import com.galrotro.android.compose.view.core.setLegacyContent
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.android.dagger.view.fragment.featureDependencies
import com.galrotro.android.taxonomy.presentation.Message
import com.galrotro.android.taxonomy.presentation.Model
import com.galrotro.android.taxonomy.presentation.TaxonomyStateProps
import com.galrotro.android.taxonomy.view.composable.TaxonomyView
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.oolong.fragment.attachToOolongRuntime

import javax.inject.Inject

public class DebugTaxonomyFragment
@Inject
constructor(
  graph: FeatureDependencyGraphProvider<Dependencies>,
) : Fragment() {
  // Resolved from the injected graph provider by the featureDependencies delegate. It is first
  // read in onCreate, so the graph must be able to supply it by then.
  private val dependencies by featureDependencies(graph)

  // Backed by Compose snapshot state, so writing it from the render callback recomposes whatever
  // reads it. Loading gives the first frame something to draw.
  private var taxonomyStateProps by mutableStateOf<TaxonomyStateProps>(TaxonomyStateProps.Loading)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    attachToOolongRuntime(
      dependencies.runtimeHelper,
      // Nothing is saved; a recreated screen starts loading again
      { null },
      { Model.Loading },
      // Renders the latest props into the Compose state read by the view
      { props -> taxonomyStateProps = props },
    )
  }

  // The property is read inside the composable lambda rather than captured once, so later props
  // updates reach TaxonomyView.
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = setLegacyContent {
    TaxonomyView(
      modifier = Modifier.fillMaxSize(),
      taxonomyStateProps = taxonomyStateProps
    )
  }

  // Carries the runtime helper that onCreate hands to attachToOolongRuntime, typed to this
  // screen's Message, Model and props with a Parcelable saved state.
  public class Dependencies(
    public val runtimeHelper: OolongRuntimeHelper<Message, Model, TaxonomyStateProps, Parcelable>,
  )
}
