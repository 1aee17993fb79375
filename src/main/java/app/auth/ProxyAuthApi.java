/*
 * Creates, when the class loads, one static descriptor named "Auth.PROXY_API" from an
 * AuthClientBuilder built with 3 and a new h_2, then constructs a zzbt.
 */
package app.auth;

import app.account.auth.AuthClientBuilder;

import com.google.android.gms.common.api.h_2;
import com.google.android.gms.common.api.i_2;
import com.google.android.gms.internal.auth.zzbt;

public abstract class ProxyAuthApi {
    public static final i_2 PROXY_API;

    static {
        h_2 builder = new h_2();
        AuthClientBuilder clientBuilder = new AuthClientBuilder(3);
        PROXY_API = new i_2("Auth.PROXY_API", clientBuilder, builder);
        new zzbt();
    }
}
