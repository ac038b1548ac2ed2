// Stand-in for the Facebook SDK 3: a Graph request's method.
package com.facebook;

public enum HttpMethod {
    GET, POST
}
