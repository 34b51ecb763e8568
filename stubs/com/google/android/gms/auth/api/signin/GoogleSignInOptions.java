// Stand-in for the sign-in SDK's sign-in options (short names), not the real library.
package com.google.android.gms.auth.api.signin;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class GoogleSignInOptions {
    // The email scope.
    public static final String b = "email";
    // The default sign-in: the user's id and basic profile.
    public static final GoogleSignInOptions f = new GoogleSignInOptions(Collections.singleton("profile"));

    // The scopes to ask for.
    public final Set<String> scopes;

    public GoogleSignInOptions(Set<String> scopes) {
        this.scopes = new HashSet<>(scopes);
    }

    // Builds options from others.
    public static class a_2 {
        public final Set<String> a_5 = new HashSet<>();

        public a_2(GoogleSignInOptions options) {
            a_5.addAll(options.scopes);
        }

        public GoogleSignInOptions a() {
            return new GoogleSignInOptions(a_5);
        }
    }
}
