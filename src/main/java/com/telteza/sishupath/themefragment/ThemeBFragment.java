/*
 * Drives the theme B menu, where five buttons route through one onClick to the ThemeSecond lesson
 * screens via ActivityLauncher. onAttach stores the context. onCreateView creates an interstitial
 * manager for the HomeActivity host and starts its first load before binding the buttons. Vowel,
 * consonant and number open at once, while write and rhymes pass a gate that may show one
 * interstitial instead.
 */
package com.telteza.sishupath.themefragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.telteza.sishupath.HomeActivity;
import com.telteza.sishupath.R;
import com.telteza.sishupath.ThemeSecond.ConsanantBActivity;
import com.telteza.sishupath.ThemeSecond.NumberBActivity;
import com.telteza.sishupath.ThemeSecond.RhymsBActivity;
import com.telteza.sishupath.ThemeSecond.VowelBActivity;
import com.telteza.sishupath.ThemeSecond.WriteBActivity;
import com.telteza.sishupath.ads.InterstitialAdManager;
import com.telteza.sishupath.util.ActivityLauncher;

public class ThemeBFragment extends Fragment implements View.OnClickListener {
    Context context;
    Button vowelButton, consonantButton, numberButton, writeButton, rhymesButton;
    InterstitialAdManager adManager;
    /**
     * Set once an interstitial is shown and never reset, so write and rhymes share one ad per
     * fragment instance.
     */
    boolean adShown;

    public static ThemeBFragment newInstance() {
        return new ThemeBFragment();
    }

    public ThemeBFragment() {
    }

    private void setupAds() {
        // Requires a HomeActivity host; any other host makes this cast throw while the view is
        // being created.
        adManager = new InterstitialAdManager((HomeActivity) context);
        // Calls reload rather than loadAd, because a fresh manager holds no ad until reload
        // creates one.
        adManager.reload();
    }

    private void openWriteScreen() {
        // With a loaded ad and adShown false, the first tap shows the ad and sets the flag; the
        // next tap then opens WriteBActivity.
        if (adShown || adManager == null || !adManager.isLoaded()) {
            ActivityLauncher.launchActivity(context, WriteBActivity.class);
        } else {
            adShown = true;
            adManager.showAd();
        }
    }

    private void openRhymesScreen() {
        // Shares adShown with openWriteScreen, so after an ad is shown from either button, both
        // open directly.
        if (adShown || adManager == null || !adManager.isLoaded()) {
            ActivityLauncher.launchActivity(context, RhymsBActivity.class);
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
        vowelButton = v.findViewById(R.id.btnVowel);
        vowelButton.setOnClickListener(this);
        consonantButton = v.findViewById(R.id.btnConsonant);
        consonantButton.setOnClickListener(this);
        numberButton = v.findViewById(R.id.btnNumber);
        numberButton.setOnClickListener(ThemeBFragment.this);
        writeButton = v.findViewById(R.id.btnWrite);
        writeButton.setOnClickListener(ThemeBFragment.this);

        rhymesButton = v.findViewById(R.id.btnRhym);
        rhymesButton.setOnClickListener(ThemeBFragment.this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_theme_b, container, false);
        // Loading starts before bindViews, giving the interstitial the time until the first tap to
        // finish.
        setupAds();
        bindViews(v);
        return v;
    }

    @Override
    public void onClick(View view) {
        // Routes each button by id; only write and rhymes consult the ad gate.
        switch (view.getId()) {
            case R.id.btnVowel:
                ActivityLauncher.launchActivity(context, VowelBActivity.class);
                break;

            case R.id.btnConsonant:
                ActivityLauncher.launchActivity(context, ConsanantBActivity.class);
                break;
            case R.id.btnNumber:
                ActivityLauncher.launchActivity(context, NumberBActivity.class);
                break;
            case R.id.btnWrite:
                openWriteScreen();
                break;
            case R.id.btnRhym:
                openRhymesScreen();
                break;
        }
    }
}
