/*
 * Shows a swipeable lesson of numeral cards with a five-column grid of indicators, and plays a
 * clip for the current card. Pager fragments and indicator items are both built from
 * LessonData.bengaliNumerals, so page i, indicator i and audioResIds[i] line up. Selections
 * through onItemSelected pass the interstitial gate in handlePageSelected before reaching
 * selectPage, while swipes reach selectPage directly. A native ad is requested on each resume and
 * is shown once it loads.
 */
package com.telteza.sishupath.ThemeSecond;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.telteza.sishupath.R;
import com.telteza.sishupath.adapter.FragmentListAdapter;
import com.telteza.sishupath.adapter.ToggleAdapter;
import com.telteza.sishupath.ads.InterstitialAdManager;
import com.telteza.sishupath.callback.CallbackHolder;
import com.telteza.sishupath.callback.ItemSelectionListener;
import com.telteza.sishupath.model.LessonItem;
import com.telteza.sishupath.util.LessonData;
import com.telteza.sishupath.util.SoundPlayer;
import com.telteza.sishupath.themefragment.InfoFragment;

import java.util.ArrayList;

public class NumberBActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener, ItemSelectionListener {

    RecyclerView gridView;
    ToggleAdapter gridAdapter;
    ViewPager viewPager;
    FragmentListAdapter pagerAdapter;
    Context context;
    /**
     * Set when an interstitial is shown and cleared when clickCount reaches a multiple of 5; while
     * set, selections bypass the ad check.
     */
    boolean adShown;
    InterstitialAdManager adManager;
    /**
     * Shared by reference with ToggleAdapter, so changes appear in the grid only after
     * notifyDataSetChanged.
     */
    ArrayList<LessonItem> indicatorItems = new ArrayList<>();
    ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Starts at 1, so the first selection raises it to 2 before the check.
     */
    int clickCount = 1;
    private TemplateView nativeAdView;
    private UnifiedNativeAd currentNativeAd;

    /**
     * One clip per page, read by index in selectPage with no bounds check; an index of 10 or more
     * throws.
     */
    int[] audioResIds = new int[]{
            R.raw.bn_num_1,
            R.raw.bn_num_2,
            R.raw.bn_num_3,
            R.raw.bn_num_4,
            R.raw.bn_num_5,
            R.raw.bn_num_6,
            R.raw.bn_num_7,
            R.raw.bn_num_8,
            R.raw.bn_num_9,
            R.raw.bn_num_10,
    };

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        // Swipe path: selectPage runs with no ad check.
        selectPage(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onItemSelected(int position) {

        handlePageSelected(position);
    }

    private void handlePageSelected(int position){

        // Trace with an interstitial loaded: the first call makes clickCount 2 and shows the ad;
        // the calls making 3 and 4 change page; the call making 5 clears adShown and changes page;
        // the call making 6 can show the next ad.
        clickCount++;
        // After an interstitial, no other is shown until the counter reaches a multiple of 5
        if(adShown){
            if(clickCount % 5 == 0)
                adShown = false;
        } else if(adManager != null && adManager.isLoaded()) {
            // Returning here skips selectPage, so the page does not move on the call that shows
            // the ad; the clip is stopped first.
            adShown = true;
            try{
                SoundPlayer.stopSound(context);
            }catch (Exception e){e.printStackTrace();}
            adManager.showAd();
            gridAdapter.notifyDataSetChanged();
            return;
        }
        selectPage(position);
    }

    private void selectPage(int index){

        // setCurrentItem fires onPageSelected, which calls back into this method with the same
        // index; that inner call finds the pager already on index and skips this branch.
        if(index != viewPager.getCurrentItem()){
            viewPager.setCurrentItem(index);
        }
        // Only the indicator at index ends up selected; all others are cleared on every call.
        for (int i = 0; i < indicatorItems.size(); i++){
            indicatorItems.get(i).setSelected(false);
            if(i == index)
                indicatorItems.get(i).setSelected(true);
        }
        gridAdapter.notifyDataSetChanged();

        SoundPlayer.playSound(context,audioResIds[index],false);
    }

    private void initViews() {

        nativeAdView = findViewById(R.id.my_template);
        nativeAdView.setVisibility(View.GONE);

        gridView = findViewById(R.id.recyclerView);
        // Five indicators per grid row.
        gridView.setLayoutManager(new GridLayoutManager(this, 5));
        gridAdapter = new ToggleAdapter(context,indicatorItems);
        gridView.setAdapter(gridAdapter);

        viewPager = findViewById(R.id.viewPager);
        viewPager.addOnPageChangeListener(this);

        // Page i reads entry i of numberWords, numberImages and numberColors, so each must be at
        // least as long as bengaliNumerals.
        for (int i = 0; i < LessonData.bengaliNumerals.length; i++) {

            fragments.add(InfoFragment.newInstance(LessonData.bengaliNumerals[i],
                    LessonData.numberWords[i], LessonData.numberImages[i], LessonData.numberColors[i]));
        }

        pagerAdapter = new FragmentListAdapter(context, getSupportFragmentManager() ,fragments);
        viewPager.setAdapter(pagerAdapter);
    }

    private void initIndicators() {

        // Uses the same source array as the pages, keeping indicator i matched to page i.
        for (int i = 0; i < LessonData.bengaliNumerals.length; i++) {
            LessonItem item = new LessonItem();
            item.setText(LessonData.bengaliNumerals[i]);
            item.setSelected(false);
            indicatorItems.add(item);
        }
        gridAdapter.notifyDataSetChanged();
    }

    private void initAds(){

        // The interstitial manager begins loading here; handlePageSelected shows nothing until it
        // reports loaded.
        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");
        adManager = new InterstitialAdManager(this);
        adManager.reload();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vowel_theme_b);
        // Set before initViews and selectPage, which both pass it on.
        context = this;
        initViews();
        initAds();
        // Must follow initViews, which creates gridAdapter.
        initIndicators();
        // Highlights the first indicator and plays its clip; the pager is already on page 0, so no
        // page event fires.
        selectPage(0);
        CallbackHolder.setListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any clip when the screen goes to the background; errors from the sound helper are
        // printed only.
        try{SoundPlayer.stopSound(context);}catch (Exception e){e.printStackTrace();}
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so each return to the screen requests a new native ad.
        loadNativeAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The last native ad is freed with the screen.
        if (currentNativeAd != null) currentNativeAd.destroy();
    }

    private void loadNativeAd(){
        try {
            AdLoader.Builder builder = new AdLoader.Builder(context, "ca-app-pub-0000000000000000/0000000000");
            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                    // The ad it replaces is freed.
                    if (currentNativeAd != null) currentNativeAd.destroy();
                    currentNativeAd = nativeAd;
                    nativeAdView.setVisibility(View.VISIBLE);
                    nativeAdView.setNativeAd(nativeAd);
                }
            });

            // An empty failure handler leaves the template as it was, hidden if nothing has
            // loaded.
            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                }
            }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();

            // One ad per request; build or load exceptions are printed and ignored.
            adLoader.loadAds(new AdRequest.Builder().build(), 1);
        }
        catch (Exception e){e.printStackTrace();}
    }
}
