/*
 * Drives the theme A home menu, where six buttons route through one onClick to lesson screens via
 * ActivityLauncher. onAttach stores the context that every launch and every ad call uses.
 * onCreateView then creates the interstitial manager and starts its first load before binding the
 * buttons. The write and rhymes buttons pass a gate on adShown and on the manager's load state.
 * Each onResume asks AdLoader for one native ad, which replaces the one shown in the template.
 */
package com.telteza.sishupath.themefragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.telteza.sishupath.HomeActivity;
import com.telteza.sishupath.R;
import com.telteza.sishupath.SishupathPlusActivity;
import com.telteza.sishupath.ThemeFirst.ConsonantActivity;
import com.telteza.sishupath.ThemeFirst.NumberActivity;
import com.telteza.sishupath.ThemeFirst.RhymesActivity;
import com.telteza.sishupath.ThemeFirst.VowelActivity;
import com.telteza.sishupath.ThemeFirst.WriteActivity;
import com.telteza.sishupath.ads.InterstitialAdManager;
import com.telteza.sishupath.util.ActivityLauncher;

/**
 * Menu for theme A. Lessons open ThemeFirst activities, write and rhymes may show one interstitial
 * first, and a native ad loads in onResume().
 */
public class ThemeAFragment extends Fragment implements View.OnClickListener {
    private Context context;
    private Button vowelButton, consonantButton, numberButton, writeButton, rhymesButton, learnMoreButton;
    private InterstitialAdManager adManager;
    /**
     * Set when the interstitial is shown and never cleared, so each fragment instance shows at
     * most one interstitial from write or rhymes; after that, both buttons open their screen
     * directly.
     */
    private boolean adShown;
    private TemplateView nativeTemplate;
    /**
     * The native ad on display, kept so it can be destroyed when it is replaced or when the
     * fragment is destroyed.
     */
    private UnifiedNativeAd currentNativeAd;

    public static ThemeAFragment newInstance() {
        return new ThemeAFragment();
    }

    public ThemeAFragment() {
    }

    private void setupAds() {
        // The host must be a HomeActivity, or this cast throws during onCreateView.
        adManager = new InterstitialAdManager((HomeActivity) context);
        // Calls reload rather than loadAd, because the manager holds no ad until reload creates
        // one.
        adManager.reload();
    }

    private void loadNativeAd() {
        try {
            AdLoader.Builder builder = new AdLoader.Builder(context, "YOUR_NATIVE_AD_UNIT_ID");
            UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener = new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    // The ad it replaces is freed.
                    if (currentNativeAd != null) currentNativeAd.destroy();
                    currentNativeAd = unifiedNativeAd;
                    // nativeTemplate is bound in onCreateView, before onResume() can request ads.
                    nativeTemplate.setVisibility(View.VISIBLE);
                    nativeTemplate.setNativeAd(unifiedNativeAd);
                }
            };
            builder.forUnifiedNativeAd(listener);
            AdListener adListener = new AdListener() {


                // A failed load leaves the template as it was, still hidden if no ad has loaded
                // yet, since bindViews set it to GONE.
                @Override
                public void onAdFailedToLoad(int i) {

                }
            };
            builder.withAdListener(adListener);
            NativeAdOptions options = new NativeAdOptions.Builder()
                    .build();
            builder.withNativeAdOptions(options);
            AdLoader adLoader = builder.build();
            AdRequest adRequest = new AdRequest.Builder().build();
            // Asks for a single ad per request.
            adLoader.loadAds(adRequest, 1);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openWriteScreen() {
        // Opens the screen directly when an ad was already shown, no manager exists, or no ad has
        // loaded. Otherwise this tap shows the ad instead: for example, the first tap with a
        // loaded ad shows it, and the second tap finds adShown true and opens WriteActivity.
        if (adShown || adManager == null || !adManager.isLoaded()) {
            ActivityLauncher.launchActivity(context, WriteActivity.class);
        } else {
            adShown = true;
            adManager.showAd();
        }
    }

    private void openRhymesScreen() {
        // Uses the same gate as openWriteScreen and shares its adShown flag, so once an ad has
        // been shown from write, rhymes opens directly.
        if (adShown || adManager == null || !adManager.isLoaded()) {
            ActivityLauncher.launchActivity(context, RhymesActivity.class);
        } else {
            adShown = true;
            adManager.showAd();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    private void bindViews(View v) {
        nativeTemplate = v.findViewById(R.id.my_template);
        // The template stays hidden until a native ad arrives, so the layout never shows it empty.
        nativeTemplate.setVisibility(View.GONE);
        vowelButton = v.findViewById(R.id.btnVowel);
        vowelButton.setOnClickListener(this);
        consonantButton = v.findViewById(R.id.btnConsonant);
        consonantButton.setOnClickListener(this);
        numberButton = v.findViewById(R.id.btnNumber);
        numberButton.setOnClickListener(ThemeAFragment.this);
        writeButton = v.findViewById(R.id.btnWrite);
        writeButton.setOnClickListener(ThemeAFragment.this);
        rhymesButton = v.findViewById(R.id.btnRhym);
        rhymesButton.setOnClickListener(ThemeAFragment.this);
        learnMoreButton = v.findViewById(R.id.btnLearnMore);
        learnMoreButton.setOnClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_theme_a, container, false);
        // Runs before bindViews so the interstitial starts loading as soon as the view is built,
        // giving it until the first tap to finish.
        setupAds();
        bindViews(v);
        return v;
    }

    @Override
    public void onClick(View view) {
        // Each case routes one button id; the write and rhymes cases go through the ad gate
        // instead of launching directly.
        switch (view.getId()) {
            case R.id.btnVowel:
                ActivityLauncher.launchActivity(context, VowelActivity.class);
                break;

            case R.id.btnConsonant:
                ActivityLauncher.launchActivity(context, ConsonantActivity.class);
                break;

            case R.id.btnNumber:
                ActivityLauncher.launchActivity(context, NumberActivity.class);
                break;

            case R.id.btnWrite:
                openWriteScreen();
                break;
            case R.id.btnRhym:
                openRhymesScreen();
                break;
            case R.id.btnLearnMore:
                // As the last case it needs no break to avoid falling through.
                ActivityLauncher.launchActivity(context, SishupathPlusActivity.class);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after super.onResume(), so every call requests another native ad.
        loadNativeAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The last native ad is freed with the menu.
        if (currentNativeAd != null) currentNativeAd.destroy();
    }


}
