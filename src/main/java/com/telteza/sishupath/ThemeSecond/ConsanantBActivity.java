/*
 * Shows a swipeable lesson of consonant cards with a grid of letter indicators, and plays a sound
 * clip for the current card. onCreate builds the pager fragments and the indicator items from the
 * same LessonData array, so page i, indicator i and audioResIds[i] all describe one entry.
 * selectPage is where pager position, indicator highlight and sound are brought into step. Calls
 * through onItemSelected first pass the interstitial gate in handlePageSelected, while swipes
 * reach selectPage directly through onPageSelected. A native ad is requested on every resume and
 * is shown only once one has loaded.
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

public class ConsanantBActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener, ItemSelectionListener {

    RecyclerView gridView;
    ToggleAdapter gridAdapter;
    ViewPager viewPager;
    FragmentListAdapter pagerAdapter;
    InterstitialAdManager adManager;
    /**
     * True from the moment an interstitial is shown until clickCount next reaches a multiple of 5;
     * while it is true, selections skip the ad check and go straight to selectPage.
     */
    boolean adShown;
    Context context;
    /**
     * The same list object is given to ToggleAdapter, so items added or toggled here reach the
     * grid only after notifyDataSetChanged.
     */
    ArrayList<LessonItem> indicatorItems = new ArrayList<>();
    ArrayList<Fragment> fragments = new ArrayList<>();
    int currentIndex = 0;
    /**
     * Starts at 1 and is raised before each check, so the first selection tests the value 2.
     */
    int clickCount = 1;
    private TemplateView nativeAdView;
    /**
     * The single native ad now bound to the template; both the load callback and onDestroy read
     * it.
     */
    private UnifiedNativeAd currentNativeAd;
    /**
     * Indexed by page position with no bounds check in selectPage, so there must be one entry per
     * page; an index of 39 or more throws ArrayIndexOutOfBoundsException.
     */
    int[] audioResIds = new int[]{
            R.raw.bn_cons_1,
            R.raw.bn_cons_2,
            R.raw.bn_cons_3,
            R.raw.bn_cons_4,
            R.raw.bn_cons_5,
            R.raw.bn_cons_6,
            R.raw.bn_cons_7,
            R.raw.bn_cons_8,
            R.raw.bn_cons_9,
            R.raw.bn_cons_10,

            R.raw.bn_cons_11,
            R.raw.bn_cons_12,
            R.raw.bn_cons_13,
            R.raw.bn_cons_14,
            R.raw.bn_cons_15,
            R.raw.bn_cons_16,
            R.raw.bn_cons_17,
            R.raw.bn_cons_18,
            R.raw.bn_cons_19,
            R.raw.bn_cons_20,

            R.raw.bn_cons_21,
            R.raw.bn_cons_22,
            R.raw.bn_cons_23,
            R.raw.bn_cons_24,
            R.raw.bn_cons_25,
            R.raw.bn_cons_26,
            R.raw.bn_cons_27,
            R.raw.bn_cons_28,
            R.raw.bn_cons_29,
            R.raw.bn_cons_30,

            R.raw.bn_cons_31,
            R.raw.bn_cons_32,
            R.raw.bn_cons_33,
            R.raw.bn_cons_34,
            R.raw.bn_cons_35,
            R.raw.bn_cons_36,
            R.raw.bn_cons_37,
            R.raw.bn_cons_38,
            R.raw.bn_cons_39
    };

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        // Swipes and setCurrentItem calls land here, and this path never passes through the ad
        // gate in handlePageSelected.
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
        // calls making 3 and 4 just change page; the call making 5 clears adShown and changes
        // page; the call making 6 can show the next ad.
        clickCount++;
        // After an interstitial, no other is shown until the counter reaches a multiple of 5
        if(adShown){
            if(clickCount % 5 == 0)
                adShown = false;
        } else if(adManager != null && adManager.isLoaded()) {
            // The call that shows the ad is used up by it: the method returns before selectPage,
            // so the page stays put, and the sound is stopped so it does not play under the ad.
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

        // setCurrentItem fires onPageSelected, which re-enters this method with the same index; by
        // then the pager is already on that page, so the inner call skips this branch and does not
        // set the page again.
        if(index != viewPager.getCurrentItem()){
            viewPager.setCurrentItem(index);
        }
        // Clears every flag and then sets only the one at index, which leaves exactly one
        // indicator highlighted when index is in range.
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
        gridView.setLayoutManager(new GridLayoutManager(this, 10));
        // Needs context to be set already, which onCreate does before it calls this method.
        gridAdapter = new ToggleAdapter(context,indicatorItems);
        gridView.setAdapter(gridAdapter);

        viewPager = findViewById(R.id.viewPager);
        viewPager.addOnPageChangeListener(this);

        // Page i takes entry i of four parallel LessonData arrays, so sentences, banjonImages and
        // banjonColors must be at least as long as consonants.
        for (int i = 0; i < LessonData.consonants.length; i++) {

            fragments.add(InfoFragment.newInstance(LessonData.consonants[i],
                    LessonData.sentences[i], LessonData.banjonImages[i], LessonData.banjonColors[i]));
        }

        pagerAdapter = new FragmentListAdapter(context, getSupportFragmentManager() ,fragments);
        viewPager.setAdapter(pagerAdapter);
    }

    private void initIndicators() {

        // Built from the same array as the fragments, so indicator i matches page i.
        for (int i = 0; i < LessonData.consonants.length; i++) {
            LessonItem item = new LessonItem();
            item.setText(LessonData.consonants[i]);
            item.setSelected(false);
            indicatorItems.add(item);
        }
        gridAdapter.notifyDataSetChanged();
    }

    private void initAds(){

        // Initialises the ads library before the interstitial manager is created and asked to
        // load; until the manager reports loaded, handlePageSelected shows no ad.
        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");
        adManager = new InterstitialAdManager(this);
        adManager.reload();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vowel_theme_b);
        // Must be set before initViews, whose adapters take this context, and before selectPage
        // uses it for sound.
        context = this;
        initViews();
        initAds();
        // Must come after initViews, which creates the gridAdapter that this method notifies.
        initIndicators();
        // Highlights the first indicator and plays its clip at start; the pager is already on page
        // 0, so no page-change event fires.
        selectPage(0);
        // Passes this activity to CallbackHolder as an ItemSelectionListener; onItemSelected is
        // the entry that goes through the ad gate.
        CallbackHolder.setListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        try{SoundPlayer.stopSound(context);}catch (Exception e){e.printStackTrace();}
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh native ad is requested on every resume, not only on the first.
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

            // A failed load does nothing, so the template keeps what it showed before and stays
            // hidden if no ad has loaded yet.
            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                }
            }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();

            // Asks for a single ad; any exception while building or loading is printed, and the
            // screen carries on without an ad.
            adLoader.loadAds(new AdRequest.Builder().build(), 1);
        }
        catch (Exception e){e.printStackTrace();}
    }
}
