/*
 * Robolectric tests of the invoice QR reader for order 1003, reached through the verification flow
 * of ConPedidoEnCurso. leer stands in for the camera by feeding a detection to the processor set
 * on the reader's detector. The tests check four cases: a valid invoice QR fills the invoice
 * fields and, once continued, records the invoice and marks the order picked up; other texts are
 * rejected with alerts; frames without a code raise no alert; and a failing server call leaves the
 * order accepted.
 */
package com.renrarel.yaigoconductor.ACTIVIDADES;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.gson.JsonObject;
import com.renrarel.yaigoconductor.ACTIVIDADES.mnu.MenuActivity;
import com.renrarel.yaigoconductor.ConPedidoEnCurso;
import com.renrarel.yaigoconductor.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import stubbackend.StubBackend;

public class LecturaCodigoQrActivityTest extends ConPedidoEnCurso {

    /** Order 1003 (asks invoice confirmation) verified and confirmed: VerificarPedidoActivity opens the QR reader. */
    private LecturaCodigoQrActivity lectorDeFactura() throws Exception {
        VerificarPedidoActivity verificar = verificar(recoger(1003));
        confirmar(verificar, 2, true);
        // The QR reader opens only once verification finishes, so the next started activity is
        // read after that.
        esperar(verificar::isFinishing);
        Intent qr = shadowOf(verificar).getNextStartedActivity();
        assertEquals(LecturaCodigoQrActivity.class.getName(), qr.getComponent().getClassName());
        // Built from the captured intent so that the reader gets the same extras verification gave
        // it.
        LecturaCodigoQrActivity activity = Robolectric.buildActivity(LecturaCodigoQrActivity.class, qr).setup().get();
        asentar();
        return activity;
    }

    /** What the camera does: the processor the activity set on its detector gets a QR with this text (null: a frame without a code), off the main thread. */
    @SuppressWarnings("unchecked")
    private void leer(LecturaCodigoQrActivity activity, String texto) throws Exception {
        Field detector = LecturaCodigoQrActivity.class.getDeclaredField("barcodeDetector");
        detector.setAccessible(true);
        // Takes any Detector field typed as a processor; if there is none, the loop delivers
        // nothing and the test sees no detection.
        for (Field f : Detector.class.getDeclaredFields()) {
            if (f.getType() != Detector.Processor.class) continue;
            f.setAccessible(true);
            Detector.Processor<Barcode> procesador = (Detector.Processor<Barcode>) f.get(detector.get(activity));
            Barcode codigo = new Barcode();
            codigo.displayValue = texto;
            SparseArray<Barcode> detectados = new SparseArray<>();
            // A null text leaves the array empty, which is how a frame without a code looks to the
            // processor.
            if (texto != null) detectados.put(0, codigo);
            Throwable[] error = new Throwable[1];
            Thread camara = new Thread(() -> procesador.receiveDetections(new Detector.Detections<>(detectados, null, true)));
            // An exception on another thread would not fail the test, so it is stored and rethrown
            // as an AssertionError after join.
            camara.setUncaughtExceptionHandler((t, e) -> error[0] = e);
            camara.start();
            camara.join();
            if (error[0] != null) throw new AssertionError(error[0]);
        }
        // Runs the UI work the processor posted to the main thread before the test asserts on
        // views and dialogs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void qrDeFacturaRegistraLaFacturaYConfirmaElRecojo() throws Exception {
        LecturaCodigoQrActivity qr = lectorDeFactura();
        assertEquals(StubBackend.ACEPTADO, backend.estadoPedido(1003));

        // Pipe-separated fields: the second, 8812, becomes the invoice number, and the sixth,
        // 81.50, becomes the total, shown with a "Bs " prefix.
        leer(qr, "A|8812|4011-A7|20/05/2024|1023456019|81.50");
        assertEquals("8812", texto(qr, R.id.nro_factura_qr));
        assertEquals("Bs 81.50", texto(qr, R.id.total_factura_qr));

        qr.findViewById(R.id.continuarCodigo_qr).performClick();
        esperar(qr::isFinishing);
        JsonObject pedido = backend.pedido(1003);
        assertEquals("8812", pedido.get("nroFactura").getAsString());
        assertEquals("81.50", pedido.get("totalFactura").getAsString());
        assertEquals(StubBackend.RECOGIDO, backend.estadoPedido(1003));
        Intent menu = shadowOf(qr).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), menu.getComponent().getClassName());
        // With LlevarPedido set to true, MenuActivity opens LlevarPedidoFragment first.
        assertTrue(menu.getBooleanExtra("LlevarPedido", false));
    }

    @Test
    public void textoQueNoEsFacturaSeRechaza() throws Exception {
        LecturaCodigoQrActivity qr = lectorDeFactura();
        leer(qr, "https://tienda.example/promo");
        assertEquals("Asegurate que sea una factura válida por favor", mensajeAlerta());
        // This text has pipes but only three parts, so a read error is shown instead of the
        // validity message.
        leer(qr, "A|8812|x");
        assertEquals("Error de lectura codigo QR, Vuelve a intentarlo por favor", mensajeAlerta());
        assertEquals("", texto(qr, R.id.nro_factura_qr));
        // Neither rejected text confirms the invoice on the server.
        assertEquals(false, backend.pedido(1003).get("facturaConfirmada").getAsBoolean());
    }

    @Test
    public void camaraLibreMarcosSinCodigoCallanYFacturaNoRegistradaAvisa() throws Exception {
        LecturaCodigoQrActivity qr = lectorDeFactura();
        Field camara = LecturaCodigoQrActivity.class.getDeclaredField("camara");
        camara.setAccessible(true);
        // The reader's camera is already released once setup finishes.
        assertTrue(shadowOf((android.hardware.Camera) camara.get(qr)).isReleased());

        android.app.Dialog antes = ShadowDialog.getLatestDialog();
        leer(qr, null);
        assertSame(antes, ShadowDialog.getLatestDialog());

        leer(qr, "A|8812|4011-A7|20/05/2024|1023456019|81.50");
        // The failure is set after reading, so only the continue step hits the 500.
        backend.fallarServicio("confirmardatosfactura", 500);
        qr.findViewById(R.id.continuarCodigo_qr).performClick();
        aceptarAlerta("No es posible establecer conexión con el Servicio. Por favor verifique su señal de datos o Internet, cierre sesión y vuelva a ingresar.");
        // The failed call leaves the order accepted, not picked up.
        assertEquals(StubBackend.ACEPTADO, backend.estadoPedido(1003));
    }
}
