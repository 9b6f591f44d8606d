/*
 * Drives MainActivity under Robolectric by filling the weight and height fields and clicking its
 * buttons, then checks the shown index, the band text, the warning toast, the Wikipedia intent and
 * the rounding helper. Each test gets a freshly built activity from start(). The calculate helper
 * puts values into the view fields so that the activity's own click handling does the work.
 */
package com.galtara.imccalculator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void start() {
        // setup() runs the activity through create, start and resume, so anything onCreate does,
        // such as loading the ad, has already happened before each test.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void calculate(String peso, String estatura) {
        ((TextView) activity.findViewById(R.id.txtPeso)).setText(peso);
        ((TextView) activity.findViewById(R.id.txtEstatura)).setText(estatura);
        // Clicking, rather than calling a method, checks that the button's listener is wired to
        // the calculation.
        activity.findViewById(R.id.btnRespuesta).performClick();
    }

    @Test
    public void startShowsPlaceholdersAndAsksForAnAd() {
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals("IMC", text(R.id.textRes));
        assertEquals("--------------------", text(R.id.resultadoTiene));
        // The AdView here logs once under "Ads" for each loadAd call, so a count of one means
        // startup asked for exactly one ad.
        assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
    }

    @Test
    public void calculateShowsRoundedIndexAndBand() {
        calculate("70", "1.75");
        // 70 / 1.75² = 70 / 3.0625 = 22.857…, which rounds to two places as 22.86.
        assertEquals("22.86", text(R.id.textRes));
        assertEquals("Peso Normal.", text(R.id.resultadoTiene));
    }

    @Test
    public void eachBandShowsItsText() {
        String[][] bands = {
                {"15", "Infrapeso: Delgadez Severa."}, {"16.995", "Infrapeso: Delgadez moderada."},
                {"16.5", "Infrapeso: Delgadez moderada."}, {"18", "Infrapeso: Delgadez aceptable."},
                {"24.995", "Peso Normal."}, {"27", "Sobrepeso."},
                {"32", "Obesidad: Tipo I."}, {"37", "Obesidad: Tipo II."}, {"45", "Obesidad: Tipo III."}};
        for (String[] band : bands) {
            // With a height of 1 the index equals the weight, so each weight value is the index
            // being tested.
            calculate(band[0], "1");
            // The weight is the failure message, so a failing band names itself.
            assertEquals(band[0], band[1], text(R.id.resultadoTiene));
        }
    }

    @Test
    public void blankOrUnreadableFieldOnlyWarns() {
        for (String estatura : new String[] {" ", "."}) {
            calculate("70", "1.75");
            // Clearing the toasts means only the toast from the bad input is checked.
            ShadowToast.reset();
            calculate("80", estatura);
            assertEquals("¡Verifique los campos!", ShadowToast.getTextOfLatestToast());
            // A bad field must leave the earlier valid result on screen.
            assertEquals("22.86", text(R.id.textRes));
            assertEquals("Peso Normal.", text(R.id.resultadoTiene));
        }
    }

    @Test
    public void clearEmptiesFieldsAndRestoresPlaceholders() {
        calculate("70", "1.75");
        activity.findViewById(R.id.btnLimpiar).performClick();
        assertEquals("", text(R.id.txtPeso));
        assertEquals("", text(R.id.txtEstatura));
        assertEquals("IMC", text(R.id.textRes));
        assertEquals("--------------------", text(R.id.resultadoTiene));
    }

    @Test
    public void queEsImcOpensWikipedia() {
        activity.findViewById(R.id.queEsIMC).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://es.wikipedia.org/wiki/%C3%8Dndice_de_masa_corporal",
                intent.getDataString());
    }

    @Test
    public void redondearDecimalesRoundsFractionHalfUp() {
        // 22.999 rounded to two places carries over to 23.00.
        assertEquals(23.0, MainActivity.redondearDecimales(22.999, 2), 1e-9);
        assertEquals(-1.23, MainActivity.redondearDecimales(-1.234, 2), 1e-9);
    }
}
