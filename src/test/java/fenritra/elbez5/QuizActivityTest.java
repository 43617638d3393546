/*
 * Drives QuizActivity through Robolectric from its launch intent. Helpers answer questions right
 * or wrong, using the answer the bank stores for the shown text. The tests cover answer checking
 * and tinting, jumping between questions, the route to ResultActivity with and without ads,
 * leaving with a double back press, and keeping progress across recreation in ticket and random
 * mode.
 */
package fenritra.elbez5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Always category 1. Ticket mode uses "Билет № 1", while random mode sends only the random
     * flag, as the start screen does.
     */
    private ActivityController<QuizActivity> start(boolean random) {
        Intent intent = new Intent(app, QuizActivity.class)
                .putExtra("extraCategoryID", 1).putExtra("extraCategoryName", "до 1000В");
        if (random) {
            intent.putExtra("random", 1);
        } else {
            intent.putExtra("extraDifficulty", "Билет № 1");
        }
        return Robolectric.buildActivity(QuizActivity.class, intent).setup();
    }

    private static String text(QuizActivity quiz, int id) {
        return ((TextView) quiz.findViewById(id)).getText().toString();
    }

    /** The right option of the shown question, looked up in the question bank by its text. */
    private int rightOption(QuizActivity quiz) {
        // Looks the shown text up in the whole of category 1, so it works for random quizzes as
        // well as ticket quizzes.
        for (Question question : QuizDbHelper.getInstance(app).getAllQuestions(1)) {
            if (question.getQuestion().equals(text(quiz, R.id.text_view_question))) {
                return question.getAnswerNr();
            }
        }
        throw new AssertionError("shown question is not in the bank");
    }

    private void answer(QuizActivity quiz, boolean right) {
        // The wrong option is the next one round. For example, right 2 gives 3, and right 4 gives
        // 4 % 4 + 1 = 1, so it never equals the right one.
        int option = right ? rightOption(quiz) : rightOption(quiz) % 4 + 1;
        ((RadioGroup) quiz.findViewById(R.id.radio_group)).getChildAt(option - 1).performClick();
        quiz.findViewById(R.id.button_confirm_next).performClick();
    }

    /** Answers the shown question and the following ones up to question 10, right or not in turn. */
    private int answerToTheEnd(QuizActivity quiz, int first) {
        int score = 0;
        // Odd-numbered questions are answered right and even ones wrong, so the score counts the
        // odd numbers from first to 10. Starting at 1 gives 5, and starting at 2 gives 4.
        for (int number = first; number <= 10; number++) {
            answer(quiz, number % 2 == 1);
            score += number % 2;
            // The second click on the same button moves to the next question. At question 10 it is
            // not clicked, so the quiz stays on its last question.
            if (number < 10) {
                quiz.findViewById(R.id.button_confirm_next).performClick();
            }
        }
        return score;
    }

    private static int background(View view) {
        // Compares backgrounds by the drawable resource they were inflated from, not by pixels.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    private static int tint(View button) {
        return ViewCompat.getBackgroundTintList(button).getDefaultColor();
    }

    /**
     * Idles the main looper after the click so posted work runs before the started intent is read.
     */
    private Intent finish(QuizActivity quiz) {
        quiz.findViewById(R.id.finishbutton).performClick();
        shadowOf(quiz.getMainLooper()).idle();
        return shadowOf(quiz).getNextStartedActivity();
    }

    @Test
    public void confirmChecksTheAnswerTintsItsButtonAndShowsTheSolution() {
        QuizActivity quiz = start(false).get();
        quiz.findViewById(R.id.button_confirm_next).performClick();
        // Confirming with no option selected only shows a toast, and the button keeps its answer
        // label.
        assertEquals("Выберите вариант ответа", ShadowToast.getTextOfLatestToast());
        assertEquals("Ответить", text(quiz, R.id.button_confirm_next));

        int right = rightOption(quiz);
        answer(quiz, true);
        assertEquals(ContextCompat.getColor(app, R.color.green_2), tint(quiz.findViewById(R.id.number_answer1_button)));
        RadioGroup options = quiz.findViewById(R.id.radio_group);
        for (int i = 0; i < 4; i++) {
            // After a confirmed answer, the right option gets the green divider and each of the
            // other three gets the red one.
            assertEquals(i == right - 1 ? R.drawable.custom_divider_green : R.drawable.custom_divider_red,
                    background(options.getChildAt(i)));
        }
        assertEquals("Далее", text(quiz, R.id.button_confirm_next));

        quiz.findViewById(R.id.button_confirm_next).performClick();
        answer(quiz, false);
        // A wrong answer to question 2 tints that question's number button red.
        assertEquals(ContextCompat.getColor(app, R.color.red_2), tint(quiz.findViewById(R.id.number_answer2_button)));
    }

    @Test
    public void numberButtonsJumpAnsweredQuestionsShowTheirSolutionAndNextWraps() {
        QuizActivity quiz = start(false).get();
        quiz.findViewById(R.id.number_answer5_button).performClick();
        // Number buttons jump straight to a question, and only that question's marker image is
        // visible.
        assertEquals("Вопрос: 5/10", text(quiz, R.id.text_view_question_count));
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.imageView5).getVisibility());
        assertEquals(View.INVISIBLE, quiz.findViewById(R.id.imageView1).getVisibility());
        String fifth = text(quiz, R.id.text_view_question);
        answer(quiz, true);

        quiz.findViewById(R.id.number_answer3_button).performClick();
        // An unanswered question shows the answer label again, while an answered one, on return,
        // shows the next label and its solution.
        assertEquals("Ответить", text(quiz, R.id.button_confirm_next));
        quiz.findViewById(R.id.number_answer5_button).performClick();
        assertEquals(fifth, text(quiz, R.id.text_view_question));
        assertEquals("Далее", text(quiz, R.id.button_confirm_next));
        RadioButton rightOne = (RadioButton) ((RadioGroup) quiz.findViewById(R.id.radio_group))
                .getChildAt(rightOption(quiz) - 1);
        assertEquals(R.drawable.custom_divider_green, background(rightOne));

        quiz.findViewById(R.id.number_answer10_button).performClick();
        answer(quiz, false);
        // On question 10 the next button reads "В начало" and wraps round to question 1.
        assertEquals("В начало", text(quiz, R.id.button_confirm_next));
        quiz.findViewById(R.id.button_confirm_next).performClick();
        assertEquals("Вопрос: 1/10", text(quiz, R.id.text_view_question_count));
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.imageView1).getVisibility());
    }

    @Test
    public void tenAnswersLeadThroughTheInterstitialToTheResult() {
        QuizActivity quiz = start(false).get();
        FrameLayout framead = quiz.findViewById(R.id.framead);
        // The ads layout puts a banner into framead, and the question text must still be on screen
        // beside it.
        assertTrue(framead.getChildAt(0) instanceof AdView);
        assertTrue(quiz.findViewById(R.id.text_view_question).getGlobalVisibleRect(new Rect()));

        int score = answerToTheEnd(quiz, 1);
        // Once all ten are answered, the confirm button is gone and the finish button takes its
        // place.
        assertEquals(View.GONE, quiz.findViewById(R.id.button_confirm_next).getVisibility());
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.finishbutton).getVisibility());

        Intent result = finish(quiz);
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(score, result.getIntExtra("extraScore", -1));
        assertEquals("Билет № 1", result.getStringExtra("extraDifficulty"));
        assertEquals("до 1000В", result.getStringExtra("extraCategory"));
    }

    @Test
    public void purchasedAdsGiveTheLayoutWithoutAdsAndStillReachTheResult() {
        // commit writes synchronously, so the flag is set before the activity reads it on
        // creation.
        app.getSharedPreferences("ad", Context.MODE_PRIVATE).edit().putBoolean("adpurchased", true).commit();
        QuizActivity quiz = start(false).get();
        // With ads bought, the layout has no framead at all.
        assertNull(quiz.findViewById(R.id.framead));

        int score = answerToTheEnd(quiz, 1);
        quiz.findViewById(R.id.finishbutton).performClick();
        // Reads the started intent straight after the click, with no looper idle.
        Intent result = shadowOf(quiz).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(score, result.getIntExtra("extraScore", -1));
    }

    @Test
    public void backTwiceWithinTwoSecondsEndsAnUnfinishedQuiz() {
        QuizActivity quiz = start(false).get();
        // The first back press only warns and starts nothing.
        quiz.onBackPressed();
        shadowOf(quiz.getMainLooper()).idle();
        assertEquals("Нажмите «Назад» ещё раз, чтобы выйти", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(quiz).getNextStartedActivity());

        quiz.onBackPressed();
        shadowOf(quiz.getMainLooper()).idle();
        // The second press comes right after the first, so the unfinished quiz ends on the start
        // screen.
        Intent next = shadowOf(quiz).getNextStartedActivity();
        assertEquals(StartingScreenActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void recreationKeepsTheQuizInTicketAndRandomMode() {
        // The same check runs once per mode, with a fresh activity each time.
        for (boolean random : new boolean[]{false, true}) {
            ActivityController<QuizActivity> controller = start(random);
            QuizActivity quiz = controller.get();
            answer(quiz, true);
            quiz.findViewById(R.id.button_confirm_next).performClick();
            String second = text(quiz, R.id.text_view_question);
            String option4 = text(quiz, R.id.radio_button4);

            // recreate destroys the activity and builds a new one from its saved state, so
            // everything below must come from that state.
            quiz = controller.recreate().get();
            assertEquals("Вопрос: 2/10", text(quiz, R.id.text_view_question_count));
            assertEquals(second, text(quiz, R.id.text_view_question));
            assertEquals(option4, text(quiz, R.id.radio_button4));
            assertEquals(View.VISIBLE, quiz.findViewById(R.id.imageView2).getVisibility());
            // Random mode labels its difficulty "Случайные" in place of a ticket name.
            assertEquals(random ? "Случайные" : "Билет № 1", text(quiz, R.id.text_view_difficulty));

            // Question 1 was answered right before recreation, so 1 is added to the score of
            // questions 2 to 10, giving 5.
            int score = 1 + answerToTheEnd(quiz, 2);
            quiz.findViewById(R.id.number_answer1_button).performClick();
            assertEquals("Вопрос: 1/10", text(quiz, R.id.text_view_question_count));
            // Once all are answered, jumping back to question 1 still shows the finish button.
            assertEquals(View.VISIBLE, quiz.findViewById(R.id.finishbutton).getVisibility());
            assertEquals(score, finish(quiz).getIntExtra("extraScore", -1));
        }
    }
}
