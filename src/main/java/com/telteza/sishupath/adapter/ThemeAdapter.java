/*
 * Lists theme choices in a RecyclerView and applies one when its button is pressed. ScoreRecord
 * entries get view type 0, which onCreateViewHolder turns into a ThemeViewHolder over the
 * inflater_theme layout. onBindViewHolder fills in the name and three preview images and wires the
 * apply button. Pressing apply stores the record's theme value through ThemePrefs, shows a short
 * toast, and closes the hosting ThemeActivity with RESULT_OK.
 */
package com.telteza.sishupath.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.telteza.sishupath.R;
import com.telteza.sishupath.ThemeActivity;
import com.telteza.sishupath.model.ScoreRecord;
import com.telteza.sishupath.util.ThemePrefs;

import java.util.ArrayList;

public class ThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;

    /**
     * Holds Object rather than ScoreRecord, so each entry's type is tested in getItemViewType
     * before onBindViewHolder casts it.
     */
    private ArrayList<Object> items;

    public ThemeAdapter(Context context, ArrayList<Object> items) {
        this.context = context;

        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only ScoreRecord entries map to 0, the one type onCreateViewHolder builds a holder for;
        // every other entry, null included, gets -1.
        if (items.get(position) instanceof ScoreRecord) {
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
                holder = new ThemeViewHolder(inflater.inflate(R.layout.inflater_theme, parent, false));
                break;
        }
        return holder;


    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The instanceof check means only holders built for type 0 reach the ScoreRecord cast
        // below.
        if (holder instanceof ThemeViewHolder) {
            final ThemeViewHolder themeViewHolder = (ThemeViewHolder) holder;
            final ScoreRecord item = (ScoreRecord) items.get(position);

            // Name, previews and listener sit in separate try blocks, so a failure in one, such as
            // a bad drawable id, still lets the others bind.
            try {
                themeViewHolder.themeNameView.setText(item.getName());
            }catch (Exception e){
                e.printStackTrace();
            }

            try {
                themeViewHolder.imageViewA.setImageResource(item.getPreviewA());
                themeViewHolder.imageViewB.setImageResource(item.getPreviewB());
                themeViewHolder.imageViewC.setImageResource(item.getPreviewC());
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {

                // Each bind sets a new listener, so a recycled holder applies the record of the
                // position it was last bound to.
                themeViewHolder.applyButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The theme is saved before the activity is closed, so it is stored even
                        // if the cast below fails.
                        ThemePrefs.saveTheme(context, item.getThemeValue());
                        Toast.makeText(context, "\u09a5\u09bf\u09ae \u09ac\u09a6\u09b2 \u09b9\u09df\u09c7 \u0997\u09c7\u099b\u09c7\u0964 ", Toast.LENGTH_SHORT).show();
                        // The context must be the ThemeActivity itself; otherwise the cast throws
                        // and is caught, and the screen stays open with the theme already saved.
                        try {
                            Intent intent = new Intent();

                            // The caller gets RESULT_OK with an empty "result" extra; the chosen
                            // theme itself travels through ThemePrefs, not through the intent.
                            intent.putExtra("result", "");
                            ( (ThemeActivity)context).setResult(Activity.RESULT_OK, intent);
                            ( (ThemeActivity)context).finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Caches the views of one inflater_theme row so that binding does not search the layout again.
     */
    class ThemeViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        ImageView imageViewA, imageViewB, imageViewC;
        TextView themeNameView;
        Button applyButton;

        ThemeViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            imageViewA = itemView.findViewById(R.id.imageViewA);
            imageViewB = itemView.findViewById(R.id.imageViewB);
            imageViewC = itemView.findViewById(R.id.imageViewC);
            themeNameView = itemView.findViewById(R.id.tvThemeName);
            applyButton = itemView.findViewById(R.id.btnApply);

        }
    }
}
