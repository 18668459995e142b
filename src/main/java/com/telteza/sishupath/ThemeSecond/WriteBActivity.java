package com.telteza.sishupath.ThemeSecond;

import com.telteza.sishupath.R;
import com.telteza.sishupath.ThemeFirst.WriteActivity;

/**
 * Writing practice for themes B, C and D: WriteActivity on the plainer theme B layout.
 */
public class WriteBActivity extends WriteActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_write_b;
    }
}
