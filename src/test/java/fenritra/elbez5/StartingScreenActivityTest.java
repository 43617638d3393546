/*
 * Checks the start screen. The start button must send the chosen category id, category name and
 * ticket to QuizActivity and close the screen, and that intent must open the quiz on question 1.
 * The random button must send the random flag without a ticket. The grade list must show the saved
 * code of each ticket under the chosen category's keys and update when the category changes.
 */
package fenritra.elbez5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartingScreenActivityTest {

    /**
     * Idles the main looper after changing the selections so the spinner's selection callback,
     * which refreshes the grades, has run.
     */
    private StartingScreenActivity startScreen(int category, int ticket) {
        StartingScreenActivity activity = Robolectric.setupActivity(StartingScreenActivity.class);
        ((Spinner) activity.findViewById(R.id.spinner_category)).setSelection(category);
        ((Spinner) activity.findViewById(R.id.spinner_difficulty)).setSelection(ticket);
        shadowOf(activity.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void startButtonOpensTheChosenTicketsQuiz() {
        // Position 1 is the second category and position 0 the first ticket.
        StartingScreenActivity activity = startScreen(1, 0);
        activity.findViewById(R.id.button_start_quiz).performClick();

        Intent quiz = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuizActivity.class.getName(), quiz.getComponent().getClassName());
        // The id is the position plus one, so 1 becomes 2.
        assertEquals(2, quiz.getIntExtra("extraCategoryID", 0));
        assertEquals("выше 1000В", quiz.getStringExtra("extraCategoryName"));
        assertEquals("Билет № 1", quiz.getStringExtra("extraDifficulty"));
        assertTrue(activity.isFinishing());

        // The start screen's own intent must be enough for QuizActivity to start.
        QuizActivity quizActivity = Robolectric.buildActivity(QuizActivity.class, quiz).setup().get();
        assertEquals("Вопрос: 1/10",
                ((TextView) quizActivity.findViewById(R.id.text_view_question_count)).getText().toString());
    }

    @Test
    public void randomButtonStartsARandomQuizWithoutTicket() {
        StartingScreenActivity activity = startScreen(0, 4);
        activity.findViewById(R.id.button_random).performClick();

        Intent quiz = shadowOf(activity).getNextStartedActivity();
        assertEquals(1, quiz.getIntExtra("random", 0));
        assertEquals(1, quiz.getIntExtra("extraCategoryID", 0));
        // A random start sends no ticket extra at all, not an empty one.
        assertFalse(quiz.hasExtra("extraDifficulty"));
        assertNull(quiz.getStringExtra("extraDifficulty"));
    }

    @Test
    public void gradeListShowsTheSavedGradeOfTheChosenCategory() {
        Context context = RuntimeEnvironment.getApplication();
        // Seeds code 2 for ticket 3 of the second category, the key the start screen reads for
        // that category.
        context.getSharedPreferences("Save", Context.MODE_PRIVATE).edit().putInt("Bilet3_above", 2).commit();

        StartingScreenActivity activity = startScreen(1, 0);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Measuring and laying out makes the RecyclerView bind rows, so view holders exist to look
        // up.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        // Adapter position 2 is the third ticket.
        TextView ticket = list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.textView);
        TextView grade = list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.textView2);
        assertEquals("Билет № 3", ticket.getText().toString());
        assertEquals("Хорошо", grade.getText().toString());
        // Code 2 is shown as "Хорошо" in orange.
        assertEquals(Color.parseColor("#FF9800"), grade.getCurrentTextColor());

        ((Spinner) activity.findViewById(R.id.spinner_category)).setSelection(0);
        shadowOf(activity.getMainLooper()).idle();
        // A fresh layout is needed for the rows to rebind after notifyDataSetChanged.
        list.layout(0, 0, 1000, 5000);
        grade = list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.textView2);
        assertEquals("Нет оценки", grade.getText().toString());
    }
}
