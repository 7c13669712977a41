/*
 * Carries an optional new flow, session key and user id. applyUpdateOptions copies each field that
 * is non-null into the current Options.
 */
package com.caltenor.ai.mdisdk;

public class UpdateOptions {
    public String flow;
    public String sessionKey;
    public String userId;

    public static class Builder {
        public String flow;
        public String sessionKey;
        public String userId;
    }
}
