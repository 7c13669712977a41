// Stand-in for ThreatMetrix TrustDefenderMobile (com.threatmetrix.TrustDefenderMobile), which no registry here serves: only what the app calls.
package com.threatmetrix.TrustDefenderMobile;

public enum THMStatusCode {
    THM_OK("Okay"),
    THM_NotYet("Profile request not yet completed"),
    THM_Connection_Error("There has been a connection issue, profiling aborted");

    private final String desc;

    THMStatusCode(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
