/*
 * Checks the bank that QuizDbHelper builds from its resource. Each of the two categories must hold
 * 100 distinct question texts, and each of its ten tickets must give exactly ten questions. Those
 * questions must have an answer number from 1 to 4, belong to their own category, and never appear
 * in the other.
 */
package fenritra.elbez5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class QuizDbHelperTest {

    /**
     * A set of texts, so repeated texts count once in the size checks.
     */
    private static Set<String> texts(Iterable<Question> questions) {
        Set<String> texts = new HashSet<>();
        for (Question question : questions) {
            texts.add(question.getQuestion());
        }
        return texts;
    }

    @Test
    public void everyTicketGivesTenQuestionsOfItsCategoryOnly() {
        QuizDbHelper db = QuizDbHelper.getInstance(RuntimeEnvironment.getApplication());
        for (int category = 1; category <= 2; category++) {
            Set<String> own = texts(db.getAllQuestions(category));
            // 3 - category picks the other one: 1 gives 2 and 2 gives 1.
            Set<String> other = texts(db.getAllQuestions(3 - category));
            assertEquals(100, own.size());
            for (int ticket = 1; ticket <= 10; ticket++) {
                String name = "Билет № " + ticket;
                // The ticket label is passed as the message, so a failure names the ticket.
                assertEquals(name, 10, db.getQuestions(category, name).size());
                for (Question question : db.getQuestions(category, name)) {
                    assertTrue(name, question.getAnswerNr() >= 1 && question.getAnswerNr() <= 4);
                    assertTrue(own.contains(question.getQuestion()));
                    assertFalse(other.contains(question.getQuestion()));
                }
            }
        }
    }
}
