/*
 * Inflates the fragment_mi_cuenta layout without attaching it, leaving that to the fragment
 * manager; the click handler is empty and is registered on no view here.
 */
package com.renrarel.yaigoconductor.FRAGMENTS;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.renrarel.yaigoconductor.R;

public class MiCuentaFragment  extends Fragment implements View.OnClickListener{

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mi_cuenta,container,false);
    }

    @Override
    public void onClick(View v) {

    }
}
