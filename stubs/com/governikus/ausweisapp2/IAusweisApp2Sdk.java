// A stand-in for the AusweisApp2 SDK's AIDL interface IAusweisApp2Sdk (the SDK is not served here):
// the members eidjava calls, and a Stub that answers asInterface with the local object.
package com.governikus.ausweisapp2;

import android.nfc.Tag;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IAusweisApp2Sdk extends IInterface {
    boolean connectSdk(IAusweisApp2SdkCallback callback) throws RemoteException;

    boolean send(String sessionId, String messageFromClient) throws RemoteException;

    boolean updateNfcTag(String sessionId, Tag tag) throws RemoteException;

    /**
     * Unlike an AIDL-generated Stub, this one has no onTransact, so calls arriving from another
     * process never reach these methods.
     */
    abstract class Stub extends Binder implements IAusweisApp2Sdk {
        private static final String DESCRIPTOR = "com.governikus.ausweisapp2.IAusweisApp2Sdk";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** Only the in-process service is known here, so a foreign binder gives null. */
        public static IAusweisApp2Sdk asInterface(IBinder obj) {
            return obj == null ? null : (IAusweisApp2Sdk) obj.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
