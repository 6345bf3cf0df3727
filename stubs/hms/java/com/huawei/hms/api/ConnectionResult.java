// Stand-in for the Huawei SDK class com.huawei.hms.api.ConnectionResult (for host runs and tests; not the vendor's code).
package com.huawei.hms.api;

public class ConnectionResult {
}
