package resultreceiver;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable result sink. Once it has been sent to another process, results still come back to
 * onReceiveResult on the side that wrote it.
 */
public class ResultReceiver implements Parcelable {
    final boolean local;
    final Handler handler;

    IResultReceiver receiver;

    class ResultRunnable implements Runnable {
        final int resultCode;
        final Bundle resultData;

        ResultRunnable(int resultCode, Bundle resultData) {
            this.resultCode = resultCode;
            this.resultData = resultData;
        }

        @Override
        public void run() {
            onReceiveResult(resultCode, resultData);
        }
    }

    class ForwardingReceiver extends IResultReceiver.Stub {
        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
            // With a handler, the callback runs on that handler's thread. Without one, it runs on
            // the binder thread that delivered the call. Instances built from a Parcel never have
            // a handler.
            if (handler != null) {
                handler.post(new ResultRunnable(resultCode, resultData));
            }
            else {
                ResultReceiver.this.onReceiveResult(resultCode, resultData);
            }
        }
    }

    /**
     * Results are delivered on the handler's thread, or on the sending thread when handler is
     * null.
     */
    public ResultReceiver(Handler handler) {
        local = true;
        this.handler = handler;
    }

    /**
     * Delivers a result to onReceiveResult of the receiver that was written to a Parcel, whichever
     * copy it is sent from.
     */
    public void send(int resultCode, Bundle resultData) {
        if (local) {
            if (handler != null) {
                handler.post(new ResultRunnable(resultCode, resultData));
            } else {
                onReceiveResult(resultCode, resultData);
            }
            return;
        }

        if (receiver != null) {
            receiver.onReceiveResult(resultCode, resultData);
        }
    }

    /**
     * Does nothing by default. Subclasses override this to consume results.
     */
    protected void onReceiveResult(int resultCode, Bundle resultData) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Locked so that concurrent writes create only one ForwardingReceiver, and every parcel
        // carries the same binder.
        synchronized (this) {
            if (receiver == null) {
                receiver = new ForwardingReceiver();
            }
            out.writeStrongBinder(receiver.asBinder());
        }
    }

    public static final Parcelable.Creator<ResultReceiver> CREATOR = new Parcelable.Creator<ResultReceiver>() {
        @Override
        public ResultReceiver createFromParcel(Parcel in) {
            return new ResultReceiver(in);
        }

        @Override
        public ResultReceiver[] newArray(int size) {
            return new ResultReceiver[size];
        }
    };

    ResultReceiver(Parcel in) {
        local = false;
        // Reads the binder written by writeToParcel. Within the same process, asInterface returns
        // the original ForwardingReceiver instead of a Proxy.
        receiver = IResultReceiver.Stub.asInterface(in.readStrongBinder());
        handler = null;
    }
}
