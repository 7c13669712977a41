package mdi.sdk.signals;

import com.caltenor.ai.mdisdk.MobileIntelligence;
import com.caltenor.ai.mdisdk.Options;
import com.caltenor.ai.mdisdk.UrlBuilder;

/**
 * Announces a new session key by loading the session's own domain beacon, so the vendor can tie
 * the resolver and connection it sees to this key. Skipped until options are set; a failed load
 * is only logged.
 */
public final class SessionIdRunnable implements Runnable {
    public final String sessionKey;

    public SessionIdRunnable(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    @Override
    public void run() {
        Options options = MobileIntelligence.getOptions();
        if (options == null) {
            return;
        }
        String url = UrlBuilder.buildDomainUrl(sessionKey, options).build().toString();
        try {
            int status = HttpClient2.getRequest(url);
            Logger2.log("session beacon answered " + status);
        } catch (HttpRequestException e) {
            Logger2.log("session beacon failed", e);
        }
    }
}
