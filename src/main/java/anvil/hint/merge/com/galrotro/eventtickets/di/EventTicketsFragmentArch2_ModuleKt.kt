/*
 * Pairs EventTicketsFragmentArch2_Module's class with FeatureHostScope as two top-level values,
 * tying the event tickets fragment module to that scope.
 */
package anvil.hint.merge.com.galrotro.eventtickets.di

import com.galrotro.anvil.host.FeatureHostScope
import com.galrotro.eventtickets.di.EventTicketsFragmentArch2_Module

val com_galrotro_eventtickets_di_EventTicketsFragmentArch2_Module_reference = EventTicketsFragmentArch2_Module::class

val com_galrotro_eventtickets_di_EventTicketsFragmentArch2_Module_scope0 = FeatureHostScope::class
