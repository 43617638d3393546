/*
 * Checks ResultActivity from an intent carrying the score, ticket label and category name. For
 * each sample score it checks the right and wrong counts, the grade word and colour, and the grade
 * code saved in "Save" under the key the start screen reads. It also checks that the end button,
 * or a second back press, opens the start screen.
 */
package fenritra.elbez5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();

    private ResultActivity result(int score, String ticket, String category) {
        Intent intent = new Intent(app, ResultActivity.class).putExtra("extraScore", score)
                .putExtra("extraDifficulty", ticket).putExtra("extraCategory", category);
        return Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
    }

    private static String text(ResultActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void gradeBandsShowWordAndColourAndSaveTheCodeForTicketAndCategory() {
        // Each row holds a score, category, expected word, expected colour, expected preference
        // key and expected saved code. Only these three scores are tried, so the exact band edges
        // are not tested here.
        Object[][] bands = {
                {9, "до 1000В", "Отлично", R.color.green, "Bilet4", 1},
                {6, "выше 1000В", "Хорошо", R.color.orange, "Bilet4_above", 2},
                {5, "до 1000В", "Неудовлетворительно", R.color.red, "Bilet4", 3},
        };
        for (Object[] band : bands) {
            int score = (Integer) band[0];
            // Ticket "Билет № 4" must map to key "Bilet4", with "_above" added for the "выше
            // 1000В" category.
            ResultActivity activity = result(score, "Билет № 4", (String) band[1]);
            assertEquals("Правильных ответов: " + score, text(activity, R.id.textView3));
            // The error count is 10 minus the score, for example 4 errors for a score of 6.
            assertEquals("Ошибок: " + (10 - score), text(activity, R.id.textView2));
            assertEquals("Билет № 4", text(activity, R.id.whatbilet));
            assertEquals(band[1], text(activity, R.id.beloworabove));
            TextView grade = activity.findViewById(R.id.textView4);
            assertEquals(band[2], grade.getText().toString());
            assertEquals(ContextCompat.getColor(app, (Integer) band[3]), grade.getCurrentTextColor());
            // These codes are the indexes StartingScreenActivity later looks up in its grades
            // array.
            assertEquals(band[5], app.getSharedPreferences("Save", Context.MODE_PRIVATE).getInt((String) band[4], 0));
        }
    }

    @Test
    public void endButtonAndBackTwiceOpenTheStartScreen() {
        ResultActivity activity = result(10, "Билет № 1", "до 1000В");
        activity.findViewById(R.id.endbutton).performClick();
        assertEquals(StartingScreenActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A fresh activity, because the first one has already started the next screen.
        activity = result(10, "Билет № 1", "до 1000В");
        activity.onBackPressed();
        // The first back press starts nothing, and the second one opens the start screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.onBackPressed();
        assertEquals(StartingScreenActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
