package com.zalrefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrefen.activity.InformationActivity;
import com.zalrefen.activity.MainActivity;
import com.zalrefen.adapter.TipAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TipsTest {

    @Test
    public void listShowsTheTipsAndOpensTheTappedOne() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(main.getColor(R.color.Brown), main.getWindow().getStatusBarColor());
        RecyclerView list = main.findViewById(R.id.rv_tip);
        assertEquals(25, list.getAdapter().getItemCount());

        View row = row(list, 16);
        assertEquals("17", text(row, R.id.tv_titlenum));
        assertEquals(main.getString(R.string.tip_seventeen), text(row, R.id.tv_title));
        row.performClick();
        assertEquals(16, TipAdapter.SelectedPosition);
        assertEquals(InformationActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void tipWithAnImageShowsTheFirstSet() {
        InformationActivity info = open(16);
        View screen = info.getWindow().getDecorView();
        assertEquals("17", text(screen, R.id.tv_number));
        assertEquals(info.getString(R.string.tip_seventeen), text(screen, R.id.tv_title));
        assertEquals(info.getString(R.string.Seventeen_Description), text(screen, R.id.tv_description));
        ImageView image = info.findViewById(R.id.iv_image);
        assertEquals(R.drawable.ic_seventeen, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertVisibility(info, View.VISIBLE, View.GONE);

        info.findViewById(R.id.iv_back).performClick();
        assertTrue(info.isFinishing());
    }

    @Test
    public void tipWithoutAnImageShowsTheSecondSet() {
        InformationActivity info = open(0);
        View screen = info.getWindow().getDecorView();
        assertEquals("1", text(screen, R.id.tv_number));
        assertEquals(info.getString(R.string.tip_first), text(screen, R.id.tv_secondtitle));
        assertEquals(info.getString(R.string.First_Description), text(screen, R.id.tv_descriptionsecond));
        assertVisibility(info, View.GONE, View.VISIBLE);
    }

    /** Taps the row at this position in a new list and starts the screen that the tap asks for. */
    private static InformationActivity open(int position) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        row(main.findViewById(R.id.rv_tip), position).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(InformationActivity.class, intent).setup().get();
    }

    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void assertVisibility(Activity info, int first, int second) {
        for (int id : new int[] {R.id.ll_imagefirst, R.id.ll_titlefirst, R.id.ll_descriptionfirst}) {
            assertEquals(first, info.findViewById(id).getVisibility());
        }
        for (int id : new int[] {R.id.ll_titlesecond, R.id.ll_descriptionsecond}) {
            assertEquals(second, info.findViewById(id).getVisibility());
        }
    }
}
