/*
 * Checks, under Robolectric, that giving the positive button a text colour through
 * RonaldAlertDialog.Builder colours only that button's text and does not give the dialog
 * background that colour.
 */
package com.renrarel.yaigoconductor.DIALOG_ALERT;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;

import com.renrarel.yaigoconductor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RonaldAlertDialogTest {

    @Test
    public void colorDelTextoAceptarNoCambiaElFondo() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new RonaldAlertDialog.Builder(activity).setTitle("Aviso").setMessage("Pedido entregado")
                .setPositiveBtnText("Aceptar").setTextColorPositive(Color.RED).build();
        // The result of build() is not kept, so the test takes the dialog from ShadowDialog and
        // relies on build() having shown it.
        Dialog ventana = ShadowDialog.getLatestDialog();
        assertEquals(Color.RED, ((Button) ventana.findViewById(R.id.positiveBtn)).getCurrentTextColor());
        // This passes when the background is not a ColorDrawable at all, or when it is one of any
        // colour other than red.
        assertFalse(ventana.findViewById(R.id.background).getBackground() instanceof ColorDrawable
                && ((ColorDrawable) ventana.findViewById(R.id.background).getBackground()).getColor() == Color.RED);
    }
}
