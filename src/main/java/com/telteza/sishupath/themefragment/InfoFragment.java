/*
 * Shows one information page with a title, body text and image passed in as arguments. newInstance
 * stores the four values in the fragment's argument bundle, and onCreateView reads them back,
 * inflates the layout and fills in the views. When the saved theme is not 0, both texts are also
 * coloured with the passed colour string.
 */
package com.telteza.sishupath.themefragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.telteza.sishupath.R;
import com.telteza.sishupath.util.ThemePrefs;

public class InfoFragment extends Fragment {
    TextView titleView, bodyView;
    ImageView imageView;
    String title;
    String body;
    String titleColor;
    int imageRes;
    Context context;



    /**
     * The empty constructor lets the system recreate the fragment; the values survive through the
     * argument bundle, not through the fields.
     */
    public InfoFragment() {
    }


    public static InfoFragment newInstance(String title, String body, int imageRes, String color) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("titleColor", color);
        args.putString("body", body);
        // Read back with getInt, which yields 0 if the key is absent.
        args.putInt("image", imageRes);
        InfoFragment fragment = new InfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void readArguments(Bundle args) {
        if (args != null) {
            title = args.getString("title");
            titleColor = args.getString("titleColor");

            body = args.getString("body");
            imageRes = args.getInt("image");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are read on each view creation, so the fields match the bundle even after the
        // fragment is rebuilt.
        readArguments(getArguments());
        View v = inflater.inflate(R.layout.inflater_default_fragment, container, false);


        titleView = v.findViewById(R.id.tv_inf_title);
        bodyView = v.findViewById(R.id.tv_inf_details);
        imageView = v.findViewById(R.id.img_view_inf);

        // The views are filled before the colour block, so a colour string that fails to parse
        // still leaves the texts and image in place.
        try {
            titleView.setText(title);
            bodyView.setText(body);
            imageView.setImageResource(imageRes);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Relies on the context stored by onAttach, which runs before onCreateView.
            if (ThemePrefs.getTheme(context) != 0) {
                // Color.parseColor accepts forms such as "#RRGGBB"; a null or malformed value
                // throws and is caught below.
                titleView.setTextColor(Color.parseColor(titleColor));
                bodyView.setTextColor(Color.parseColor(titleColor));
            }
            titleView.setText(title);
            bodyView.setText(body);
            imageView.setImageResource(imageRes);

        } catch (Exception e) {
            e.printStackTrace();
        }


        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }
}
