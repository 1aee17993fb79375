// Stand-in for Firebase Auth's reCAPTCHA config (firebase-auth is not served) under its shrunk name, as
// dataprocessing.PlatformUtils asks it: whether reCAPTCHA enforcement is on for a provider (off here).
package com.google.android.gms.internal.firebase_auth_api;

public class zzafj {
    public boolean zzb(String provider) {
        return false;
    }
}
