/*
 * Binds MyTicketsFeatureDelegate to an anonymous implementation that always enables the app bar.
 * Each warm-up call registers a layout with the MultiStateViewV2, attaches a listener that wires
 * clicks to the given callbacks once the layout is inflated, and returns the layout id as text.
 * Callbacks therefore run only after inflation and a user click, never during warm-up itself.
 */
package com.galrotro.android.dayofevent.mytickets

import android.view.View

import com.galrotro.android.R
import com.galrotro.msv2.MultiStateViewV2

import dagger.Module
import dagger.Provides

@Module
class MyTicketsFeatureDelegateModule {
    @Provides
    fun provideMyTicketsFeatureDelegate(): MyTicketsFeatureDelegate {
        // The provider has no scope, so each injection gets a new, stateless object.
        return object : MyTicketsFeatureDelegate {
            override fun isAppBarEnabled(): Boolean {
                return true
            }

            override fun warmupLoggedOutState(
                view: MultiStateViewV2,
                onClickToLogin: () -> Unit
            ): String {
                // Layout resource of the logged-out state; its id doubles as the state key
                view.warmUp(
                    R.layout.sge_my_tickets_logged_out,
                    object : MultiStateViewV2.ViewListener<View>() {
                        override fun onInflated(view: View) {
                            // The !! throws NullPointerException at inflation if the layout has no
                            // view with id content; the click only forwards to onClickToLogin.
                            view.findViewById<View>(R.id.content)!!.setOnClickListener {
                                onClickToLogin()
                            }
                        }
                    }
                )
                // The key is the int id as decimal text, so an id of 42 returns "42".
                return R.layout.sge_my_tickets_logged_out.toString()
            }

            override fun warmupNoTicketsState(
                view: MultiStateViewV2,
                onClickToFindTickets: () -> Unit,
                onClickToAddTickets: () -> Unit
            ): String {
                // Layout resource of the no-tickets state; its id doubles as the state key
                view.warmUp(
                    R.layout.sge_my_tickets_empty,
                    object : MultiStateViewV2.ViewListener<View>() {
                        override fun onInflated(view: View) {
                            // Both buttons must exist in the empty layout or the !! calls throw;
                            // each one only forwards its click to the matching callback.
                            view.findViewById<View>(R.id.myTicketsEmptyButtonFindTickets)!!.setOnClickListener {
                                onClickToFindTickets()
                            }

                            view.findViewById<View>(R.id.myTicketsEmptyButtonAddTickets)!!.setOnClickListener {
                                onClickToAddTickets()
                            }
                        }
                    }
                )
                return R.layout.sge_my_tickets_empty.toString()
            }
        }
    }
}
