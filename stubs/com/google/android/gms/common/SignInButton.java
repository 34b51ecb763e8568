// Stand-in for the sign-in SDK's sign-in button, not the real library.
package com.google.android.gms.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class SignInButton extends Button {
    // 0 standard, 1 wide, 2 icon only.
    public int size;

    public SignInButton(Context context) {
        this(context, null);
    }

    public SignInButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Sign in with Google");
    }

    public void setSize(int size) {
        // The size is only stored; the real button restyles itself.
        this.size = size;
    }
}
