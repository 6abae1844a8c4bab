// Stand-in for a Google account (com.google.android.gms.auth.api.signin.GoogleSignInAccount).
// Google sign-in can't run here; the account holds what the picker's intent handed back.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

public class GoogleSignInAccount {

    private final String displayName;
    private final String email;
    private final Uri photoUrl;

    GoogleSignInAccount(String displayName, String email, Uri photoUrl) {
        this.displayName = displayName;
        this.email = email;
        this.photoUrl = photoUrl;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    /** Null when no photo URL came back. */
    public Uri getPhotoUrl() {
        return photoUrl;
    }
}
