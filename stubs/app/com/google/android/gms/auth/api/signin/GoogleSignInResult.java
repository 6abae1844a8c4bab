// Stand-in for Google sign-in's result (com.google.android.gms.auth.api.signin.GoogleSignInResult).
// Google sign-in can't run here; the result is built by GoogleSignInApi from the picker's intent.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInResult {

    private final GoogleSignInAccount account;

    GoogleSignInResult(GoogleSignInAccount account) {
        this.account = account;
    }

    public boolean isSuccess() {
        return account != null;
    }

    /** The account that came back, or null on failure. */
    public GoogleSignInAccount getSignInAccount() {
        return account;
    }
}
