// Stand-in for the xUtils 3 (org.xutils) request parameters; written from this project's callers.
// Holds the URL, headers, query/body parameters or a raw body for x.http().
package org.xutils.http;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RequestParams {
    private String uri;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final List<Map.Entry<String, String>> queryParams = new ArrayList<>();
    private final List<Map.Entry<String, String>> bodyParams = new ArrayList<>();
    private String bodyContent;
    private String bodyContentType;

    public RequestParams() {
    }

    public RequestParams(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void addHeader(String name, String value) {
        // A second value for the same name replaces the first. xUtils' addHeader keeps both
        // values, and only its setHeader replaces.
        headers.put(name, value);
    }

    public void addQueryStringParameter(String name, String value) {
        queryParams.add(new AbstractMap.SimpleEntry<>(name, value));
    }

    public void addBodyParameter(String name, String value) {
        bodyParams.add(new AbstractMap.SimpleEntry<>(name, value));
    }

    public void addBodyParameter(String name, Object value) {
        // Every value becomes its String.valueOf text, a File included. xUtils sends File values
        // as multipart uploads.
        addBodyParameter(name, value == null ? null : String.valueOf(value));
    }

    /** A raw body replaces the form parameters. */
    public void setBodyContent(String content) {
        this.bodyContent = content;
    }

    public String getBodyContent() {
        return bodyContent;
    }

    public void setBodyContentType(String type) {
        this.bodyContentType = type;
    }

    public String getBodyContentType() {
        return bodyContentType;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public List<Map.Entry<String, String>> getQueryStringParams() {
        return queryParams;
    }

    public List<Map.Entry<String, String>> getBodyParams() {
        return bodyParams;
    }
}
