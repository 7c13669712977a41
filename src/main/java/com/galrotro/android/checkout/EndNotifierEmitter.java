/*
 * Bridges the profiling library's completion callback into an RxJava Emitter. A THM_OK status
 * emits the session id once and completes the stream, and any other status ends it with an error
 * carrying that status code.
 */
package com.galrotro.android.checkout;

import com.threatmetrix.TrustDefenderMobile.EndNotifier;
import com.threatmetrix.TrustDefenderMobile.ProfilingResult;
import com.threatmetrix.TrustDefenderMobile.THMStatusCode;

import rx.Emitter;

@SuppressWarnings("SpellCheckingInspection")
final class EndNotifierEmitter implements EndNotifier {

  private final Emitter<String> emitter;

  private EndNotifierEmitter(Emitter<String> emitter) {
    this.emitter = emitter;
  }

  public static EndNotifier create(Emitter<String> emitter) {
    return new EndNotifierEmitter(emitter);

  }

  @Override
  public void complete(ProfilingResult profilingResult) {
    Emitter<String> emitter = this.emitter;
    if (profilingResult.getStatus() == THMStatusCode.THM_OK) {
      emitter.onNext(profilingResult.getSessionID());
      emitter.onCompleted();
    } else {
      // No session id is emitted on this path, so any stream zipped with this one fails with the
      // ThreatMetrixException.
      emitter.onError(new ThreatMetrix.ThreatMetrixException(profilingResult.getStatus()));
    }
  }

}
