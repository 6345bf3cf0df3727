/*
 * Inflates the home layout and passes the root view to BindUi, whose body is empty, before
 * returning it. The onClick handler only reads the clicked view's id, and no view here is given
 * this fragment as its listener.
 */
package com.renrarel.yaigoconductor.FRAGMENTS;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.renrarel.yaigoconductor.R;

public class InicioFragment extends Fragment implements View.OnClickListener{

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inicio, container, false);
        BindUi(view);
        return view;
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    public void BindUi(View view) {

    }
}
