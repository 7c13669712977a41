/*
 * Emitter action that starts a device profiling request for the stored org id and routes the
 * outcome into the emitter through EndNotifierEmitter. Each call creates and initialises its own
 * TrustDefenderMobile instance, so every subscription triggers a separate profiling run.
 */
package com.galrotro.android.checkout;

import com.threatmetrix.TrustDefenderMobile.Config;
import com.threatmetrix.TrustDefenderMobile.TrustDefenderMobile;

import rx.Emitter;
import rx.functions.Action1;

@SuppressWarnings("SpellCheckingInspection")
public final class SessionIdEmitterAction implements Action1<Emitter<String>> {
  private final ThreatMetrix threatMetrix;
  private final String orgId;

  public SessionIdEmitterAction(ThreatMetrix threatMetrix, String orgId) {

    this.threatMetrix = threatMetrix;
    this.orgId = orgId;
  }

  @Override
  public void call(Emitter<String> emitter) {
    TrustDefenderMobile tmx = new TrustDefenderMobile(orgId);
    // Package scans, app hashing, WebView and location registration are switched off. The profile
    // is fed only the stored application context, and the end notifier receives the result.
    tmx.init(
        new Config()
            .setDisableInitPackageScan(true)
            .setDisableAppHashing(true)
            .setDisableProfilePackageScan(true)
            .setDisableWebView(true)
            .setRegisterForLocationServices(false)
            .setContext(threatMetrix.applicationContext)
            .setEndNotifier(EndNotifierEmitter.create(emitter)));

    // Init must come first, since the end notifier registered there is what later completes or
    // fails the emitter.
    tmx.doProfileRequest();
  }

}
