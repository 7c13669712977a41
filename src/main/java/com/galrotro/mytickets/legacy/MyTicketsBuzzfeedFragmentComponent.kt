/*
 * Declares a component that supplies MyTicketsFragment.LegacyDependencies through
 * dependencyContainer.
 */
package com.galrotro.mytickets.legacy

import com.galrotro.mytickets.view.MyTicketsFragment

interface MyTicketsBuzzfeedFragmentComponent {

  val dependencyContainer: MyTicketsFragment.LegacyDependencies
}
