/*
 * Lists occasion names rendered as HTML and opens the SpecialOccation screen for a tapped row.
 * Rows are inflated from specialocationadapter. Binding and the inner ViewHolder's click handler
 * both index the same SpecialOcationName list by adapter position, and the click uses the outer
 * context to start the activity.
 */
package com.allelia.melbournemtc.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.allelia.melbournemtc.R;
import com.allelia.melbournemtc.activities.SpecialOccation;

import java.util.ArrayList;

public class SpecialOcationAdapter extends RecyclerView.Adapter<SpecialOcationAdapter.ViewHolder>{
   /**
    * The ViewHolder starts the activity from this context and reads this adapter's list.
    */
   Context context;
    ViewHolder vh;
    /**
     * The empty list set here is replaced by the one the constructor receives.
     */
    ArrayList<String> SpecialOcationName=new ArrayList<>();
    public SpecialOcationAdapter(Context context,ArrayList<String> SpecialOcationName) {
       this.context=context;
       this.SpecialOcationName=SpecialOcationName;

    }

    @Override
    public SpecialOcationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                               int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.specialocationadapter, parent, false);
        vh = new ViewHolder(v);

        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Html.fromHtml parses any markup in each name for display.
        holder.Name_tv.setText(Html.fromHtml(SpecialOcationName.get(holder.getAdapterPosition())));
    }


    @Override
    public int getItemCount() {
        return SpecialOcationName.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
          public AppCompatTextView Name_tv;

        public ViewHolder(View v) {
            super(v);
            Ini(v);
            // The full row is clickable, not only the text view.
            v.setOnClickListener(this);
        }

        private void Ini(View v) {
            Name_tv=v.findViewById(R.id.specialocationadapter_name_tv);

        }

        @Override
        public void onClick(View v) {
            Intent intent=new Intent(context,SpecialOccation.class);
            // The raw name, markup included, goes into the "Title" extra.
            intent.putExtra("Title",SpecialOcationName.get(getAdapterPosition()));
            context.startActivity(intent);
        }
    }
}
