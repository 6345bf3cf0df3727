package com.renrarel.yaigoconductor;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import static org.junit.Assert.assertTrue;

import com.renrarel.yaigoconductor.POJO.AceptarPedidoPOJO;
import com.renrarel.yaigoconductor.POJO.ConfirmarRecibidoPOJO;
import com.renrarel.yaigoconductor.RETROFIT.BaseUrl;
import com.renrarel.yaigoconductor.RETROFIT.Cliente;
import com.renrarel.yaigoconductor.UTILS.Preferences;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import stubbackend.StubBackend;

/** Robolectric is the host: the stub backend runs on 127.0.0.1 and the app is pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class ConBackend {
    // On a device Retrofit delivers callbacks on the main thread; Robolectric's JVM must say it is Dalvik for that.
    static {
        System.setProperty("java.vm.name", "Dalvik");
    }

    protected StubBackend backend;
    protected Context context;

    @Before
    public void iniciarBackend() throws Exception {
        backend = StubBackend.start(0);
        context = RuntimeEnvironment.getApplication();
        sesion(7, "CM7A21", "Carlos Rojas", "Ana Vargas", "59171234567");
        // what the server switch (TouchTimer) does, with this machine's server
        new Preferences(context).setUrlBase(backend.baseUrl());
        BaseUrl.URL_ARCHIVOS = backend.baseUrl().replace("service/api/", "archivos/");
        apuntarA(backend);
    }

    /** Points the app's client at this server, as the server switch does. */
    protected static void apuntarA(StubBackend servidor) {
        BaseUrl.baseUrl = servidor.baseUrl();
        Cliente.borrarServicio();
    }

    @After
    public void detenerBackend() {
        backend.stop();
    }

    /** The driver's profile as the sign-in (not part of this code) leaves it. */
    protected void sesion(int idPersona, String codigoMovil, String nombres, String contacto, String telefono) {
        context.getSharedPreferences("DatosUsuario", Context.MODE_PRIVATE).edit()
                .putInt("idPersona", idPersona).putString("codigoMovil", codigoMovil).putString("nombres", nombres)
                .putString("personacontactociudad", contacto).putString("telefonocontactociudad", telefono).commit();
    }

    /** Driver 7 takes the order through the app's own client, as "Tomar" does; returns its notification id. */
    protected String aceptarPedido(int idPedido) throws IOException {
        String notificacion = backend.pedido(idPedido).get("notificacion").getAsString();
        AceptarPedidoPOJO aceptar = new AceptarPedidoPOJO();
        aceptar.setIdsolicitudpedidonotificacion(notificacion);
        aceptar.setIdsolicitudpedido(String.valueOf(idPedido));
        aceptar.setIdConductor("7");
        assertTrue(Cliente.getClient().aceptarPedido(aceptar).execute().body().respuestaExitosa());
        return notificacion;
    }

    /** The order taken and its pickup confirmed, as the verify screen does; returns its notification id. */
    protected String recogerPedido(int idPedido) throws IOException {
        String notificacion = aceptarPedido(idPedido);
        assertTrue(Cliente.getClient().confirmarRecibidoPedido(new ConfirmarRecibidoPOJO(notificacion, String.valueOf(idPedido))).execute().body().respuestaExitosa());
        return notificacion;
    }

    /** Runs the main looper until the condition holds (server answers arrive on it), at most 10 s. */
    protected void esperar(BooleanSupplier condicion) throws InterruptedException {
        for (int i = 0; i < 500 && !condicion.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
