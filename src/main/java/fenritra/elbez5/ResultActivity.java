/*
 * Shows a quiz outcome passed in through the launching Intent, grades it, and saves that grade in
 * the private "Save" shared preferences. onCreate binds the views, reads the score, ticket label
 * and category extras, and turns the score into one of three labels with a matching color. It then
 * maps the ticket label and category to a key such as "Bilet3" or "Bilet3_above" and stores a code
 * of 1, 2 or 3 under it. Leaving always goes through EndAndBeginStartActivity, either from the end
 * button or from two back presses within 2 seconds.
 */
package fenritra.elbez5;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class ResultActivity extends AppCompatActivity {

    /**
     * The three count and grade views are bound to the generic ids textView2, textView3 and
     * textView4 in onCreate.
     */
    private TextView wrongs;
    private TextView rights;
    private TextView result;
    private TextView beloworabove;
    private TextView whatbilet;
    private Button endbutton;
    /**
     * The grade label is both shown on screen and used as the switch key when saving, so the
     * labels set here must match the case strings exactly or nothing is stored.
     */
    private String text_result;
    /**
     * Time of the last back press in milliseconds. It starts at 0, so the first press always fails
     * the 2000 ms check and only shows the toast.
     */
    private long backPressedTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        wrongs = findViewById(R.id.textView2);
        rights = findViewById(R.id.textView3);
        result = findViewById(R.id.textView4);
        beloworabove = findViewById(R.id.beloworabove);
        whatbilet = findViewById(R.id.whatbilet);
        endbutton = findViewById(R.id.endbutton);
        // Hides the status bar for this window. The views are looked up after setContentView
        // because findViewById returns null before a layout is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Гетим данные из игры (сколько правильных ответов, уровень трудности и категория)
        Intent intent =getIntent();
        // A missing score extra defaults to 0, which shows 10 errors and the lowest grade. The two
        // string extras below have no default and can be null.
        int extraScore = intent.getIntExtra(QuizActivity.EXTRA_SCORE,0);
        String extraDifficulty = intent.getStringExtra(QuizActivity.EXTRA_difficulty);
        String extraCategory = intent.getStringExtra(QuizActivity.EXTRA_category);

        // Рисуем в textView
        wrongs.setText(String.format("Ошибок: %d", 10-extraScore));
        // The error count set just above is 10 minus the score, so a score of 7 shows 3 errors and
        // 7 correct answers.
        rights.setText(String.format("Правильных ответов: %d", extraScore));
        // The ticket and category strings are displayed unchanged and are reused below to choose
        // the preference key.
        whatbilet.setText(extraDifficulty);
        beloworabove.setText(extraCategory);

        // Выставляем оценку
        if (extraScore>=9) {
            // Thresholds: 9 or more is green "Отлично", 6 to 8 is orange "Хорошо", and anything
            // lower is red "Неудовлетворительно". For example, a score of 8 fails the first test
            // and passes the second, giving orange "Хорошо".
            result.setTextColor(getResources().getColor(R.color.green));
            text_result = "Отлично";
        } else if (extraScore>=6) {
            result.setTextColor(getResources().getColor(R.color.orange));
            text_result = "Хорошо";
        } else {
            result.setTextColor(getResources().getColor(R.color.red));
            text_result = "Неудовлетворительно";
        }
        // The label is applied after the branch so each of the three cases only has to set the
        // color and the string.
        result.setText(text_result);

        // Сохраняем результат
        SharedPreferences sharedPreferences = getSharedPreferences("Save",MODE_PRIVATE);
        // Puts on this editor stay pending until apply further down. If the ticket label or
        // category matches none of the strings below, the editor ends up empty.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Without a ticket label nothing is saved and apply is skipped. The grade is still
        // displayed.
        if (extraDifficulty != null) {
            // The ticket label picks the key base "BiletN". The category then picks the plain key
            // for "до 1000В" or the "_above" suffix for "выше 1000В". The category must be
            // non-null once a ticket label matches, because equals is called on it directly.
            if (extraDifficulty.equals("Билет № 1")) {
                if (extraCategory.equals("до 1000В")) {
                    // Stored codes run in reverse of quality: 3 for unsatisfactory, 2 for good and
                    // 1 for excellent. Each run overwrites the previous code for its key, so the
                    // latest attempt is kept rather than the best. Example: a score of 10 on
                    // "Билет № 1" with "до 1000В" stores Bilet1 = 1.
                    switch (text_result) {
                        case "Неудовлетворительно":
                            editor.putInt("Bilet1", 3);
                            break;
                        case "Хорошо":
                            editor.putInt("Bilet1", 2);
                            break;
                        case "Отлично":
                            editor.putInt("Bilet1", 1);
                            break;
                    }
                } else if (extraCategory.equals("выше 1000В")) {
                    // Same three codes as the branch above, written to the "_above" variant of the
                    // key.
                    switch (text_result) {
                        case "Неудовлетворительно":
                            editor.putInt("Bilet1_above", 3);
                            break;
                        case "Хорошо":
                            editor.putInt("Bilet1_above", 2);
                            break;
                        case "Отлично":
                            editor.putInt("Bilet1_above", 1);
                            break;
                    }
                }
            } else if (extraDifficulty.equals("Билет № 2")) {
                // Every ticket branch repeats the same pattern with its own number in the key, for
                // example Bilet2 or Bilet2_above here.
                if (extraCategory.equals("до 1000В")) {
                    switch (text_result) {
                        case "Неудовлетворительно":
                            editor.putInt("Bilet2", 3);
                            break;
                        case "Хорошо":
                            editor.putInt("Bilet2", 2);
                            break;
                        case "Отлично":
                            editor.putInt("Bilet2", 1);
                            break;
                    }
                } else if (extraCategory.equals("выше 1000В")) {
                    switch (text_result) {
                        case "Неудовлетворительно":
                            editor.putInt("Bilet2_above", 3);
                            break;
                        case "Хорошо":
                            editor.putInt("Bilet2_above", 2);
                            break;
                        case "Отлично":
                            editor.putInt("Bilet2_above", 1);
                            break;
                    }
                }
            } else if (extraDifficulty.equals("Билет № 3")) {
                if (extraCategory.equals("до 1000В")) {
                    switch (text_result) {
                        case "Неудовлетворительно":
                            editor.putInt("Bilet3", 3);
                            break;
                        case "Хорошо":
                            editor.putInt("Bilet3", 2);
                            break;
                        case "Отлично":
                            editor.putInt("Bilet3", 1);
                            break;
                    }
                } else if (extraCategory.equals("выше 1000В")) {
                    switch (text_result) {
                        case "Неудовлетворительно":
                            editor.putInt("Bilet3_above", 3);
                            break;
                        case "Хорошо":
                            editor.putInt("Bilet3_above", 2);
                            break;
                        case "Отлично":
                            editor.putInt("Bilet3_above", 1);
                            break;
                    }
                }
            } else  if (extraDifficulty.equals("Билет № 4")) {
            // The indentation changes from this ticket onward, but the braces still nest each
            // remaining ticket inside the same null check.
            if (extraCategory.equals("до 1000В")) {
                switch (text_result) {
                    case "Неудовлетворительно":
                        editor.putInt("Bilet4", 3);
                        break;
                    case "Хорошо":
                        editor.putInt("Bilet4", 2);
                        break;
                    case "Отлично":
                        editor.putInt("Bilet4", 1);
                        break;
                }
            } else if (extraCategory.equals("выше 1000В")) {
                switch (text_result) {
                    case "Неудовлетворительно":
                        editor.putInt("Bilet4_above", 3);
                        break;
                    case "Хорошо":
                        editor.putInt("Bilet4_above", 2);
                        break;
                    case "Отлично":
                        editor.putInt("Bilet4_above", 1);
                        break;
                }
            }
        } else if (extraDifficulty.equals("Билет № 5")) {
            // Keys for this ticket are Bilet5 and Bilet5_above. The codes are the same 1, 2 and 3
            // as in every other branch.
            if (extraCategory.equals("до 1000В")) {
                switch (text_result) {
                    case "Неудовлетворительно":
                        editor.putInt("Bilet5", 3);
                        break;
                    case "Хорошо":
                        editor.putInt("Bilet5", 2);
                        break;
                    case "Отлично":
                        editor.putInt("Bilet5", 1);
                        break;
                }
            } else if (extraCategory.equals("выше 1000В")) {
                switch (text_result) {
                    case "Неудовлетворительно":
                        editor.putInt("Bilet5_above", 3);
                        break;
                    case "Хорошо":
                        editor.putInt("Bilet5_above", 2);
                        break;
                    case "Отлично":
                        editor.putInt("Bilet5_above", 1);
                        break;
                }
            }
        } else if (extraDifficulty.equals("Билет № 6")) {
            if (extraCategory.equals("до 1000В")) {
                switch (text_result) {
                    case "Неудовлетворительно":
                        editor.putInt("Bilet6", 3);
                        break;
                    case "Хорошо":
                        editor.putInt("Bilet6", 2);
                        break;
                    case "Отлично":
                        editor.putInt("Bilet6", 1);
                        break;
                }
            } else if (extraCategory.equals("выше 1000В")) {
                switch (text_result) {
                    case "Неудовлетворительно":
                        editor.putInt("Bilet6_above", 3);
                        break;
                    case "Хорошо":
                        editor.putInt("Bilet6_above", 2);
                        break;
                    case "Отлично":
                        editor.putInt("Bilet6_above", 1);
                        break;
                }
            }
        } else if (extraDifficulty.equals("Билет № 7")) {
            if (extraCategory.equals("до 1000В")) {
                switch (text_result) {
                    case "Неудовлетворительно":
                        editor.putInt("Bilet7", 3);
                        break;
                    case "Хорошо":
                        editor.putInt("Bilet7", 2);
                        break;
                    case "Отлично":
                        editor.putInt("Bilet7", 1);
                        break;
                }
            } else if (extraCategory.equals("выше 1000В")) {
                switch (text_result) {
                    case "Неудовлетворительно":
                        editor.putInt("Bilet7_above", 3);
                        break;
                    case "Хорошо":
                        editor.putInt("Bilet7_above", 2);
                        break;
                    case "Отлично":
                        editor.putInt("Bilet7_above", 1);
                        break;
                }
            }
        } else if (extraDifficulty.equals("Билет № 8")) {
            if (extraCategory.equals("до 1000В")) {
                switch (text_result) {
                    case "Неудовлетворительно":
                        editor.putInt("Bilet8", 3);
                        break;
                    case "Хорошо":
                        editor.putInt("Bilet8", 2);
                        break;
                    case "Отлично":
                        editor.putInt("Bilet8", 1);
                        break;
                }
            } else if (extraCategory.equals("выше 1000В")) {
                switch (text_result) {
                    case "Неудовлетворительно":
                        editor.putInt("Bilet8_above", 3);
                        break;
                    case "Хорошо":
                        editor.putInt("Bilet8_above", 2);
                        break;
                    case "Отлично":
                        editor.putInt("Bilet8_above", 1);
                        break;
                }
            }
        } else if (extraDifficulty.equals("Билет № 9")) {
            if (extraCategory.equals("до 1000В")) {
                switch (text_result) {
                    case "Неудовлетворительно":
                        editor.putInt("Bilet9", 3);
                        break;
                    case "Хорошо":
                        editor.putInt("Bilet9", 2);
                        break;
                    case "Отлично":
                        editor.putInt("Bilet9", 1);
                        break;
                }
            } else if (extraCategory.equals("выше 1000В")) {
                switch (text_result) {
                    case "Неудовлетворительно":
                        editor.putInt("Bilet9_above", 3);
                        break;
                    case "Хорошо":
                        editor.putInt("Bilet9_above", 2);
                        break;
                    case "Отлично":
                        editor.putInt("Bilet9_above", 1);
                        break;
                }
            }
        } else if (extraDifficulty.equals("Билет № 10")) {
            // Labels are compared with exact equals, so "Билет № 10" does not match the "Билет №
            // 1" branch above even though it starts with the same text. A score of 5 here with
            // "выше 1000В" stores Bilet10_above = 3.
            if (extraCategory.equals("до 1000В")) {
                switch (text_result) {
                    case "Неудовлетворительно":
                        editor.putInt("Bilet10", 3);
                        break;
                    case "Хорошо":
                        editor.putInt("Bilet10", 2);
                        break;
                    case "Отлично":
                        editor.putInt("Bilet10", 1);
                        break;
                }
            } else if (extraCategory.equals("выше 1000В")) {
                switch (text_result) {
                    case "Неудовлетворительно":
                        editor.putInt("Bilet10_above", 3);
                        break;
                    case "Хорошо":
                        editor.putInt("Bilet10_above", 2);
                        break;
                    case "Отлично":
                        editor.putInt("Bilet10_above", 1);
                        break;
                }
            }
        }
            // apply updates the in-memory preferences right away and writes to disk in the
            // background. It runs whenever a ticket label was present, even if no key was put.
            editor.apply();
         }
        // Нажатие на кнопку завершения
        endbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicking the end button leaves the result screen the same way a confirmed double
                // back press does.
                EndAndBeginStartActivity();
            }
        });
    }

    // При двойном нажатии на кнопку Назад возврат на начальный экран
    @Override
    public void onBackPressed(){
        // A second press within 2000 ms of the previous one leaves the screen. For example,
        // presses at t and t+1500 leave, while a second press at t+2500 only shows the toast
        // again. super.onBackPressed is never called, so the default back action does not run.
        if(backPressedTime + 2000 > System.currentTimeMillis()) {
            EndAndBeginStartActivity();
        }
        else{
            Toast.makeText(this,R.string.pressbackagain, Toast.LENGTH_SHORT).show();
        }
        // The time is recorded after either branch, so every press restarts the 2-second window.
        backPressedTime = System.currentTimeMillis();
    }

    /**
     * Public so both the anonymous click listener and onBackPressed can call it.
     */
    public void EndAndBeginStartActivity() {
        // A new start-screen activity is launched each time. The score and grade are not passed
        // on, because they were already saved to preferences.
        startActivity(new Intent(this, StartingScreenActivity.class));
        // Closes this result screen after the start screen is launched.
        finish();
    }
}
