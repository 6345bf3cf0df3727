/*
 * Shows a vertical list. onCreateView inflates the calendar layout and builds a list of six empty
 * strings. It hands that list to an ACeldas adapter on the RecyclerView, which uses a vertical
 * LinearLayoutManager.
 */
package com.renrarel.yaigoconductor.FRAGMENTS;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrarel.yaigoconductor.ADAPTERS.ACeldas;
import com.renrarel.yaigoconductor.R;

import java.util.ArrayList;
import java.util.List;

public class CalendarioFragment extends Fragment implements View.OnClickListener{
    List<String> list;
    ACeldas aCeldas;
    RecyclerView recyclerView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_calendar, container, false);
        // The number of entries, six here, is the number of items the adapter is given.
        list = new ArrayList<>();
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_blog);
// cargar datos de la lista en los adaptadores
        aCeldas = new ACeldas(getContext(), list);
        // A RecyclerView lays out no rows until a layout manager is set.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(aCeldas);


        return view;
    }

    @Override
    public void onClick(View v) {

    }
}
