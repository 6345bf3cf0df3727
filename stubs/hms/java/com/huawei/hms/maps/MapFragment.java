// Stand-in for the Huawei SDK class com.huawei.hms.maps.MapFragment (for host runs and tests; not the vendor's code).
// A framework Fragment showing an empty view; the map is created with the view and handed to
// the waiting callbacks on the main thread.
package com.huawei.hms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MapFragment extends Fragment {
    private final List<OnMapReadyCallback> pendientes = new ArrayList<>();
    private HuaweiMap map;

    public static MapFragment newInstance() {
        return new MapFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (map == null) {
            map = new HuaweiMap();
            final List<OnMapReadyCallback> callbacks = new ArrayList<>(pendientes);
            pendientes.clear();
            new Handler(Looper.getMainLooper()).post(() -> {
                for (OnMapReadyCallback callback : callbacks) {
                    callback.onMapReady(map);
                }
            });
        }
        return new FrameLayout(inflater.getContext());
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (map != null) {
            callback.onMapReady(map);
        } else {
            pendientes.add(callback);
        }
    }
}
