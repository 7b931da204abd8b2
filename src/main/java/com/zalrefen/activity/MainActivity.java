/*
 * Builds the home screen, a vertical list of the 25 tip titles shown through TipAdapter. onCreate
 * binds the views and creates the empty title list, then fills it, and only then attaches the
 * adapter, so the adapter receives a fully built list. Pressing back here closes the whole task
 * instead of returning to an earlier screen.
 */
package com.zalrefen.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrefen.R;
import com.zalrefen.adapter.TipAdapter;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
    /**
     * Same object as this, kept so the anonymous-free setup code can pass an Activity to the
     * layout manager and adapter.
     */
    private Activity mActivity;
    private RecyclerView RvTip;
    private TipAdapter adapter;
    private ArrayList<String> TitleList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        this.mActivity = this;
        initView();
        SetTitle();
        initAction();
    }

    private void initView() {
        Window window = getWindow();
        // Drop translucent status bar and let the window draw the status bar background
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= 21) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.Brown));
        }
        // TitleList is created here rather than in SetTitle, because SetTitle only appends to it.
        this.TitleList = new ArrayList<>();
        this.RvTip = findViewById(R.id.rv_tip);
    }

    /**
     * Keep this order in step with InformationActivity's TitleList. That screen looks up its lists
     * by a position taken from TipAdapter, so the two orders must match.
     */
    private void SetTitle() {
        this.TitleList.add(getResources().getString(R.string.tip_first));
        this.TitleList.add(getResources().getString(R.string.tip_second));
        this.TitleList.add(getResources().getString(R.string.tip_third));
        this.TitleList.add(getResources().getString(R.string.tip_fourth));
        this.TitleList.add(getResources().getString(R.string.tip_five));
        this.TitleList.add(getResources().getString(R.string.tip_six));
        this.TitleList.add(getResources().getString(R.string.tip_seven));
        this.TitleList.add(getResources().getString(R.string.tip_eight));
        this.TitleList.add(getResources().getString(R.string.tip_nine));
        this.TitleList.add(getResources().getString(R.string.tip_ten));
        this.TitleList.add(getResources().getString(R.string.tip_eleven));
        this.TitleList.add(getResources().getString(R.string.tip_tweleve));
        this.TitleList.add(getResources().getString(R.string.tip_thirteen));
        this.TitleList.add(getResources().getString(R.string.tip_fourteen));
        this.TitleList.add(getResources().getString(R.string.tip_fifteen));
        this.TitleList.add(getResources().getString(R.string.tip_sixteen));
        this.TitleList.add(getResources().getString(R.string.tip_seventeen));
        this.TitleList.add(getResources().getString(R.string.tip_eighteen));
        this.TitleList.add(getResources().getString(R.string.tip_nighteen));
        this.TitleList.add(getResources().getString(R.string.tip_twenty));
        this.TitleList.add(getResources().getString(R.string.tip_twentyone));
        this.TitleList.add(getResources().getString(R.string.tip_twentytwo));
        this.TitleList.add(getResources().getString(R.string.tip_twentythree));
        this.TitleList.add(getResources().getString(R.string.tip_twentyfour));
        this.TitleList.add(getResources().getString(R.string.tip_twentyfive));
    }

    private void initAction() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.mActivity, LinearLayoutManager.VERTICAL, false);
        this.RvTip.setLayoutManager(layoutManager);
        // The adapter gets the list object itself, after all 25 titles have been added.
        this.adapter = new TipAdapter(this.mActivity, this.TitleList);
        this.RvTip.setAdapter(this.adapter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finishAffinity also finishes the activities below this one in the task that share its
        // affinity, so back leaves the app rather than showing an earlier screen.
        finishAffinity();
    }
}
