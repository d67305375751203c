/*
 * Drives MainActivity in Robolectric. One path sets a start date and a day count, clicks OK and
 * reads the end date it shows. The other path checks that the settings menu item replaces the
 * screen with the about text.
 */
package ru.bralavia.shelf.shelflife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit makes a new test instance for each test method, so every test gets its own fresh
     * activity.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * DatePicker months count from 0, so month 2 is March.
     */
    private String endDate(int year, int month, int day, String days) {
        ((DatePicker) activity.findViewById(R.id.datePicker)).updateDate(year, month, day);
        ((EditText) activity.findViewById(R.id.editText)).setText(days);
        activity.findViewById(R.id.btnOk).performClick();
        return ((TextView) activity.findViewById(R.id.tvOut)).getText().toString();
    }

    @Test
    public void startDatePlusDaysGivesEndDate() {
        // The start day itself counts as one of the days: 10 March plus 3 days gives 12 March, and
        // 30 January gives 1 February.
        assertEquals("12.03.2024", endDate(2024, 2, 10, "3"));
        assertEquals("01.02.2024", endDate(2024, 0, 30, "3"));
    }

    @Test
    public void emptyDaysLeavesOutputAlone() {
        endDate(2024, 2, 10, "3");
        // The first call sets 12.03.2024; an empty day count then leaves that text unchanged.
        assertEquals("12.03.2024", endDate(2024, 2, 10, ""));
    }

    @Test
    public void menuItemShowsAboutScreen() {
        // Pending main-looper work runs first, so the menu is ready before it is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.findViewById(R.id.btnOk));
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        // With btnOk gone, the main layout has been replaced.
        assertNull(activity.findViewById(R.id.btnOk));
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(activity.getString(R.string.about_text), ((TextView) content.getChildAt(0)).getText().toString());
    }
}
