/*
 * Shows the detail of one trip order. onCreateView inflates the bonus-detail layout and fills
 * seven text views. Each value is put into a local JSONObject, read back, and joined with a label
 * prefix such as "Fecha: " or "Costo: " before display; only the detail line is shown without a
 * prefix. The onClick handler is empty, and no view is given this fragment as its listener.
 */
package com.renrarel.yaigoconductor.FRAGMENTS;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.renrarel.yaigoconductor.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 */
public class DetalleFragment extends Fragment implements View.OnClickListener{


    public DetalleFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View vista = inflater.inflate(R.layout.activity_detalle_bono, container, false);

        TextView tvNumero = (TextView) vista.findViewById(R.id.tv_detallebono_numero);
        TextView tvFecha = (TextView) vista.findViewById(R.id.tv_detallebono_fecha);
        TextView tvHora = (TextView) vista.findViewById(R.id.tv_detallebono_hora);
        TextView tvCosto = (TextView) vista.findViewById(R.id.tv_detallebono_costo);
        TextView tvModoPago = (TextView) vista.findViewById(R.id.tv_detallebono_modopago);
        TextView tvCalificacion = (TextView) vista.findViewById(R.id.tv_detallebono_calificacion);
        TextView tvDetalle = (TextView) vista.findViewById(R.id.tv_detallebono_detalle);

        //trae los datos del json
        JSONObject nuevoJSON = new JSONObject();
        // If a JSONException occurred, filling would stop at that step and the later views would
        // keep their layout text.
        try {
            nuevoJSON.put("numero",787887868);
            // The number is stored as an int and read with getInt. 787887868 fits in an int, so
            // Integer.toString gives "Orden # 787887868".
            tvNumero.setText("Orden # "+Integer.toString(nuevoJSON.getInt("numero")));
            nuevoJSON.put("fecha","31-Jul-2018");
            tvFecha.setText("Fecha: "+nuevoJSON.getString("fecha"));
            nuevoJSON.put("hora","23:53");
            tvHora.setText("Hora: "+nuevoJSON.getString("hora"));
            nuevoJSON.put("costo","35.99");
            tvCosto.setText("Costo: "+nuevoJSON.getString("costo"));
            nuevoJSON.put("modopago","Efectivo");
            tvModoPago.setText("Modo de pago: "+nuevoJSON.getString("modopago"));
            // The rating is stored as the string "8", so getString returns it unchanged and the
            // view shows "Calificacion: 8".
            nuevoJSON.put("calificacion","8");
            tvCalificacion.setText("Calificacion: "+nuevoJSON.getString("calificacion"));
            nuevoJSON.put("detalle","Viaje #24 de #47 para Bono DS(AA001)");
            tvDetalle.setText(nuevoJSON.getString("detalle"));
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return vista;
    }

    @Override
    public void onClick(View v) {

    }
}
