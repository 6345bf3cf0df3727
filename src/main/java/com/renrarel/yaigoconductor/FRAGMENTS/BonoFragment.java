/*
 * Shows a bonus summary screen. onCreateView inflates the bonus layout, looks up its text views
 * and fills each one with a fixed string. Each value is put into a local JSONObject under a key
 * and read straight back with getString before it is shown, so no text comes from outside the
 * fragment. The onClick handler is empty, and no view here is given this fragment as its listener.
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
public class BonoFragment extends Fragment implements View.OnClickListener{


    public BonoFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View vista = inflater.inflate(R.layout.activity_bono, container, false);

        TextView tvNumero = (TextView) vista.findViewById(R.id.tv_bono_numero);
        TextView tvFecha = (TextView) vista.findViewById(R.id.tv_bono_fecha);
        TextView tvHora = (TextView) vista.findViewById(R.id.tv_bono_hora);
        TextView tvViajeCantidad = (TextView) vista.findViewById(R.id.tv_bono_incentivoviajecantidad);
        TextView tvViajePagar = (TextView) vista.findViewById(R.id.tv_bono_incentivoviajepagar);
        TextView tvCalidadCantidad = (TextView) vista.findViewById(R.id.tv_bono_incentivocalidadcantidad);
        TextView tvCalidadPagar = (TextView) vista.findViewById(R.id.tv_bono_incentivocalidadpagar);
        // Each id must exist in activity_bono as a TextView, or the cast or the setText calls
        // below fail.
        TextView tvTotal = (TextView) vista.findViewById(R.id.tv_bono_total);

        //trae los datos del json
        JSONObject nuevoJSON = new JSONObject();
        // put followed by getString with the same key returns the value just stored. If a
        // JSONException did occur, the views after the failing step would keep their layout text.
        try {
            nuevoJSON.put("numero","Bono DS # 88472");
            tvNumero.setText(nuevoJSON.getString("numero"));
            nuevoJSON.put("fecha","Fecha: 23-Sep-2018");
            tvFecha.setText(nuevoJSON.getString("fecha"));
            nuevoJSON.put("hora","Hora: 02:33");
            tvHora.setText(nuevoJSON.getString("hora"));
            nuevoJSON.put("viajecantidad","Cantidad: 20");
            tvViajeCantidad.setText(nuevoJSON.getString("viajecantidad"));
            nuevoJSON.put("viajepagar","Pagar: $2424");
            tvViajePagar.setText(nuevoJSON.getString("viajepagar"));
            nuevoJSON.put("calidadcantidad","Cantidad: 30");
            tvCalidadCantidad.setText(nuevoJSON.getString("calidadcantidad"));
            nuevoJSON.put("calidadpagar","Pagar: $224");
            tvCalidadPagar.setText(nuevoJSON.getString("calidadpagar"));
            // The total is a fixed string; it is not computed from the two amounts shown above.
            nuevoJSON.put("total","$45244");
            tvTotal.setText(nuevoJSON.getString("total"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return vista;
    }

    @Override
    public void onClick(View v) {

    }
}
