/*
 * Pairs EventTicketsFragmentArch2_ComponentProvider's class with FeatureHostScope as two top-level
 * values, so the event tickets provider is tied to that scope.
 */
package anvil.hint.merge.com.galrotro.eventtickets.di

import com.galrotro.anvil.host.FeatureHostScope
import com.galrotro.eventtickets.di.EventTicketsFragmentArch2_ComponentProvider

val com_galrotro_eventtickets_di_EventTicketsFragmentArch2_ComponentProvider_reference = EventTicketsFragmentArch2_ComponentProvider::class

val com_galrotro_eventtickets_di_EventTicketsFragmentArch2_ComponentProvider_scope0 = FeatureHostScope::class
