// Bot-defence SDK: what the body of a blocked API response asks the app to do.
package com.evreren.msdk;

import org.json.JSONException;
import org.json.JSONObject;

public final class PXResponse {
    public enum EnforcementType {
        /** The body is not an enforcement of this SDK. */
        NOT_PX_BLOCK,
        /** The user may continue after solving a captcha. */
        CAPTCHA,
        /** The user is blocked and no challenge is offered. */
        BLOCK
    }

    private final EnforcementType enforcement;

    private PXResponse(EnforcementType enforcement) {
        this.enforcement = enforcement;
    }

    public EnforcementType enforcement() {
        return enforcement;
    }

    /**
     * Reads the "action" field of a JSON object body: "captcha" or "block". Any other body, or one
     * that is not a JSON object, is not an enforcement.
     */
    static PXResponse fromBody(String body) {
        String action;
        try {
            action = new JSONObject(body).optString("action");
        } catch (JSONException | NullPointerException e) {
            return new PXResponse(EnforcementType.NOT_PX_BLOCK);
        }
        switch (action) {
            case "captcha":
                return new PXResponse(EnforcementType.CAPTCHA);
            case "block":
                return new PXResponse(EnforcementType.BLOCK);
            default:
                return new PXResponse(EnforcementType.NOT_PX_BLOCK);
        }
    }
}
