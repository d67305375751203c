/*
 * Runs MainActivity once with native graphics, taking the start date and the day count from system
 * properties. It fills the form, clicks OK, prints the result and saves a PNG of the screen. It
 * then opens the about screen from the menu and prints and saves that screen too. save idles the
 * looper before each capture, so the image shows the latest state.
 */
package ru.bralavia.shelf.shelflife;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Runs the app as a phone would: mvn test -Dtest=ShelfLifeLauncher -Dstart=dd.MM.yyyy -Ddays=N.
 * Not a test: its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShelfLifeLauncher {

    @Test
    public void run() throws IOException {
        // The dot is escaped because split takes a regex; the default gives ["10", "03", "2024"],
        // and a malformed date fails in parseInt or with an index error.
        String[] start = System.getProperty("start", "10.03.2024").split("\\.");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // After this idle, the date is set as year, month minus one and day, so 10.03.2024 becomes
        // (2024, 2, 10).
        shadowOf(Looper.getMainLooper()).idle();

        ((DatePicker) activity.findViewById(R.id.datePicker)).updateDate(
                Integer.parseInt(start[2]), Integer.parseInt(start[1]) - 1, Integer.parseInt(start[0]));
        ((EditText) activity.findViewById(R.id.editText)).setText(System.getProperty("days", "3"));
        activity.findViewById(R.id.btnOk).performClick();
        System.out.println("tvOut: " + ((TextView) activity.findViewById(R.id.tvOut)).getText());
        // The path is relative to the working directory, and FileOutputStream throws if target
        // does not exist.
        save(activity, "target/main.png");

        // The menu item replaces the content, so the about text is the first child of
        // android.R.id.content.
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        ViewGroup content = activity.findViewById(android.R.id.content);
        System.out.println("about: " + ((TextView) content.getChildAt(0)).getText());
        save(activity, "target/about.png");
    }

    private static void save(MainActivity activity, String path) throws IOException {
        // Idling first lets posted layout and drawing work finish before the capture.
        shadowOf(Looper.getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's measured size; a width or height of zero would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + path);
    }
}
