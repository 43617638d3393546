/*
 * Builds the SQLite question bank and reads questions back out of it. On first creation the table
 * is made and filled from the raw questions resource, one row per non-blank line. Readers get a
 * list of Question objects either for one category and ticket or for a whole category, both
 * through the shared query method. Only one helper exists per process, and it is reached through
 * getInstance.
 */
package fenritra.elbez5;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * The question bank. The table is filled once, when the database is created, from res/raw/questions:
 * one question a line, fields split by '|': category id, ticket number, question, four options and
 * the number of the right option.
 */
public class QuizDbHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "ElBezQuiz.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade, which drops the table and refills
     * it from the resource.
     */
    private static final int DATABASE_VERSION = 1;

    private static final String TABLE_NAME = "quiz_questions";
    private static final String COLUMN_QUESTION = "question";
    private static final String COLUMN_OPTION1 = "option1";
    private static final String COLUMN_OPTION2 = "option2";
    private static final String COLUMN_OPTION3 = "option3";
    private static final String COLUMN_OPTION4 = "option4";
    private static final String COLUMN_ANSWER_NR = "answer_nr";
    private static final String COLUMN_DIFFICULTY = "difficulty";
    private static final String COLUMN_CATEGORY_ID = "category_id";

    /**
     * Single shared helper, created lazily under the class lock in getInstance.
     */
    private static QuizDbHelper instance;

    private final Context context;

    private QuizDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    public static synchronized QuizDbHelper getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context, not the caller's, because the singleton outlives any
            // one activity.
            instance = new QuizDbHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_NAME + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_QUESTION + " TEXT, "
                + COLUMN_OPTION1 + " TEXT, "
                + COLUMN_OPTION2 + " TEXT, "
                + COLUMN_OPTION3 + " TEXT, "
                + COLUMN_OPTION4 + " TEXT, "
                + COLUMN_ANSWER_NR + " INTEGER, "
                + COLUMN_DIFFICULTY + " TEXT, "
                + COLUMN_CATEGORY_ID + " INTEGER)");
        // Runs inside onCreate, so the table is filled before the first getReadableDatabase call
        // returns.
        fillQuestionsTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping discards every row, and onCreate then rebuilds the whole bank from the
        // resource.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    private void fillQuestionsTable(SQLiteDatabase db) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(R.raw.questions), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Blank or whitespace-only lines are skipped, so a trailing newline adds no empty
                // row.
                if (line.trim().isEmpty()) {
                    continue;
                }
                // The pipe is escaped because split takes a regex, in which a bare '|' means
                // alternation. A line with fewer than eight fields throws
                // ArrayIndexOutOfBoundsException, and a non-numeric category or answer throws
                // NumberFormatException.
                String[] fields = line.split("\\|");
                ContentValues cv = new ContentValues();
                cv.put(COLUMN_CATEGORY_ID, Integer.parseInt(fields[0]));
                // The ticket is stored as a label. For example, field "3" becomes "Билет № 3",
                // which is the text getQuestions must be given to match it.
                cv.put(COLUMN_DIFFICULTY, "Билет № " + fields[1]);
                cv.put(COLUMN_QUESTION, fields[2]);
                cv.put(COLUMN_OPTION1, fields[3]);
                cv.put(COLUMN_OPTION2, fields[4]);
                cv.put(COLUMN_OPTION3, fields[5]);
                cv.put(COLUMN_OPTION4, fields[6]);
                cv.put(COLUMN_ANSWER_NR, Integer.parseInt(fields[7]));
                db.insert(TABLE_NAME, null, cv);
            }
        } catch (IOException e) {
            // A read failure becomes an unchecked exception, so database creation fails instead of
            // leaving a half-filled bank.
            throw new IllegalStateException("Cannot read the question bank", e);
        }
    }

    /**
     * Matches both category and ticket label exactly. For example, category 1 and "Билет № 1"
     * returns that ticket's rows.
     */
    public ArrayList<Question> getQuestions(int categoryID, String difficulty) {
        return query(COLUMN_CATEGORY_ID + " = ? AND " + COLUMN_DIFFICULTY + " = ?",
                new String[]{String.valueOf(categoryID), difficulty});
    }

    public ArrayList<Question> getAllQuestions(int categoryID) {
        return query(COLUMN_CATEGORY_ID + " = ?", new String[]{String.valueOf(categoryID)});
    }

    /**
     * Selection arguments are bound as parameters, not spliced into the SQL. Sorting by _id
     * returns rows in the order their lines appear in the resource.
     */
    private ArrayList<Question> query(String selection, String[] selectionArgs) {
        ArrayList<Question> questionList = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // try-with-resources closes the cursor even if a column lookup throws.
        try (Cursor c = db.query(TABLE_NAME, null, selection, selectionArgs, null, null, "_id")) {
            while (c.moveToNext()) {
                questionList.add(new Question(
                        c.getString(c.getColumnIndexOrThrow(COLUMN_QUESTION)),
                        c.getString(c.getColumnIndexOrThrow(COLUMN_OPTION1)),
                        c.getString(c.getColumnIndexOrThrow(COLUMN_OPTION2)),
                        c.getString(c.getColumnIndexOrThrow(COLUMN_OPTION3)),
                        c.getString(c.getColumnIndexOrThrow(COLUMN_OPTION4)),
                        c.getInt(c.getColumnIndexOrThrow(COLUMN_ANSWER_NR))));
            }
        }
        return questionList;
    }
}
