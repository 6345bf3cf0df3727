// Stand-in for the Huawei SDK class com.huawei.agconnect.config.AGConnectServicesConfig (for host runs and tests; not the vendor's code).
// Reads the app's assets/agconnect-services.json; a missing or unreadable file is an empty config.
package com.huawei.agconnect.config;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class AGConnectServicesConfig {
    private final JSONObject config;

    private AGConnectServicesConfig(JSONObject config) {
        this.config = config;
    }

    public static AGConnectServicesConfig fromContext(Context context) {
        try (InputStream in = context.getAssets().open("agconnect-services.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new AGConnectServicesConfig(new JSONObject(out.toString(StandardCharsets.UTF_8.name())));
        } catch (IOException | JSONException e) {
            return new AGConnectServicesConfig(new JSONObject());
        }
    }

    /** Value at a slash-separated path such as "client/app_id", or null when absent. */
    public String getString(String path) {
        String[] partes = path.split("/");
        JSONObject nodo = config;
        for (int i = 0; i < partes.length - 1; i++) {
            nodo = nodo.optJSONObject(partes[i]);
            if (nodo == null) {
                return null;
            }
        }
        String clave = partes[partes.length - 1];
        return nodo.isNull(clave) ? null : nodo.optString(clave);
    }
}
