/*
 * Mutable endpoints: YaigoConductor overwrites both at startup, and Cliente reads baseUrl when it
 * first builds the client.
 */
package com.renrarel.yaigoconductor.RETROFIT;

public class BaseUrl {

    public static String baseUrlJS = "http://203.0.113.1:90/yaigo/service/api/";
    public static String baseUrl = baseUrlJS;
    public static String URL_ARCHIVOS = "http://203.0.113.1:90/yaigo/archivos/";
}
