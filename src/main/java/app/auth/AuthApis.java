/*
 * Creates, when the class loads, one static descriptor named "Auth.GOOGLE_SIGN_IN_API" from an
 * AuthClientBuilder built with 2 and a new h_2. Reading ProxyAuthApi.PROXY_API first makes that
 * class initialize before this descriptor is built.
 */
package app.auth;

import app.account.auth.AuthClientBuilder;

import com.google.android.gms.common.api.h_2;
import com.google.android.gms.common.api.i_2;

public abstract class AuthApis {
    public static final i_2 GOOGLE_SIGN_IN_API;

    static {
        h_2 builder = new h_2();
        AuthClientBuilder clientBuilder = new AuthClientBuilder(2);
        i_2 proxyApi = ProxyAuthApi.PROXY_API;
        GOOGLE_SIGN_IN_API = new i_2("Auth.GOOGLE_SIGN_IN_API", clientBuilder, builder);
    }
}
