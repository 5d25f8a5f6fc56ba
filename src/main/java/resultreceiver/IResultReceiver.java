/*
 * Defines a Binder interface with one call that carries an int result code and an optional Bundle
 * between processes. Stub is the receiving side: asInterface hands back the local object when the
 * binder lives in this process, or else wraps it in Proxy. Proxy writes the interface token, the
 * code, a presence flag and the bundle into a one-way transaction. Stub.onTransact checks the
 * token, reads the fields in that same order and calls onReceiveResult. Both sides must agree on
 * DESCRIPTOR and on this field order.
 */
package resultreceiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface IResultReceiver extends IInterface {
    /**
     * The descriptor is built at class load; attachInterface, writeInterfaceToken and
     * enforceInterface all use it, so any peer must have exactly this string.
     */
    public static final String DESCRIPTOR = "android$support$v4$os$IResultReceiver".replace('$', '.');

    public abstract void onReceiveResult(int resultCode, Bundle resultData);

    public static abstract class Stub extends Binder implements IResultReceiver {
        /**
         * A null binder gives null back.
         */
        public static IResultReceiver asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }

            // queryLocalInterface finds a Stub only in its own process, where it registered
            // through attachInterface; such callers then skip marshalling.
            IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
            if (iInterface != null
                    && iInterface instanceof IResultReceiver) {
                return (IResultReceiver) iInterface;
            }

            return new Proxy(obj);
        }

        public Stub() {
            // Registers this object under DESCRIPTOR so that asInterface can return it directly in
            // the same process.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;

            // enforceInterface throws a SecurityException when the token written by
            // writeInterfaceToken does not match.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(descriptor);
            }
            // The framework's descriptor query is answered without reading any data.
            if (code == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString(descriptor);
                return true;
            }

            switch (code) {
                case IBinder.FIRST_CALL_TRANSACTION:
                    // Reads the code, then the flag and bundle, in the same order
                    // Proxy.onReceiveResult wrote them.
                    int resultCode = data.readInt();
                    Bundle resultData = (Bundle) ParcelHelper.readNullable(data,
                            Bundle.CREATOR);

                    onReceiveResult(resultCode, resultData);
                    return true;
            }

            // Unknown codes fall through to the default Binder handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IResultReceiver {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder, so writing this proxy into a parcel passes the
                // original receiver on.
                return mRemote;
            }

            // Forwards the result to the remote receiver as a one-way call
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(resultCode);
                    if (resultData != null) {
                        // 1 or 0 marks whether a bundle follows, which readNullable checks on the
                        // receiving side.
                        data.writeInt(1);
                        resultData.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // FLAG_ONEWAY returns without waiting, so the reply is null and nothing comes
                    // back from the receiver.
                    mRemote.transact(IBinder.FIRST_CALL_TRANSACTION, data, null, IBinder.FLAG_ONEWAY);
                } catch (RemoteException e) {
                    // the remote side is gone, so there is nobody to deliver to
                } finally {
                    // Recycled in finally so that the parcel goes back to the pool even when
                    // transact throws.
                    data.recycle();
                }
            }
        }
    }

    abstract class ParcelHelper {
        private static Object readNullable(Parcel in, Parcelable.Creator creator) {
            // A 0 flag means null was written; any other value means the creator reads the object
            // that follows.
            return (in.readInt() != 0) ? creator.createFromParcel(in) : null;
        }
    }
}
