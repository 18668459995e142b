/*
 * Drives the theme C menu over the ThemeSecond lesson screens, using its own button ids. onAttach
 * stores the context. onCreateView binds the buttons first and then sets up the interstitial
 * manager inside a try, so a failed setup leaves adManager null. Consonant and number have their
 * own click listeners, while vowel, write and rhymes go through onClick. Write and rhymes may show
 * one interstitial before opening.
 */
package com.telteza.sishupath.themefragment;

import android.content.Context;
import android.content.Intent;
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

public class ThemeCFragment extends Fragment implements View.OnClickListener {
    Context context;
    Button vowelButton, consonantButton, numberButton, writeButton, rhymesButton;
    InterstitialAdManager adManager;
    /**
     * Set once an interstitial is shown and never cleared, so write and rhymes open directly from
     * then on.
     */
    boolean adShown;

    public static ThemeCFragment newInstance() {
        return new ThemeCFragment();
    }

    public ThemeCFragment() {
    }

    private void setupAds() {
        // A host that is not a HomeActivity makes the cast throw; the catch leaves adManager null,
        // and the open methods treat null as "no ad" and launch directly.
        try {
            adManager = new InterstitialAdManager((HomeActivity) context);
            adManager.reload();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openWriteScreen() {
        // Opens WriteBActivity at once unless an unshown, loaded ad exists; in that case this tap
        // shows the ad and a later tap opens the screen.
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
        vowelButton = v.findViewById(R.id.btnVowelC);
        vowelButton.setOnClickListener(this);
        consonantButton = v.findViewById(R.id.btnConsonantC);
        // This button is routed by its own listener, which opens the consonant screen directly
        // rather than going through onClick.
        consonantButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityLauncher.launchActivity(context, ConsanantBActivity.class);
            }
        });
        numberButton = v.findViewById(R.id.btnNumberC);
        numberButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started through the fragment's own startActivity rather than ActivityLauncher,
                // so the fragment must be attached to a host when tapped.
                Intent intent = new Intent(context, NumberBActivity.class);
                startActivity(intent);
            }
        });
        writeButton = v.findViewById(R.id.btnWriteC);
        writeButton.setOnClickListener(this);
        rhymesButton = v.findViewById(R.id.btnRhymC);
        rhymesButton.setOnClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_theme_c, container, false);
        // Buttons are bound before ads are set up, so they work even if setupAds fails.
        bindViews(v);
        setupAds();
        return v;
    }


    @Override
    public void onClick(View v) {
        // Handles taps from vowel, write and rhymes, the buttons that register this fragment as
        // their listener.
        switch (v.getId()) {

            case R.id.btnWriteC:
                openWriteScreen();
                break;

            case R.id.btnRhymC:
                openRhymesScreen();
                break;

            case R.id.btnVowelC:
                try {
                    // The cast requires a HomeActivity host; if it fails, the exception is caught
                    // and the tap does nothing.
                    ActivityLauncher.launchActivity((HomeActivity) context, VowelBActivity.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.btnNumberC:
                ActivityLauncher.launchActivity(context, NumberBActivity.class);
                break;


        }
    }

}
