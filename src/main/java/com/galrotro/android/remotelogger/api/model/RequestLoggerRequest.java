/*
 * Holds the body posted for logging: a list of log entries plus string key-value metadata, both
 * kept as the references given.
 */
package com.galrotro.android.remotelogger.api.model;

import java.util.List;
import java.util.Map;

public final class RequestLoggerRequest {
    public static class RequestLog {
    }

    public final List<RequestLog> logs;
    public final Map<String, String> meta;

    public RequestLoggerRequest(List<RequestLog> logs, Map<String, String> meta) {
        this.logs = logs;
        this.meta = meta;
    }
}
