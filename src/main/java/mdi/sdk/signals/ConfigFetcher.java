/*
 * Obtains the remote SDK configuration. fetchConfig posts a small JSON payload to the API's
 * /v1/config endpoint, hands a 200 response body to PrefsStore and then parses it with
 * parseConfig, which turns a JSON string into a RemoteConfig holding an error-reporting URL and a
 * netstat flag. The failures handled here (a JSON error, an HTTP exception, a non-200 status) end
 * in a RemoteConfig with the built-in reporting URL and netstat off.
 */
package mdi.sdk.signals;

import android.content.Context;

import com.caltenor.ai.mdisdk.Options;
import com.caltenor.ai.mdisdk.PrefsStore;
import com.caltenor.ai.mdisdk.UrlBuilder;

import java.io.IOException;
import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigFetcher {

    /**
     * Parse json-marshalled remote config.
     */
    public static RemoteConfig parseConfig(final String config) {
        try {
            final JSONObject json = new JSONObject(config);
            // Both keys are required; a missing key or a non-boolean useNetstat raises
            // JSONException and falls to the default below.
            return new RemoteConfig(json.getString("errorReportingUrl"), json.getBoolean("useNetstat"));
        } catch (JSONException e) {
            Logger2.log("unexpected json error", e);
        }
        return new RemoteConfig("https://o000000.ingest.sentry.io/api/0000000/store/?sentry_key=YOUR_SENTRY_KEY", false);
    }

    /**
     * Fetch remote config data and save it on success.
     */
    public static RemoteConfig fetchConfig(final Context context, final Options options) {
        // The request body carries the platform, a fixed SDK version string and the client ID from
        // options.
        JSONObject json = new JSONObject();
        try {
            json.put("platform", "android");
            json.put("version", "1.2.58");
            json.put("clientID", options.clientID);
        } catch (JSONException e) {
            Logger2.log("unexpected json error", e);
            return new RemoteConfig("https://o000000.ingest.sentry.io/api/0000000/store/?sentry_key=YOUR_SENTRY_KEY", false);
        }

        try {
            final String url = UrlBuilder.buildApiBaseUrl(options).concat("/v1/config");

            HttpResponse2 response;
            try {
                // HttpRequestException is rewrapped as IOException so that the outer Throwable
                // handler logs it like any other failure.
                response = HttpClient2.postRequest(url, json.toString(), options.clientID, false);
            } catch (HttpRequestException e) {
                throw new IOException(e);
            }

            final String responseBody = response.body;
            final int responseCode = response.statusCode;
            if (responseCode == HttpURLConnection.HTTP_OK) {
                // The raw body goes to PrefsStore before parsing, so a body that later fails to
                // parse is still passed on, and parseConfig then yields the default.
                PrefsStore.getInstance().saveConfig(context, responseBody);
                Logger2.log("successfully fetched remote config");
                return parseConfig(responseBody);
            } else {
                // Any other status, including other 2xx codes, is only logged and falls through to
                // the default.
                Logger2.error("error while fetching config: " + responseCode);
            }
        } catch (Throwable t) {
            Logger2.log("error while fetching config", t);
        }

        return new RemoteConfig("https://o000000.ingest.sentry.io/api/0000000/store/?sentry_key=YOUR_SENTRY_KEY", false);
    }
}
