// Stand-in for the mParticle Android SDK (com.mparticle), which no registry here serves: only what the app calls.
package com.mparticle.identity;

public final class IdentityHttpResponse {
    /** The code used when no request could be made. */
    public static final int OFFLINE = 0;

    private final int httpCode;
    private final String errorMessage;

    public IdentityHttpResponse(int httpCode, String errorMessage) {
        this.httpCode = httpCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return "IdentityHttpResponse{httpCode=" + httpCode + ", error=" + errorMessage + "}";
    }
}
