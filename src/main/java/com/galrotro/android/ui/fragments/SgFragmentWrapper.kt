/*
 * Hosts one child fragment of the given class inside its own container layout, and passes the
 * wrapper's arguments on as the child's arguments.
 */
package com.galrotro.android.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.galrotro.android.R
import kotlin.reflect.KClass

abstract class SgFragmentWrapper<F : Fragment>(val fragmentClass: KClass<F>) : Fragment(R.layout.sg_fragment_container) {
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only add the wrapped fragment once; on recreation the child fragment manager restores it
        if (childFragmentManager.findFragmentById(R.id.sg_fragment_container) == null) {
            // commitNow adds the child synchronously, so it exists before super.onViewCreated
            // runs.
            childFragmentManager.beginTransaction()
                .add(R.id.sg_fragment_container, fragmentClass.java, arguments)
                .commitNow()
        }

        super.onViewCreated(view, savedInstanceState)
    }
}
