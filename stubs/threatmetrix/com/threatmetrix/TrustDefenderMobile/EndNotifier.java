// Stand-in for ThreatMetrix TrustDefenderMobile (com.threatmetrix.TrustDefenderMobile), which no registry here serves: only what the app calls.
package com.threatmetrix.TrustDefenderMobile;

public interface EndNotifier {
    void complete(ProfilingResult result);
}
