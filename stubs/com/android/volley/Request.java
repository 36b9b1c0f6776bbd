// Stand-in for Volley's Request: method, URL and error listener; subclasses turn the body into T and deliver it.
package com.android.volley;

public abstract class Request<T> {
    final int method;
    final String url;
    final Response.ErrorListener errorListener;

    public Request(int method, String url, Response.ErrorListener errorListener) {
        this.method = method;
        this.url = url;
        this.errorListener = errorListener;
    }

    protected abstract T parse(byte[] body);

    protected abstract void deliverResponse(T response);
}
