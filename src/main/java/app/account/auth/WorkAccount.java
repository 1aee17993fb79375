/*
 * Builds a static API object named WorkAccount.API once, when the class loads, from a new key and
 * a ReflectUtils. It then creates a zzal instance that it does not keep.
 */
package app.account.auth;

import com.google.android.gms.common.api.h_2;
import com.google.android.gms.common.api.i_2;
import com.google.android.gms.internal.auth.zzal;

public abstract class WorkAccount {
    public static final i_2 workAccountApi;

    static {
        h_2 key = new h_2();
        ReflectUtils reflectUtils = new ReflectUtils(0);
        workAccountApi = new i_2("WorkAccount.API", reflectUtils, key);
        new zzal();
    }
}
