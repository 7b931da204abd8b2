/*
 * Shows a list of title strings in a RecyclerView, with each row inflated from raw_tiplayout and
 * filled through its ViewHolder. Tapping a row stores its index in the static SelectedPosition and
 * then opens InformationActivity. The Intent carries no extras, so the index is passed only
 * through that shared field.
 */
package com.zalrefen.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrefen.R;
import com.zalrefen.activity.InformationActivity;

import java.util.ArrayList;

public class TipAdapter extends RecyclerView.Adapter<TipAdapter.ViewHolder> {
    private Activity mActivity;
    private ArrayList<String> titleList;
    /**
     * Index of the last tapped row, shared by every adapter instance; it is set before
     * startActivity so it is current when the next screen starts.
     */
    public static int SelectedPosition;

    public TipAdapter(Activity mActivity, ArrayList<String> titleList) {
        this.mActivity = mActivity;
        this.titleList = titleList;
    }

    @Override
    public TipAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.raw_tiplayout, parent, false);
        return new TipAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TipAdapter.ViewHolder holder, int position) {

        holder.TitleName.setText(String.valueOf(titleList.get(position)));
        // Row numbers are 1-based: position 0 shows "1".
        holder.TitleNum.setText(String.valueOf(position + 1));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, InformationActivity.class);
                SelectedPosition = position;
                mActivity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty titleList yields zero rows.
        return titleList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView TitleName, TitleNum;

        public ViewHolder(View itemView) {
            super(itemView);
            TitleNum = itemView.findViewById(R.id.tv_titlenum);
            TitleName = itemView.findViewById(R.id.tv_title);

        }
    }
}
