/*
 * Holds the app's custom permission names for processing push messages and for push providers as
 * string constants that code can reference.
 */
package com.renrarel.yaigoconductor;

public final class Manifest {

    public static final class permission {
        public static final String PROCESS_PUSH_MSG = "com.renrarel.yaigoconductor.permission.PROCESS_PUSH_MSG";
        public static final String PUSH_PROVIDER = "com.renrarel.yaigoconductor.permission.PUSH_PROVIDER";
        public static final String PUSH_WRITE_PROVIDER = "com.renrarel.yaigoconductor.permission.PUSH_WRITE_PROVIDER";
    }
}
