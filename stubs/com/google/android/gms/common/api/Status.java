// Stand-in for the sign-in SDK's result status, not the real library.
package com.google.android.gms.common.api;

public class Status {
    // 0 success; 12500 sign-in failed.
    public final int code;

    public Status(int code) {
        this.code = code;
    }

    // Whether it succeeded.
    public boolean b() {
        // Negative codes fail here, unlike the real Status.
        return code == 0;
    }
}
