package com.galrotro.rally.view.legacy.widgets.genericlist.fragment

import androidx.fragment.app.Fragment

/**
 * Dependencies arrive through Injector.inject, so the fragment keeps a no-arg constructor.
 */
public class GenericListFragment : Fragment() {
    companion object {
        interface Injector {
            fun inject(fragment: GenericListFragment)
        }
    }
}
