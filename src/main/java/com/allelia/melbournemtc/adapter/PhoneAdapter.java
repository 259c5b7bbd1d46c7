package com.allelia.melbournemtc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.melbournemtc.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows phone numbers; a tap posts the number on the default EventBus instead of acting on it
 * here.
 */
public  class PhoneAdapter extends RecyclerView.Adapter<PhoneAdapter.ViewHolder> {

    /**
     * Each adapter's own list, which its ViewHolders read.
     */
    private ArrayList<String> mDataset;
    private Context context;

    public  class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        // each data item is just a string in this case
        private TextView phone_no;
        public ViewHolder(View v) {
            super(v);
            phone_no=v.findViewById(R.id.phone_no);
            // Only the number's TextView is clickable, not the whole row.
            phone_no.setOnClickListener(this);
}

        @Override
        public void onClick(View v) {
            if(v.getId()==R.id.phone_no) {
                // Posts the plain String, so any subscriber on the default bus that takes String
                // events receives it. The receiving screen must be registered at the moment of the
                // tap.
                EventBus.getDefault().post(mDataset.get(getAdapterPosition()));
            }
        }
    }

    // Provide a suitable constructor (depends on the kind of dataset)
    public PhoneAdapter(Context context,ArrayList<String> myDataset) {
        this.context=context;
        mDataset = myDataset;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public PhoneAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.phone_item_layout, parent, false);

        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element

        holder.phone_no.setText(mDataset.get(position));
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mDataset.size();
    }

}
