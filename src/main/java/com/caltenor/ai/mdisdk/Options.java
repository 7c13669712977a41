/*
 * Holds the SDK configuration passed to MobileIntelligence.initialize. The flow, sessionKey,
 * parentSessionKey and userId fields are mutable because applyUpdateOptions rewrites them during a
 * session; every other field is final.
 */
package com.caltenor.ai.mdisdk;

public class Options {
    public String flow;
    public final String clientID;
    public String sessionKey;
    /**
     * Set to the previous sessionKey when applyUpdateOptions switches to a new session key.
     */
    public String parentSessionKey;
    public String userId;
    public final SardineEnvironment environment;
    public final boolean enableBehaviorBiometrics;
    public final Boolean enableClipboardTracking;
    public final boolean enableFieldTracking;
    public final String sourcePlatform;
    public final String baseUrl;
    public final String apiSubdomain;
    public final String pixelSubdomain;
    public final boolean enableGooglePlayChildrenCompliance;

    /**
     * No parameter sets flow, parentSessionKey, userId, the URL and subdomain fields, or the
     * compliance flag. They always start at the fixed values below.
     */
    public Options(String clientID, String sessionKey, SardineEnvironment environment, boolean enableBehaviorBiometrics,
            Boolean enableClipboardTracking, boolean enableFieldTracking, String sourcePlatform) {
        this.clientID = clientID;
        this.flow = "";
        this.sessionKey = sessionKey;
        this.parentSessionKey = "";
        this.userId = null;
        this.environment = environment;
        this.enableBehaviorBiometrics = enableBehaviorBiometrics;
        this.enableClipboardTracking = enableClipboardTracking;
        this.enableFieldTracking = enableFieldTracking;
        this.sourcePlatform = sourcePlatform;
        this.baseUrl = "";
        this.apiSubdomain = "";
        this.pixelSubdomain = "";
        this.enableGooglePlayChildrenCompliance = false;
    }

    public enum Region {
        DEFAULT,
        EU
    }

}
