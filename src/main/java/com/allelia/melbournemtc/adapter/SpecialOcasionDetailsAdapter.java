/*
 * Lists occasion strings rendered as HTML and hands a tapped string back to the owner through the
 * GetVerse callback, rather than starting an activity. The constructor stores the list and the
 * callback. Binding and clicks both index that list by adapter position.
 */
package com.allelia.melbournemtc.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.allelia.melbournemtc.R;

import java.util.ArrayList;

public class SpecialOcasionDetailsAdapter extends RecyclerView.Adapter<SpecialOcasionDetailsAdapter.ViewHolder>{
    ArrayList<String> SpecialOcasionName=new ArrayList<>();
    Context context;
    ViewHolder vh;
    GetVerse getVerse;
    public SpecialOcasionDetailsAdapter(Context context,ArrayList<String> SpecialOcasionName,GetVerse getVerse) {
       this.context=context;
       this.SpecialOcasionName=SpecialOcasionName;
       this.getVerse=getVerse;
    }

    @Override
    public SpecialOcasionDetailsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                                      int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.specialocationdetailsadapter, parent, false);
        vh = new ViewHolder(v);

        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each string is parsed as HTML for display, while a click passes on the unparsed string.
        holder.Name_tv.setText(Html.fromHtml(SpecialOcasionName.get(holder.getAdapterPosition())));
    }


    @Override
    public int getItemCount() {
        return SpecialOcasionName.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        AppCompatTextView Name_tv;

        public ViewHolder(View v) {
            super(v);
            Ini(v);
            // The whole row view is the click target.
            v.setOnClickListener(this);
        }

        private void Ini(View v) {
            Name_tv=v.findViewById(R.id.specialocationadapter_name_tv);

        }

        @Override
        public void onClick(View v) {
            // The position is read at click time, so it matches the row as it is laid out now.
            getVerse.GetVerse(SpecialOcasionName.get(getAdapterPosition()));
        }
    }

    /**
     * Callback the owner supplies to receive the string of the tapped row.
     */
    public interface GetVerse
    {
        void GetVerse(String verse);
    }
}
