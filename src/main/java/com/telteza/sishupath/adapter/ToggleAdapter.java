/*
 * Shows lesson items as toggle buttons in a RecyclerView and reports taps to a shared listener.
 * Each LessonItem gets view type 0 and a ToggleViewHolder over the inflater_recyclerview layout.
 * Binding puts the item's text on both toggle states and sets the checked state from isSelected. A
 * tap calls CallbackHolder.listener with the row position, so that listener must be set before any
 * toggle is tapped.
 */
package com.telteza.sishupath.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.telteza.sishupath.R;
import com.telteza.sishupath.callback.CallbackHolder;
import com.telteza.sishupath.model.LessonItem;

import java.util.ArrayList;

public class ToggleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<LessonItem> toggleItems;

    public ToggleAdapter(Context context, ArrayList<LessonItem> toggleItems) {
        this.context = context;
        this.toggleItems = toggleItems;
    }

    @Override
    public int getItemCount() {
        return toggleItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The list is typed LessonItem, so only a null entry fails this test and gets -1.
        if (toggleItems.get(position) instanceof LessonItem) {
            return 0;
        } else
            return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 0:
                holder = new ToggleViewHolder(inflater.inflate(R.layout.inflater_recyclerview, parent, false));
                break;
        }
        return holder;


    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ToggleViewHolder) {
            ToggleViewHolder toggleViewHolder = (ToggleViewHolder) holder;
            final LessonItem item = toggleItems.get(position);
            try {
                // Using the same text for off and on keeps the label fixed while the checked state
                // changes.
                toggleViewHolder.toggleButton.setTextOff(item.getText());
                toggleViewHolder.toggleButton.setTextOn(item.getText());
                // The checked state comes from the item on each bind, so a recycled button shows
                // its new item's state rather than the previous one.
                toggleViewHolder.toggleButton.setChecked(item.isSelected());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                toggleViewHolder.toggleButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sends the position captured at bind time; the adapter leaves the item's
                        // selected flag to whoever handles the callback.
                        CallbackHolder.listener.onItemSelected(position);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    class ToggleViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        ToggleButton toggleButton;

        ToggleViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            toggleButton = itemView.findViewById(R.id.toggleButton);

        }
    }
}
