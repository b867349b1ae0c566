/*
 * Uses the platform Uri parser; a name repeated in the query keeps only its first value, and names
 * stay in the order they first appear.
 */
package common.app.lib.core.util;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

public class UrlUtils {
    /** The query parameters of a URL, decoded, by name. */
    public static Map<String, String> parseParams(String url) {
        Map<String, String> params = new LinkedHashMap<>();
        Uri uri = Uri.parse(url);
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        return params;
    }
}
