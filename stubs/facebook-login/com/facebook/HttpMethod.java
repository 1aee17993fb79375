// Stand-in for the Facebook Android SDK (com.facebook.android:facebook-core / facebook-login are served, but sign-in
// needs the Facebook app or a browser session and Facebook's servers, which are not here): HTTP methods of a Graph API request.
package com.facebook;

public enum HttpMethod {
    GET, POST, DELETE
}
