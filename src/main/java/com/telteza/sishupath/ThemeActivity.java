/*
 * Builds four ScoreRecord entries, one per theme, each holding a display name, the theme number 0
 * to 3 that HomeActivity's menu switch reads, and three preview drawables. They go into an untyped
 * list that ThemeAdapter shows in a vertical RecyclerView.
 */
package com.telteza.sishupath;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telteza.sishupath.adapter.ThemeAdapter;
import com.telteza.sishupath.model.ScoreRecord;

import java.util.ArrayList;

/**
 * Lists the four menu themes; Apply in ThemeAdapter saves one and closes this screen.
 */
public class ThemeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme);
        ArrayList<Object> themes = new ArrayList<>();
        // Each number must match a case in HomeActivity.showThemeMenu, where 0 and any unmatched
        // value both give theme A.
        themes.add(theme("\u09a8\u09c0\u09b2", 0, R.drawable.theme_a_1, R.drawable.theme_a_2, R.drawable.theme_a_3));
        themes.add(theme("\u09b8\u09ac\u09c1\u099c", 1, R.drawable.theme_b_1, R.drawable.theme_b_2, R.drawable.theme_b_3));
        themes.add(theme("\u0995\u09ae\u09b2\u09be", 2, R.drawable.theme_c_1, R.drawable.theme_c_2, R.drawable.theme_c_3));
        themes.add(theme("\u09ac\u09c7\u0997\u09c1\u09a8\u09bf", 3, R.drawable.theme_d_1, R.drawable.theme_d_2, R.drawable.theme_d_3));
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(new ThemeAdapter(this, themes));
    }

    /**
     * Fills a fresh ScoreRecord through its setters with one theme's name, number and three
     * preview images.
     */
    private ScoreRecord theme(String name, int value, int previewA, int previewB, int previewC) {
        ScoreRecord record = new ScoreRecord();
        record.setName(name);
        record.setThemeValue(value);
        record.setPreviewA(previewA);
        record.setPreviewB(previewB);
        record.setPreviewC(previewC);
        return record;
    }
}
