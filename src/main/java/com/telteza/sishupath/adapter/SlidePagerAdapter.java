/*
 * Shows a fixed run of drawables as ViewPager pages, one image per page. instantiateItem inflates
 * the slide layout, puts the drawable for that position into it and adds it to the pager's
 * container. destroyItem removes that view again, and isViewFromObject matches a view to the
 * object instantiateItem returned.
 */
package com.telteza.sishupath.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.telteza.sishupath.R;

public class SlidePagerAdapter extends PagerAdapter {
    /**
     * There are eight drawables, so getCount reports 8 pages and positions 0 to 7 index this
     * array.
     */
    private int[] imageIds = new int[]{R.drawable.chhara_a, R.drawable.chhara_b, R.drawable.chhara_c, R.drawable.chhara_d, R.drawable.chhara_e, R.drawable.chhara_f, R.drawable.chhara_g, R.drawable.chhara_h};
    private Context context;
    public LayoutInflater inflater;

    public SlidePagerAdapter(Context c) {
        context = c;
    }

    @Override
    public int getCount() {
        return imageIds.length;
    }

    @Override
    public boolean isViewFromObject(View v, Object o) {
        // The object is the view instantiateItem returned, so the vp_slide root must be a
        // LinearLayout for this cast to hold.
        return v == ((LinearLayout) o);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.vp_slide, container, false);
        ImageView imageView = v.findViewById(R.id.imageView);
        imageView.setImageResource(imageIds[position]);
        // The adapter attaches the page itself, because PagerAdapter leaves adding the returned
        // view to the container to instantiateItem.
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }
}
