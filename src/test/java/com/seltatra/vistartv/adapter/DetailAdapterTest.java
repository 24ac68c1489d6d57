package com.seltatra.vistartv.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.seltatra.vistartv.models.VideoModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The detail list's rows: the header first, related videos, and a null row that is a loading row
 * until a short page turns it into the footer.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailAdapterTest {

    @Test
    public void nullRowIsLoadingUntilTheFooterIsEnabled() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        List<Object> rows = new ArrayList<>(Arrays.asList(new VideoModel(), new VideoModel(), null));
        DetailAdapter adapter = new DetailAdapter(activity, rows, null, list);
        assertEquals(0, adapter.getItemViewType(0));
        assertEquals(1, adapter.getItemViewType(1));
        assertEquals(2, adapter.getItemViewType(2));
        adapter.enableFooter();
        assertEquals(3, adapter.getItemViewType(2));
    }
}
