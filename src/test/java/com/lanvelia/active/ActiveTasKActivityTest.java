/*
 * Checks ActiveTasKActivity with and without its task extra. Given a task with the activateOffer
 * code, it shows the list's empty view and finishes on back; built with no extra, it is already
 * finishing after setup.
 */
package com.lanvelia.active;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.lanvelia.data.Task;
import com.walk.moneycome.bodyhealth.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The activate-offer page: it needs its task, shows the app list's empty state and closes on back. */
@RunWith(RobolectricTestRunner.class)
public class ActiveTasKActivityTest {

    @Test
    public void offerPageShowsItsEmptyListAndBackCloses() {
        Task task = new Task();
        task.setCode("activateOffer");
        // The task travels under the "task" extra key.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActiveTasKActivity.class).putExtra("task", task);
        ActiveTasKActivity page = Robolectric.buildActivity(ActiveTasKActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_empty).getVisibility());
        page.findViewById(R.id.back).performClick();
        assertTrue(page.isFinishing());

        ActiveTasKActivity noTask = Robolectric.buildActivity(ActiveTasKActivity.class).setup().get();
        // Without the extra the page finishes during creation.
        assertTrue(noTask.isFinishing());
    }
}
