package fenritra.elbez5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class QuizDbHelperTest {

    private final QuizDbHelper db = QuizDbHelper.getInstance(RuntimeEnvironment.getApplication());

    private static Set<String> texts(ArrayList<Question> questions) {
        Set<String> texts = new HashSet<>();
        for (Question question : questions) {
            texts.add(question.getQuestion());
        }
        return texts;
    }

    @Test
    public void ticketGivesItsTenQuestionsOfItsCategoryOnly() {
        ArrayList<Question> below = db.getQuestions(1, "Билет № 1");
        ArrayList<Question> above = db.getQuestions(2, "Билет № 1");
        assertEquals(10, below.size());
        assertEquals(10, above.size());
        Set<String> aboveTexts = texts(above);
        for (Question question : below) {
            assertFalse(aboveTexts.contains(question.getQuestion()));
        }
        assertTrue(texts(db.getAllQuestions(1)).containsAll(texts(below)));
        assertFalse(texts(db.getAllQuestions(1)).removeAll(aboveTexts));
    }
}
