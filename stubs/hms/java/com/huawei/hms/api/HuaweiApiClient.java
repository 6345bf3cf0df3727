// Stand-in for the Huawei SDK class com.huawei.hms.api.HuaweiApiClient (for host runs and tests; not the vendor's code).
// It always connects: connect() posts onConnected() to the callbacks on the main Looper.
package com.huawei.hms.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class HuaweiApiClient {

    public interface ConnectionCallbacks {
        void onConnected();

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    private final List<ConnectionCallbacks> callbacks;
    private volatile boolean conectado;

    private HuaweiApiClient(List<ConnectionCallbacks> callbacks) {
        this.callbacks = callbacks;
    }

    public void connect() {
        conectado = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!conectado) {
                return;
            }
            for (ConnectionCallbacks callback : callbacks) {
                callback.onConnected();
            }
        });
    }

    public void disconnect() {
        conectado = false;
    }

    public static class Builder {
        private final List<ConnectionCallbacks> callbacks = new ArrayList<>();

        public Builder(Context context) {
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callback) {
            callbacks.add(callback);
            return this;
        }

        /**
         * The listener is dropped, so onConnectionFailed is never called here, unlike the SDK
         * client, which reports failed connections to this listener.
         */
        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            return this;
        }

        public HuaweiApiClient build() {
            return new HuaweiApiClient(new ArrayList<>(callbacks));
        }
    }
}
