package com.galrotro.navigation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * A fragment that can be placed within navigation graphs and
 * does not have a visible component.
 */
public class EmptyFragment : Fragment() {

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Returning null gives the fragment no view, so it fills a graph destination without drawing
    // anything.
    return null
  }
}
