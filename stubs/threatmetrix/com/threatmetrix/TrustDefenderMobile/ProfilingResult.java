// Stand-in for ThreatMetrix TrustDefenderMobile (com.threatmetrix.TrustDefenderMobile), which no registry here serves: only what the app calls.
package com.threatmetrix.TrustDefenderMobile;

public final class ProfilingResult {
    private final String sessionID;
    private final THMStatusCode status;

    public ProfilingResult(String sessionID, THMStatusCode status) {
        this.sessionID = sessionID;
        this.status = status;
    }

    public String getSessionID() {
        return sessionID;
    }

    public THMStatusCode getStatus() {
        return status;
    }
}
