/*
 * Checks that the history adapter's empty-query filter neither duplicates nor keeps stale rows.
 * Orders added after a filter are counted once, and after Clear and a reload a filter shows only
 * the reloaded orders. filtrar runs the asynchronous filter and pumps the main looper until its
 * listener fires.
 */
package com.renrarel.yaigoconductor.ADAPTERS;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.renrarel.yaigoconductor.JSON.EHistorialJSON;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AHistorialTest {

    /** Orders loaded after an empty-query filter show once; after a refresh (Clear, reload) a filter shows only the reloaded ones. */
    @Test
    public void filtroVacioSinDuplicadosNiFilasViejas() throws InterruptedException {
        AHistorial adapter = new AHistorial(RuntimeEnvironment.getApplication(), null);
        // nCopies repeats one instance, so each list entry still counts as a separate row.
        adapter.adicionarPedidos(Collections.nCopies(2, new EHistorialJSON()));
        filtrar(adapter);
        adapter.adicionarPedidos(Collections.nCopies(1, new EHistorialJSON()));
        // 2 + 1 = 3: the order added after the filter appears once.
        assertEquals(3, adapter.getItemCount());

        adapter.Clear();
        adapter.adicionarPedidos(Collections.nCopies(1, new EHistorialJSON()));
        filtrar(adapter);
        // Only the order loaded after Clear remains.
        assertEquals(1, adapter.getItemCount());
    }

    private static void filtrar(AHistorial adapter) throws InterruptedException {
        boolean[] hecho = {false};
        // Filter.filter works on a background thread and calls the listener on the main looper, so
        // the test keeps idling that looper.
        adapter.getFilter().filter("", n -> hecho[0] = true);
        // Gives up after 500 passes of 10 ms, about 5 s, and returns whether or not the listener
        // ran.
        for (int i = 0; i < 500 && !hecho[0]; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
