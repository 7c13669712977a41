/*
 * Single-method contract that takes a fragment plus a text description to watch.
 */
package com.galrotro.android.utilities.leakcanary

import androidx.fragment.app.Fragment

interface ObjectWatcher {
  fun watch(fragment: Fragment, description: String)
}
