// Stand-in for the Huawei SDK class com.huawei.hms.aaid.HmsInstanceId (for host runs and tests; not the vendor's code).
// The token is made from the app id, the scope and a random id kept per install in the app's
// SharedPreferences, so one install always gets the same token.
package com.huawei.hms.aaid;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

public class HmsInstanceId {
    private final Context context;

    private HmsInstanceId(Context context) {
        this.context = context;
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context.getApplicationContext());
    }

    public String getToken(String appId, String scope) throws Exception {
        if (TextUtils.isEmpty(appId)) {
            throw new Exception("getToken: no app id");
        }
        return appId + ":" + scope + ":" + idInstalacion();
    }

    private String idInstalacion() {
        synchronized (HmsInstanceId.class) {
            SharedPreferences prefs = context.getSharedPreferences("hms_aaid", Context.MODE_PRIVATE);
            String id = prefs.getString("aaid", null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                prefs.edit().putString("aaid", id).commit();
            }
            return id;
        }
    }
}
