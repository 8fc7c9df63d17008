// Stand-in for the Play billing service interface: the one remote call that the code makes.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.os.RemoteException;

import billing.CallbackBinder;

public interface zzan {
    void zzo(int apiVersion, String packageName, Bundle extras, CallbackBinder callback) throws RemoteException;
}
