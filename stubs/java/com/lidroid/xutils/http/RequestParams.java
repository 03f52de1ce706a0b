// Stand-in for the xUtils 2 (com.lidroid.xutils) request parameters; written from this project's callers.
// Holds headers, query-string and body parameters (text and files) for HttpUtils.send.
package com.lidroid.xutils.http;

import java.io.File;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RequestParams {
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final List<Map.Entry<String, String>> queryParams = new ArrayList<>();
    private final List<Map.Entry<String, String>> bodyParams = new ArrayList<>();
    private final List<Map.Entry<String, File>> fileParams = new ArrayList<>();

    public void addHeader(String name, String value) {
        // A second header with the same name replaces the first in this stub, unlike xUtils, whose
        // addHeader keeps both and whose setHeader replaces.
        headers.put(name, value);
    }

    public void addQueryStringParameter(String name, String value) {
        queryParams.add(new AbstractMap.SimpleEntry<>(name, value));
    }

    public void addBodyParameter(String name, String value) {
        bodyParams.add(new AbstractMap.SimpleEntry<>(name, value));
    }

    public void addBodyParameter(String name, File file) {
        fileParams.add(new AbstractMap.SimpleEntry<>(name, file));
    }

    /** Text body parameters in the order they were added. */
    public List<Map.Entry<String, String>> getBodyParameters() {
        return bodyParams;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public List<Map.Entry<String, String>> getQueryStringParams() {
        return queryParams;
    }

    public List<Map.Entry<String, File>> getFileParams() {
        return fileParams;
    }
}
