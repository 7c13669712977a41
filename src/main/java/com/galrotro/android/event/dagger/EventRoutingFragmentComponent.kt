/*
 * Declares an interface whose single method takes an EventRoutingFragment to inject.
 */
package com.galrotro.android.event.dagger

import com.galrotro.android.event.ui.EventRoutingFragment

interface EventRoutingFragmentComponent {

  fun inject(fragment: EventRoutingFragment)
}
