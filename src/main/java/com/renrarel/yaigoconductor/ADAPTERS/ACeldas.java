/*
 * Fills a RecyclerView with calendar rows, each holding seven buttons; the number of rows follows
 * the size of list. Every bind sets the same fixed Libre or Ocupado labels whatever the position.
 * It also attaches one tap handler per button that switches that button's background to
 * boton_rectangular. Clear empties the caller's list in place.
 */
package com.renrarel.yaigoconductor.ADAPTERS;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renrarel.yaigoconductor.R;

import java.util.List;

public class ACeldas extends RecyclerView.Adapter<ACeldas.CustomViewHolder> {

    Context context;

    /**
     * The caller's list, held by reference; getItemCount treats null as zero rows.
     */
    List<String> list;


    public ACeldas(Context context, List<String> list) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_casilla_calendario, null);
        CustomViewHolder viewHolder = new CustomViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final CustomViewHolder holder, final int position) {
        final String item = list.get(position);
        // Only the row's own background is reset on bind; button backgrounds are changed solely by
        // the tap handlers below.
        holder.itemView.setBackgroundColor(Color.TRANSPARENT);
        // lu, ju, vi, sa and dom read Libre, and ma and mi read Ocupado, in every row, since the
        // position is not consulted for these labels.
        holder.lu.setText("Libre");
        holder.ma.setText("Ocupado");
        holder.mi.setText("Ocupado");
        holder.ju.setText("Libre");
        holder.vi.setText("Libre");
        holder.sa.setText("Libre");
        holder.dom.setText("Libre");

        // Each bind replaces the previous listener. A tap only sets the drawable, and nothing in
        // this adapter sets it back.
        holder.lu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.lu.setBackgroundResource(R.drawable.boton_rectangular);
            }
        });
        holder.ma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.ma.setBackgroundResource(R.drawable.boton_rectangular);
            }
        });
        holder.mi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.mi.setBackgroundResource(R.drawable.boton_rectangular);
            }
        });
        holder.ju.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.ju.setBackgroundResource(R.drawable.boton_rectangular);
            }
        });
        holder.vi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.vi.setBackgroundResource(R.drawable.boton_rectangular);
            }
        });
        holder.sa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.sa.setBackgroundResource(R.drawable.boton_rectangular);
            }
        });
        holder.dom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.dom.setBackgroundResource(R.drawable.boton_rectangular);
            }
        });

    }

    /**
     * Finds the seven day buttons once per inflated card_casilla_calendario view.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder {

        Button lu,ma,mi,ju,vi,sa,dom;


        public CustomViewHolder(View itemView) {
            super(itemView);

            lu = itemView.findViewById(R.id.bt_calendario_lu);
            ma = itemView.findViewById(R.id.bt_calendario_ma);
            mi = itemView.findViewById(R.id.bt_calendario_mi);
            ju = itemView.findViewById(R.id.bt_calendario_ju);
            vi = itemView.findViewById(R.id.bt_calendario_vi);
            sa = itemView.findViewById(R.id.bt_calendario_sa);
            dom = itemView.findViewById(R.id.bt_calendario_do);

        }
    }

    /**
     * Clears the list the caller passed in, so the caller sees it empty as well; notifies only
     * when rows were removed.
     */
    public void Clear(){
        if (list.size()>0){
            list.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return (list != null)? list.size() : 0;
    }

}
