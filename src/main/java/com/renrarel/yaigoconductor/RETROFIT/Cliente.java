/*
 * Builds the Retrofit client once and hands out the same YaigoService each time. The base URL is
 * captured at that first build, so a later change to BaseUrl.baseUrl takes effect only after
 * borrarServicio clears the cached service.
 */
package com.renrarel.yaigoconductor.RETROFIT;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Cliente {

    private static YaigoService servicio;

    public static YaigoService getClient() {
        if (servicio == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(BaseUrl.baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            servicio = retrofit.create(YaigoService.class);
        }
        return servicio;
    }

    public static void borrarServicio() {
        servicio = null;
    }
}
