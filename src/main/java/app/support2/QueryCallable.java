/*
 * Wraps one of two kinds of work as a Callable. When built from a ServiceBinder and three strings,
 * it initializes the engine, then kinds 0 and 1 return user properties and kinds 2 and 3 return
 * conditional properties from the engine's database. When built from a billing connection, kind 4
 * sends a request to the connected billing service, or reports a failure through the callback, and
 * always returns null.
 */
package app.support2;

import android.os.DeadObjectException;

import billing.BillingConnection;
import billing.BillingResults;
import billing.CallbackBinder;
import billing.ResponseListener;
import compat.Callback;
import platform.Owner;

import com.google.android.gms.internal.play_billing.zzan;
import com.google.android.gms.internal.play_billing.zze;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

public final class QueryCallable implements Callable {
    public final int kind;
    /**
     * The fields are untyped because their meaning depends on kind: they hold either the three
     * strings with the ServiceBinder in fourth, or the connection, callback, owner and listener.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public QueryCallable(BillingConnection connection, Callback callback, Owner owner, ResponseListener listener) {
        this.kind = 4;
        this.first = connection;
        this.second = callback;
        this.third = owner;
        this.fourth = listener;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                ServiceBinder binder = (ServiceBinder) this.fourth;
                binder.engine.ensureInitialized();
                Database database = binder.engine.database;
                Engine.checkReady(database);
                return database.getUserProperties((String) this.first, (String) this.second, (String) this.third);
            }
            case 1: {
                ServiceBinder binder = (ServiceBinder) this.fourth;
                binder.engine.ensureInitialized();
                Database database = binder.engine.database;
                Engine.checkReady(database);
                return database.getUserProperties((String) this.first, (String) this.second, (String) this.third);
            }
            case 2: {
                ServiceBinder binder = (ServiceBinder) this.fourth;
                binder.engine.ensureInitialized();
                Database database = binder.engine.database;
                Engine.checkReady(database);
                return database.getConditionalProperties((String) this.first, (String) this.second, (String) this.third);
            }
            case 3: {
                ServiceBinder binder = (ServiceBinder) this.fourth;
                binder.engine.ensureInitialized();
                Database database = binder.engine.database;
                Engine.checkReady(database);
                return database.getConditionalProperties((String) this.first, (String) this.second, (String) this.third);
            }
            default: {
                BillingConnection connection = (BillingConnection) this.first;
                Callback callback = (Callback) this.second;
                Owner owner = (Owner) this.third;
                ResponseListener listener = (ResponseListener) this.fourth;
                connection.getClass();
                try {
                    zzan service;
                    // Only the read of service is locked; the remote call below runs outside the
                    // lock on the copied reference.
                    synchronized (connection.lock) {
                        service = connection.service;
                    }
                    // A missing service is reported as DISCONNECTED with code 119, and nothing is
                    // called.
                    if (service == null) {
                        connection.reportFailure(callback, BillingResults.DISCONNECTED, 119, null);
                    } else {
                        // The owner is held by a WeakReference, so the pending callback does not
                        // keep it reachable.
                        service.zzo(21, connection.context.getPackageName(), zze.zze(connection.version, connection.clientId), new CallbackBinder(new WeakReference<>(owner), listener));
                    }
                } catch (DeadObjectException e) {
                    // A dead binder maps to DISCONNECTED and any other exception maps to ERROR,
                    // both with code 74.
                    connection.reportFailure(callback, BillingResults.DISCONNECTED, 74, e);
                } catch (Exception e) {
                    connection.reportFailure(callback, BillingResults.ERROR, 74, e);
                }
                return null;
            }
        }
    }

    /**
     * kind must be 0 to 3 here: any other value sends call() to the billing branch, whose cast of
     * first to BillingConnection fails.
     */
    public QueryCallable(ServiceBinder binder, String first, String second, String third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = binder;
    }
}
