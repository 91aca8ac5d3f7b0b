/*
 * Activity that shows the step match screen. It wires the back button to JoinMatchClickListener
 * and, on first creation only, gets the group fragment from the router, passes on the launching
 * page and adds the fragment synchronously to the container.
 */
package com.module.matchlibrary.match;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.walk.moneycome.bodyhealth.R;

import app.core.JoinMatchClickListener;
import app.core.RouteNavigator;

/**
 * Host of the step match screen (JoinMatchGroupFragment: the 3000 and the 8000 step matches), with a back button.
 */
@Route(path = "/match/match/JoinMatchActivity")
public class JoinMatchActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_match);
        findViewById(R.id.back).setOnClickListener(new JoinMatchClickListener(this));
        // This is skipped on recreation, when the fragment manager restores the fragment itself;
        // adding another would put a second copy over it.
        if (savedInstanceState == null) {
            JoinMatchGroupFragment fragment = (JoinMatchGroupFragment) RouteNavigator.navigate("/match/match/JoinMatchGroupFragment");
            // If the "from" extra is absent, getStringExtra returns null and the fragment receives
            // null.
            fragment.setFromSource(getIntent().getStringExtra("from"));
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commitNow();
        }
    }
}
