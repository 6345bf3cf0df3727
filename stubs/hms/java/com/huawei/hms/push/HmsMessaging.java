// Stand-in for the Huawei SDK class com.huawei.hms.push.HmsMessaging (for host runs and tests; not the vendor's code).
// No push server here: subscribe only records the topic.
package com.huawei.hms.push;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

public class HmsMessaging {
    private static final HmsMessaging instancia = new HmsMessaging();

    private final Set<String> topicos = new LinkedHashSet<>();

    private HmsMessaging() {
    }

    public static HmsMessaging getInstance(Context context) {
        return instancia;
    }

    public synchronized void subscribe(String topic) {
        topicos.add(topic);
    }
}
