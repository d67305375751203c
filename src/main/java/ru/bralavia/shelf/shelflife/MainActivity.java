/*
 * Works out the date by which a product expires from a start date chosen on a date picker and a
 * shelf life typed in days. onCreate starts the metrics library, loads a banner ad and wires the
 * OK button, whose listener does the date arithmetic and shows the result. The options menu's
 * settings item swaps the screen to an about layout.
 */
package ru.bralavia.shelf.shelflife;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.format.DateFormat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.yandex.metrica.YandexMetrica;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class MainActivity extends ActionBarActivity {
    TextView Day;
    Button btnOk;
    TextView tvOut;
    DatePicker DateStart;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
        YandexMetrica.initialize(getApplicationContext(), "YOUR_METRICA_API_KEY");
    setContentView(R.layout.activity_main);

        // Create an ad.
        AdView mAdView = findViewById(R.id.adView);

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);

        Button btnOk = findViewById(R.id.btnOk);

        final TextView tvOut = findViewById(R.id.tvOut);
        final EditText Day = findViewById(R.id.editText);

        DateStart = findViewById(R.id.datePicker);

        // The listener keeps the local tvOut and Day views and reads the DateStart field only when
        // clicked, so the date is the one showing at that moment.
        View.OnClickListener oclBtnOk = new View.OnClickListener() {
            public long Den;
            public long DenMilis;
            public int DYears;
            public int DMonth;
            public int DDay;
            public int NewDay;
            public String DayOst;

            @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
            @Override
            public void onClick(View v) {

                DYears = DateStart.getYear();
                DMonth = DateStart.getMonth();
                // Subtracting one counts the start day as day one: starting on the 10th with a
                // shelf life of 5 gives the 14th. Starting on the 1st gives day 0, which the
                // lenient GregorianCalendar rolls back to the last day of the previous month.
                DDay = DateStart.getDayOfMonth() -1;
                // DatePicker and Calendar both number months from zero, so the month is passed as
                // it is.
                Calendar c2 = new GregorianCalendar(DYears, DMonth, DDay);
                // Parsing as float then truncating accepts input like "7.9" as 7; empty or
                // non-numeric text ends the click and leaves the output as it was.
                try {
                    NewDay = (int)Float.parseFloat(Day.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }
                // Add the shelf life in days to the start date
                c2.add(Calendar.DATE, (NewDay));
                DenMilis = c2.getTimeInMillis();
                // The day.month.year pattern turns the epoch milliseconds into the text shown in
                // tvOut.
                CharSequence currentDateTimeString = DateFormat.format("dd.MM.yyyy", DenMilis);
                DayOst = Day.getText().toString();
                tvOut.setText(String.valueOf(currentDateTimeString));
                      }
        };
        btnOk.setOnClickListener(oclBtnOk);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_settings) {
            // This replaces the whole view hierarchy, so the button, ad and picker set up in
            // onCreate are no longer on screen.
            setContentView(R.layout.about);
        }
        return super.onOptionsItemSelected(item);
    }
}
