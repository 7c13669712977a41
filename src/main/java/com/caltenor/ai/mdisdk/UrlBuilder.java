/*
 * Builds endpoint URLs from Options for the API, a per-domain image path and a beacon image. Each
 * builder uses a configured subdomain verbatim when it is longer than one character, and otherwise
 * puts an environment-specific prefix in front of baseUrl, which defaults to "telemetry.example".
 * Production and sandbox hosts may take the ".eu" region suffix, chosen from EnumSwitchMaps; any
 * other environment always uses the dev prefix with no region.
 */
package com.caltenor.ai.mdisdk;

import android.net.Uri;

public abstract class UrlBuilder {

    public static String buildApiBaseUrl(Options sdkOptions) {
        StringBuilder sb = new StringBuilder();

        String apiSubdomain = sdkOptions.apiSubdomain;
        String baseUrl = sdkOptions.baseUrl;

        // A subdomain of one character or null falls through to the composed host.
        if (apiSubdomain != null && apiSubdomain.length() > 1) {
            // The subdomain is used with no environment prefix or region.
            sb.append("https://").append(sdkOptions.apiSubdomain);
        } else {
            sb.append((baseUrl == null || baseUrl.isEmpty()) ? "telemetry.example" : baseUrl);

            // The region lookup always reads the first ordinal's entry.
            String suffix = "";
            switch (EnumSwitchMaps.$SwitchMap$com$sardine$ai$mdisdk$Options$Region[0]) {
                case 1:
                    suffix = ".eu";
                    break;
            }

            String url_prefix = "";
            // A null environment makes this enum switch throw a NullPointerException.
            switch (sdkOptions.environment) {
                case PRODUCTION:
                    url_prefix = "https://api%s.";
                    break;
                case SANDBOX:
                    url_prefix = "https://api.sandbox%s.";
                    break;
                default:
                    // Dev hosts drop any region suffix chosen above.
                    suffix = "";
                    url_prefix = "https://api.dev.";
                    break;
            }
            // The dev prefix has no %s, so formatting leaves it as it is.
            url_prefix = String.format(url_prefix, suffix);
            sb.insert(0, url_prefix);
        }

        return sb.toString();
    }

    public static Uri.Builder buildDomainUrl(String domain, Options sdkOptions) {
        StringBuilder sb = new StringBuilder();

        String baseUrl = sdkOptions.baseUrl;
        SardineEnvironment environment = sdkOptions.environment;

        final String suffix = "/bg.png";
        sb.append((baseUrl == null || baseUrl.isEmpty()) ? "telemetry.example" : baseUrl).append(suffix);

        StringBuilder builder = new StringBuilder(sb);

        final String prefix = "https://";
        final String postfixDev = ".d.dev.";
        final String postfixProd = ".d.";
        final String postfixSandbox = ".d.sandbox.";

        // Calling equals on the constant means a null environment reaches the dev branch instead
        // of throwing.
        if (SardineEnvironment.PRODUCTION.equals(environment)) {
            builder.insert(0, prefix + domain + postfixProd);
            Uri uri = Uri.parse(builder.toString());
            return uri.buildUpon();
        }
        if (SardineEnvironment.SANDBOX.equals(environment)) {
            builder.insert(0, prefix + domain + postfixSandbox);
            Uri uri = Uri.parse(builder.toString());
            return uri.buildUpon();
        } else {
            builder.insert(0, prefix + domain + postfixDev);
            Uri uri = Uri.parse(builder.toString());
            return uri.buildUpon();
        }
    }

    public static String buildEventsUrl(Options sdkOptions) {
        return buildApiBaseUrl(sdkOptions) + "/v1/events/android-sdk";
    }

    public static Uri.Builder buildBeaconUrl(Options sdkOptions) {
        StringBuilder sb = new StringBuilder();

        String pixelSubdomain = sdkOptions.pixelSubdomain;
        SardineEnvironment environment = sdkOptions.environment;
        String baseUrl = sdkOptions.baseUrl;

        if (pixelSubdomain != null && pixelSubdomain.length() > 1) {
            // A configured pixel subdomain keeps the same "/v1/b.png" path but skips environment
            // and region.
            sb.append("https://").append(pixelSubdomain).append("/v1/b.png");
        } else {
            sb.append((baseUrl == null || baseUrl.isEmpty()) ? "telemetry.example" : baseUrl).append("/v1/b.png");

            if (SardineEnvironment.PRODUCTION.equals(environment)) {
                String suffix = "";
                switch (EnumSwitchMaps.$SwitchMap$com$sardine$ai$mdisdk$Options$Region[0]) {
                    case 1:
                        suffix = ".eu";
                        break;
                }
                sb.insert(0, "https://p" + suffix + ".");
            } else if (SardineEnvironment.SANDBOX.equals(environment)) {
                String suffix = "";
                switch (EnumSwitchMaps.$SwitchMap$com$sardine$ai$mdisdk$Options$Region[0]) {
                    case 1:
                        suffix = ".eu";
                        break;
                }
                sb.insert(0, "https://p.sandbox" + suffix + ".");
            } else {
                // Any other environment, including null, uses the dev host with no region.
                sb.insert(0, "https://p.dev.");
            }
        }

        Uri uri = Uri.parse(sb.toString());
        return uri.buildUpon();
    }
}
