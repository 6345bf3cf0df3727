// Stand-in for the Huawei SDK class com.huawei.hms.api.ConnectionResult (for host runs and tests; not the vendor's code).
package com.huawei.hms.api;

public class ConnectionResult {
    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
