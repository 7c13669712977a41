/*
 * Mutable holder shared by the profiling classes. It carries the application context used by
 * SessionIdEmitterAction, an org id, and an optional session-id Observable that
 * ThreatMetrixSessionIdTransformer zips into purchases when it is set.
 */
package com.galrotro.android.checkout;

import android.content.Context;
import android.support.annotation.NonNull;

import com.threatmetrix.TrustDefenderMobile.THMStatusCode;

import rx.Observable;

@SuppressWarnings("SpellCheckingInspection")
public final class ThreatMetrix {
  final Context applicationContext;
  public String threatMetrixOrgId;
  public Observable<String> threatMetrixSessionIdObservable;

  public ThreatMetrix(@NonNull Context context) {
    // Keeps the application context rather than the given one, so a passed-in Activity is not
    // retained.
    applicationContext = context.getApplicationContext();
  }

  static final class ThreatMetrixException extends Exception {
    public ThreatMetrixException(THMStatusCode error) {
      // Message is the status description followed by the enum constant's name.
      super(String.format("%s: %s", error.getDesc(), error.toString()));
    }
  }
}
