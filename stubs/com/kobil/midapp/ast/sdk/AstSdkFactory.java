// Stand-in for com.kobil.midapp.ast.sdk.AstSdkFactory of the Kobil AST SDK, written for this project.
package com.kobil.midapp.ast.sdk;

import android.content.Context;
import android.os.Build;

import com.kobil.midapp.ast.api.AstSdk;
import com.kobil.midapp.ast.api.AstSdkListener;

/**
 * Stand-in for the factory of the Kobil AST SDK (the sign-in SDK can't be had here). It hands out
 * the stand-in AstSdk and answers isDeviceSupported, reporting the answer through the listener of
 * the SDK it handed out.
 */
public class AstSdkFactory {
    private AstSdkListener listener;

    public AstSdk getSdk(Context parent, AstSdkListener listener) {
        this.listener = listener;
        return new AstSdk(listener);
    }

    /** The stand-in's rule: a context on Android 6 or later. */
    public boolean isDeviceSupported(Context parent) {
        boolean supported = parent != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        if (listener != null)
            listener.onDeviceSupported(supported);
        return supported;
    }
}
