/*
 * Checks that MoreGamesAdapter binds each GiftItem's name, size, summary, category and button
 * label, and hands the clicked item to its listener.
 */
package com.braveren.android.sdk.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.braveren.android.sdk.model.GiftItem;
import com.braveren.android.sdk.util.ResourceUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreGamesAdapterTest {

    @Test
    public void bindsEachGameAndHandsTheClickedOneToTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The adapter is given the shared ImageLoader, which has to be initialised before it is
        // used.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(activity));
        // The name is given with <b> markup but expected as plain 武林, so binding strips the
        // markup.
        GiftItem installed = new GiftItem("11", "<b>武林</b>", null, "20M", "江湖", "角色扮演");
        GiftItem other = new GiftItem("12", "三国", null, "30M", "征战", "策略");
        MoreGamesAdapter adapter = new MoreGamesAdapter(new ArrayList<>(Arrays.asList(installed, other)), activity, null,
                ImageLoader.getInstance(), new ArrayList<>(Arrays.asList("11")));
        // A one-element array lets the lambda record the clicked item.
        GiftItem[] clicked = new GiftItem[1];
        adapter.setListener(item -> clicked[0] = item);
        // There are five texts per row, in the order of ids, so row i and view j read expected[i *
        // 5 + j]; row 1, view 2 is 征战.
        String[] expected = {"武林", "20M", "江湖", "角色扮演", "打开", "三国", "30M", "征战", "策略", "下载"};
        String[] ids = {"name_tv", "size_tv", "summary_tv", "category_tv", "btn_load"};
        for (int i = 0; i < 2; i++) {
            View row = adapter.getView(i, null, new FrameLayout(activity));
            for (int j = 0; j < ids.length; j++) {
                TextView view = (TextView) row.findViewById(ResourceUtil.getId(activity, "sq_person_moregames_" + ids[j]));
                assertEquals(expected[i * 5 + j], view.getText().toString());
            }
            row.findViewById(ResourceUtil.getId(activity, "sq_person_moregames_btn_load")).performClick();
            assertSame(adapter.getItem(i), clicked[0]);
            assertEquals(i == 0 ? "1" : "0", clicked[0].getInstalled());
        }
    }
}
