// Stand-in for ThreatMetrix TrustDefenderMobile (com.threatmetrix.TrustDefenderMobile), which no registry here serves: only what the app calls.
package com.threatmetrix.TrustDefenderMobile;

/**
 * Offline profiler: a profile request never reaches the server, so it completes at once, on the
 * calling thread, with THM_Connection_Error and no session id.
 */
public final class TrustDefenderMobile {
    private final String orgId;
    private Config config;

    public TrustDefenderMobile(String orgId) {
        this.orgId = orgId;
    }

    public THMStatusCode init(Config config) {
        this.config = config;
        return THMStatusCode.THM_OK;
    }

    /** Without a prior init there is no notifier, and the request is dropped. */
    public THMStatusCode doProfileRequest() {
        Config current = config;
        if (current == null) {
            return THMStatusCode.THM_NotYet;
        }
        if (current.endNotifier != null) {
            current.endNotifier.complete(new ProfilingResult(null, THMStatusCode.THM_Connection_Error));
        }
        return THMStatusCode.THM_Connection_Error;
    }
}
