/*
 * Lifecycle adapter that forwards the ON_START event to RootBottomNavigationView.onStart with the
 * owner; every other event, and every onAny dispatch, is ignored.
 */
package com.galrotro.android.ui.views;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class RootBottomNavigationView_LifecycleAdapter implements GeneratedAdapter {
   public final RootBottomNavigationView mReceiver;

   public RootBottomNavigationView_LifecycleAdapter(RootBottomNavigationView receiver) {
      this.mReceiver = receiver;
   }

   @Override
   public final void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
      boolean hasLogger;
      if (logger != null) {
         hasLogger = true;
      } else {
         hasLogger = false;
      }

      // A non-null logger may refuse the call through approveCall, which prevents a repeated
      // onStart for the same event; without a logger the call always proceeds.
      if (!onAny && event == Lifecycle.Event.ON_START && (!hasLogger || logger.approveCall("onStart", 1))) {
         this.mReceiver.onStart(owner);
      }

   }
}
