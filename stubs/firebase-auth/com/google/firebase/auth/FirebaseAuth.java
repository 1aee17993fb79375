// Stand-in for FirebaseAuth (com.google.firebase:firebase-auth, not served by the registry; it needs Google's
// servers): the app only names the type in copied Firebase internals. No one is ever signed in to Firebase here.
package com.google.firebase.auth;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** The signed-in user's recaptcha-config holder (R8 name f); no one is signed in here: null. */
    public authuser.ComponentContainer f() {
        return null;
    }
}
