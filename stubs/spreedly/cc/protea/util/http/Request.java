// Stand-in for the Spreedly Java client (cc.protea.spreedly, cc.protea.util.http), which no registry here serves: only what the app calls.
package cc.protea.util.http;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Request {
    public String url;
    public String method = "GET";
    public String contentType;
    public String body;
    public Map<String, List<String>> headers = new LinkedHashMap<>();
}
