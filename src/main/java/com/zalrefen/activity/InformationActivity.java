/*
 * Shows a single tip, chosen by the index that TipAdapter.SelectedPosition holds when the screen
 * is created. onCreate fills three parallel lists of 25 entries each (descriptions, titles and
 * image ids) in the same order, so one index selects matching entries in all three. Getdata then
 * uses one of two layouts: tips with a null image use a text-only block, and the rest use a block
 * with an image. The back arrow finishes the activity.
 */
package com.zalrefen.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.zalrefen.R;
import com.zalrefen.adapter.TipAdapter;

import java.util.ArrayList;

public class InformationActivity extends AppCompatActivity {
    private TextView TvDescription;
    private TextView TvNumber;
    private TextView TvSecondtitle;
    private TextView TvTitle;
    private TextView TvDescriptionsecond;
    private ImageView IvImage;
    private ImageView IvBack;
    /**
     * Copy of the static index, read once in onCreate, so later changes to
     * TipAdapter.SelectedPosition do not affect this screen. It must fall between 0 and 24, or the
     * list lookups throw IndexOutOfBoundsException.
     */
    private int GetPosition;
    private LinearLayout llImagefirst;
    private LinearLayout llTitlefirst;
    private LinearLayout llDescriptionfirst;
    private LinearLayout llTitlesecond;
    private LinearLayout llDescriptionsecond;
    private LinearLayout llImagelayout;
    /**
     * DescriptionList, TitleList and ImageList are parallel, meaning entry i of each belongs to
     * tip i.
     */
    private ArrayList<String> DescriptionList;
    private ArrayList<String> TitleList;
    private ArrayList<Integer> ImageList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        // The lists must exist before FillArraylist adds to them. The views must be bound in
        // initView before Getdata writes to them, and the lists must be filled before initAction
        // reads them by index.
        this.DescriptionList = new ArrayList<>();
        this.TitleList = new ArrayList<>();
        this.ImageList = new ArrayList<>();
        this.GetPosition = TipAdapter.SelectedPosition;
        initView();
        FillArraylist();
        initListener();
        initAction();
    }

    private void initView() {
        Window window = getWindow();
        // Drop translucent status bar and let the window draw the status bar background
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // setStatusBarColor exists only from API 21, so older devices keep the theme's status bar
        // color.
        if (Build.VERSION.SDK_INT >= 21) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.Brown));
        }
        this.TvDescription = findViewById(R.id.tv_description);
        this.TvNumber = findViewById(R.id.tv_number);
        this.TvTitle = findViewById(R.id.tv_title);
        this.IvImage = findViewById(R.id.iv_image);
        this.IvBack = findViewById(R.id.iv_back);
        this.llImagefirst = findViewById(R.id.ll_imagefirst);
        this.llTitlefirst = findViewById(R.id.ll_titlefirst);
        this.llDescriptionfirst = findViewById(R.id.ll_descriptionfirst);
        this.llTitlesecond = findViewById(R.id.ll_titlesecond);
        this.llDescriptionsecond = findViewById(R.id.ll_descriptionsecond);
        this.TvSecondtitle = findViewById(R.id.tv_secondtitle);
        this.TvDescriptionsecond = findViewById(R.id.tv_descriptionsecond);
    }

    /**
     * Adds 25 entries to each list in tip order. Adding, removing or reordering a tip means
     * changing all three lists at the same place, and MainActivity's title list too.
     */
    private void FillArraylist() {
        this.DescriptionList.add(getResources().getString(R.string.First_Description));
        this.DescriptionList.add(getResources().getString(R.string.Second_Description));
        this.DescriptionList.add(getResources().getString(R.string.Third_Description));
        this.DescriptionList.add(getResources().getString(R.string.Fourth_Description));
        this.DescriptionList.add(getResources().getString(R.string.Fifth_Description));
        this.DescriptionList.add(getResources().getString(R.string.Sixth_Description));
        this.DescriptionList.add(getResources().getString(R.string.Seventh_Description));
        this.DescriptionList.add(getResources().getString(R.string.Eight_Description));
        this.DescriptionList.add(getResources().getString(R.string.Nineth_Description));
        this.DescriptionList.add(getResources().getString(R.string.Tenth_Description));
        this.DescriptionList.add(getResources().getString(R.string.Eleven_Description));
        this.DescriptionList.add(getResources().getString(R.string.Twelve_Description));
        this.DescriptionList.add(getResources().getString(R.string.Thirteen_Description));
        this.DescriptionList.add(getResources().getString(R.string.Fourthteen_Description));
        this.DescriptionList.add(getResources().getString(R.string.Fifteen_Description));
        this.DescriptionList.add(getResources().getString(R.string.Sixteen_Description));
        this.DescriptionList.add(getResources().getString(R.string.Seventeen_Description));
        this.DescriptionList.add(getResources().getString(R.string.Eighteen_Description));
        this.DescriptionList.add(getResources().getString(R.string.nineteen_Description));
        this.DescriptionList.add(getResources().getString(R.string.Twenty_Description));
        this.DescriptionList.add(getResources().getString(R.string.Twentyone_Description));
        this.DescriptionList.add(getResources().getString(R.string.TwentyTwo_Description));
        this.DescriptionList.add(getResources().getString(R.string.TwentyThree_Description));
        this.DescriptionList.add(getResources().getString(R.string.TwentyFour_Description));
        this.DescriptionList.add(getResources().getString(R.string.TwentyFive_Description));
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
        // A null entry marks a tip with no picture, which Getdata shows in the text-only layout.
        // For example, index 0 is null while index 1 holds ic_second.
        this.ImageList.add(null);
        this.ImageList.add(R.drawable.ic_second);
        this.ImageList.add(null);
        this.ImageList.add(R.drawable.ic_fourth);
        this.ImageList.add(null);
        this.ImageList.add(R.drawable.ic_sixth);
        this.ImageList.add(R.drawable.ic_seventh);
        this.ImageList.add(R.drawable.ic_eight);
        this.ImageList.add(null);
        this.ImageList.add(null);
        this.ImageList.add(R.drawable.ic_eleven);
        this.ImageList.add(null);
        this.ImageList.add(null);
        this.ImageList.add(R.drawable.ic_fourteen);
        this.ImageList.add(null);
        this.ImageList.add(null);
        this.ImageList.add(R.drawable.ic_seventeen);
        this.ImageList.add(null);
        this.ImageList.add(R.drawable.ic_nineteen);
        this.ImageList.add(null);
        this.ImageList.add(R.drawable.ic_twentyone);
        this.ImageList.add(null);
        this.ImageList.add(null);
        this.ImageList.add(R.drawable.ic_twentyfour);
        this.ImageList.add(null);
    }

    private void initListener() {
        // Finishing returns to whichever activity started this one.
        this.IvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InformationActivity.this.finish();
            }
        });
    }

    private void initAction() {
        Getdata(this.GetPosition);
    }

    /**
     * The displayed number is one-based, so position 0 shows "1" and position 24 shows "25".
     */
    private void Getdata(int position) {
        this.TvNumber.setText(String.valueOf(position + 1));
        // Shows exactly one of the two layout groups. Each branch sets every group's visibility
        // explicitly, so the result does not depend on the visibility states set in the layout
        // file.
        if (this.ImageList.get(position) == null) {
            this.llImagefirst.setVisibility(View.GONE);
            this.llTitlefirst.setVisibility(View.GONE);
            this.llDescriptionfirst.setVisibility(View.GONE);
            this.llTitlesecond.setVisibility(View.VISIBLE);
            this.llDescriptionsecond.setVisibility(View.VISIBLE);
            this.TvSecondtitle.setText(this.TitleList.get(position));
            this.TvDescriptionsecond.setText(this.DescriptionList.get(position));
            return;
        }
        this.llImagefirst.setVisibility(View.VISIBLE);
        this.llTitlefirst.setVisibility(View.VISIBLE);
        this.llDescriptionfirst.setVisibility(View.VISIBLE);
        this.llTitlesecond.setVisibility(View.GONE);
        this.llDescriptionsecond.setVisibility(View.GONE);
        this.TvTitle.setText(this.TitleList.get(position));
        this.TvDescription.setText(this.DescriptionList.get(position));
        // Runs only when the entry is not null, so unboxing the Integer resource id here cannot
        // hit a null.
        this.IvImage.setImageDrawable(getResources().getDrawable(this.ImageList.get(position)));
    }
}
