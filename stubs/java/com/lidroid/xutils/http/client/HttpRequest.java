// Stand-in for the xUtils 2 (com.lidroid.xutils) request type holder; only the method enum is used.
package com.lidroid.xutils.http.client;

public class HttpRequest {
    public enum HttpMethod {
        /**
         * Only GET and POST exist here; xUtils also has PUT, DELETE, HEAD and others.
         */
        GET, POST
    }
}
