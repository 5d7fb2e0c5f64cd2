// A stand-in for the AusweisApp2 SDK's AIDL interface IAusweisApp2SdkCallback (the SDK is not served
// here): the three callbacks and a Stub (a local Binder).
package com.governikus.ausweisapp2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IAusweisApp2SdkCallback extends IInterface {
    void sessionIdGenerated(String sessionId, boolean isSecureSessionId) throws RemoteException;

    void receive(String json) throws RemoteException;

    void sdkDisconnected() throws RemoteException;

    /**
     * Lacking the onTransact of a generated AIDL Stub, remote calls never reach these callbacks.
     */
    abstract class Stub extends Binder implements IAusweisApp2SdkCallback {
        private static final String DESCRIPTOR = "com.governikus.ausweisapp2.IAusweisApp2SdkCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
