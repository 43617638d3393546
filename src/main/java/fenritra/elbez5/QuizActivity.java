/*
 * Runs one quiz screen: it loads questions for a category from QuizDbHelper, shuffles them, and
 * lets the user answer them one at a time or jump between up to ten numbered slots. The position,
 * the score, the count of answered questions and one answered flag per slot live in fields that
 * showNextQuestion, showquestiononbutton, checkAnswer and showSolution all read and write, and
 * that onSaveInstanceState and onCreate carry across recreation. checkAnswer scores a pick and
 * then calls showSolution, which colours the four options and switches the main button between its
 * confirm, next and prew states. Once ten questions are answered the finish button takes over, and
 * finishQuiz, after an interstitial when one is loaded, opens ResultActivity if every question in
 * play was answered or StartingScreenActivity otherwise. Ads are only set up when the stored
 * ad-purchase flag is false.
 */
package fenritra.elbez5;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.Collections;

public class QuizActivity extends AppCompatActivity {

    /**
     * Result extra carrying the number of correctly answered questions, written in finishQuizIN.
     */
    public static final String EXTRA_SCORE = "extraScore";
    /**
     * Bundle keys for the state written in onSaveInstanceState and read back in onCreate; a key
     * that differs between the two sides restores as the Bundle default of 0 or false.
     */
    private static final String KEY_COUNTING_ANSWERED_QUESTIONS = "keycounting";

    /**
     * KEY_ANSWERED holds whether the visible question is in solution state; KEY_ANSWERED1 to
     * KEY_ANSWERED10 hold the flag of each numbered slot.
     */
    private static final String KEY_ANSWERED = "keyAnswered";
    private static final String KEY_ANSWERED1 = "keyAnswered1";
    private static final String KEY_ANSWERED2 = "keyAnswered2";
    private static final String KEY_ANSWERED3 = "keyAnswered3";
    private static final String KEY_ANSWERED4 = "keyAnswered4";
    private static final String KEY_ANSWERED5 = "keyAnswered5";
    private static final String KEY_ANSWERED6 = "keyAnswered6";
    private static final String KEY_ANSWERED7 = "keyAnswered7";
    private static final String KEY_ANSWERED8 = "keyAnswered8";
    private static final String KEY_ANSWERED9 = "keyAnswered9";
    private static final String KEY_ANSWERED10 = "keyAnswered10";

    /**
     * EXTRA_category is only written on the result intent; the incoming category name is read
     * under the separate key extraCategoryName in onCreate, while EXTRA_difficulty is used both
     * for reading and for the result.
     */
    public static final String EXTRA_category = "extraCategory";
    public static final String EXTRA_difficulty = "extraDifficulty";

    private static final String KEY_SCORE = "keyScore";
    private static final String KEY_QUESTION_COUNT = "keyQuestionCount";
    private static final String KEY_QUESTION_LIST = "keyQuestionList";
    private TextView textViewQuestion;
    private TextView textViewQuestionCount;
    private TextView textViewCategory;
    private TextView textViewDifficulty;
    private RadioButton rb1;
    private RadioButton rb2;
    private RadioButton rb3;
    private RadioButton rb4;

    private RadioGroup rbGroup;
    /**
     * Numbered slot buttons one to ten; each jumps to its slot, and checkAnswer tints the one for
     * the slot just answered.
     */
    private Button questionbutton1;
    private Button questionbutton2;
    private Button questionbutton3;
    private Button questionbutton4;
    private Button questionbutton5;
    private Button questionbutton6;
    private Button questionbutton7;
    private Button questionbutton8;
    private Button questionbutton9;
    private Button questionbutton10;

    /**
     * One arrow marker per slot; settingarrow and showNextQuestion keep only the arrow at the
     * displayed slot's zero-based index visible.
     */
    private ImageView arrow1;
    private ImageView arrow2;
    private ImageView arrow3;
    private ImageView arrow4;
    private ImageView arrow5;
    private ImageView arrow6;
    private ImageView arrow7;
    private ImageView arrow8;
    private ImageView arrow9;
    private ImageView arrow10;



    private Button buttonConfirmNext;
    private Button buttonfinish;

    /**
     * Shuffled questions; slot n shows questionList.get(n - 1). The list is saved whole in the
     * Bundle, so Question has to be Parcelable.
     */
    private ArrayList<Question> questionList;
    /**
     * One-based number of the question on screen, 0 before the first display; read as a zero-based
     * index it is also the position of the following question in questionList.
     */
    private int questionCounter;

    /**
     * Number of slots in play: the size of the loaded list, or a fixed 10 in random mode.
     */
    private int questionCountTotal;
    private Question currentQuestion;

    /**
     * Answered questions so far; at 10 showSolution swaps the confirm/next button for the finish
     * button, and finishQuizIN compares it with questionCountTotal to pick the result screen or
     * the start screen.
     */
    private int count_of_answered_questions;

    private int score;
    /**
     * True while the visible question shows its solution; the main button then moves on instead of
     * checking a pick.
     */
    private boolean answered;
    /**
     * Per-slot answered flags, numbered by slot rather than by list index; revisiting a flagged
     * slot shows its solution instead of accepting a new answer.
     */
    private boolean answeredquestion1;
    private boolean answeredquestion2;
    private boolean answeredquestion3;
    private boolean answeredquestion4;
    private boolean answeredquestion5;
    private boolean answeredquestion6;
    private boolean answeredquestion7;
    private boolean answeredquestion8;
    private boolean answeredquestion9;
    private boolean answeredquestion10;

    /**
     * Time of the last back press in milliseconds, 0 until the first press.
     */
    private long backPressedTime;

    private String categoryName;
    private String difficulty;

    /**
     * The interstitial, banner container and banner are only created when ads are not purchased
     * and stay null otherwise, which is why finishQuiz re-reads the flag and onDestroy checks
     * adView for null.
     */
    private InterstitialAd mInterstitialAd;
    private FrameLayout framead;
    private AdView adView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The ad-purchase flag picks the layout; a missing preference counts as not purchased.
        SharedPreferences prefs = getSharedPreferences("ad", MODE_PRIVATE);
        boolean adpurchased = prefs.getBoolean("adpurchased", false);

        if (adpurchased) {
            setContentView(R.layout.activity_quiz_withoutad);
        } else {
            setContentView(R.layout.activity_quiz);
            // Ads path: the SDK is initialized, an interstitial is preloaded for finishQuiz, and
            // an adaptive banner is added to the framead container and loaded.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

            mInterstitialAd.loadAd(new AdRequest.Builder().build());
            framead = findViewById(R.id.framead);
            adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.adaptive_banner_ad_unit_id));
            framead.addView(adView);

            loadBanner();

        }
        // Hides the status bar for the whole quiz.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        textViewQuestion = findViewById(R.id.text_view_question);
        textViewQuestionCount = findViewById(R.id.text_view_question_count);
        textViewCategory = findViewById(R.id.text_view_category);
        textViewDifficulty = findViewById(R.id.text_view_difficulty);
        buttonfinish = findViewById(R.id.finishbutton);



        arrow1 = findViewById(R.id.imageView1);
        arrow2 = findViewById(R.id.imageView2);
        arrow3 = findViewById(R.id.imageView3);
        arrow4 = findViewById(R.id.imageView4);
        arrow5 = findViewById(R.id.imageView5);
        arrow6 = findViewById(R.id.imageView6);
        arrow7 = findViewById(R.id.imageView7);
        arrow8 = findViewById(R.id.imageView8);
        arrow9 = findViewById(R.id.imageView9);
        arrow10 = findViewById(R.id.imageView10);
        // Arrow views in slot order, so index i marks slot i + 1; the array is captured by the
        // click listeners below and passed to showNextQuestion.
        final ImageView[] mImageViews = new ImageView[]{arrow1, arrow2, arrow3, arrow4, arrow5, arrow6, arrow7, arrow8, arrow9, arrow10};

        rbGroup = findViewById(R.id.radio_group);
        rb1 = findViewById(R.id.radio_button1);
        rb2 = findViewById(R.id.radio_button2);
        rb3 = findViewById(R.id.radio_button3);
        rb4 = findViewById(R.id.radio_button4);
        questionbutton1 = findViewById(R.id.number_answer1_button);
        questionbutton2 = findViewById(R.id.number_answer2_button);
        questionbutton3 = findViewById(R.id.number_answer3_button);
        questionbutton4 = findViewById(R.id.number_answer4_button);
        questionbutton5 = findViewById(R.id.number_answer5_button);
        questionbutton6 = findViewById(R.id.number_answer6_button);
        questionbutton7 = findViewById(R.id.number_answer7_button);
        questionbutton8 = findViewById(R.id.number_answer8_button);
        questionbutton9 = findViewById(R.id.number_answer9_button);
        questionbutton10 = findViewById(R.id.number_answer10_button);

        // showSolution makes this button visible once ten questions are answered; tapping it ends
        // the quiz the same way a double back press does.
        buttonfinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishQuiz();

            }
        });

        buttonConfirmNext = findViewById(R.id.button_confirm_next);

        // Start extras: category id (default 0), category name, difficulty, and a random-mode flag
        // where only the value 1 turns random mode on.
        Intent intent = getIntent();
        int categoryID = intent.getIntExtra("extraCategoryID", 0);
        categoryName = intent.getStringExtra("extraCategoryName");
        difficulty = intent.getStringExtra(EXTRA_difficulty);
        final int randomMode = intent.getIntExtra("random", 0);

        textViewCategory.setText(categoryName);
        textViewDifficulty.setText(difficulty);

        // A fresh start loads from the database; after recreation the saved Bundle is used
        // instead.
        if (savedInstanceState == null) {
            QuizDbHelper dbHelper = QuizDbHelper.getInstance(QuizActivity.this);
            // Normal mode takes the questions matching both category and difficulty, and every one
            // of them counts as a slot.
            if (randomMode != 1) {
                questionList = dbHelper.getQuestions(categoryID, difficulty);
                questionCountTotal = questionList.size();
            } else {
                // Random mode replaces the difficulty label with fixed text, ignores difficulty,
                // takes the whole category and uses only the first 10 entries after shuffling;
                // e.g. a category of 40 questions puts list indexes 0 to 9 on slots 1 to 10.
                textViewDifficulty.setText("Случайные");
                questionList = dbHelper.getAllQuestions(categoryID);
                questionCountTotal = 10;
            }

            // Shuffling happens before the first display, so slot order changes from run to run;
            // showNextQuestion then shows list index 0 and sets questionCounter to 1.
            Collections.shuffle(questionList);
            showNextQuestion(mImageViews);
        } else {
            // The saved list keeps its shuffled order, so each slot maps to the same question as
            // before recreation.
            questionList = savedInstanceState.getParcelableArrayList(KEY_QUESTION_LIST);
            // In random mode the saved list is the whole category, so the total stays the 10 set on
            // first launch.
            questionCountTotal = randomMode == 1 ? 10 : questionList.size();
            // questionCounter is one-based, hence the minus one to get the list index of the
            // question that was on screen.
            questionCounter = savedInstanceState.getInt(KEY_QUESTION_COUNT);
            currentQuestion = questionList.get(questionCounter - 1);
            // The views are bound again in input state; the saved answered flag read below turns
            // on the solution view.
            showquestiononbutton(false, questionCounter - 1);
            settingarrow(mImageViews, questionCounter - 1);
            score = savedInstanceState.getInt(KEY_SCORE);
            count_of_answered_questions = savedInstanceState.getInt(KEY_COUNTING_ANSWERED_QUESTIONS);

            answered = savedInstanceState.getBoolean(KEY_ANSWERED);

            answeredquestion1 = savedInstanceState.getBoolean(KEY_ANSWERED1);
            answeredquestion2 = savedInstanceState.getBoolean(KEY_ANSWERED2);
            answeredquestion3 = savedInstanceState.getBoolean(KEY_ANSWERED3);
            answeredquestion4 = savedInstanceState.getBoolean(KEY_ANSWERED4);
            answeredquestion5 = savedInstanceState.getBoolean(KEY_ANSWERED5);
            answeredquestion6 = savedInstanceState.getBoolean(KEY_ANSWERED6);
            answeredquestion7 = savedInstanceState.getBoolean(KEY_ANSWERED7);
            answeredquestion8 = savedInstanceState.getBoolean(KEY_ANSWERED8);
            answeredquestion9 = savedInstanceState.getBoolean(KEY_ANSWERED9);
            answeredquestion10 = savedInstanceState.getBoolean(KEY_ANSWERED10);

            if (answered) {
                showSolution();
            }
        }


        // Each slot button jumps to its question, shown solved if the slot's flag is set and open
        // for an answer otherwise, and moves the arrow to the same slot.
        questionbutton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showquestiononbutton(answeredquestion1, 0);
                settingarrow(mImageViews, 0);
            }
        });
        questionbutton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showquestiononbutton(answeredquestion2, 1);
                settingarrow(mImageViews, 1);
            }
        });
        questionbutton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showquestiononbutton(answeredquestion3, 2);
                settingarrow(mImageViews, 2);
            }
        });
        questionbutton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showquestiononbutton(answeredquestion4, 3);
                settingarrow(mImageViews, 3);

            }
        });
        questionbutton5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showquestiononbutton(answeredquestion5, 4);
                settingarrow(mImageViews, 4);
            }
        });
        questionbutton6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showquestiononbutton(answeredquestion6, 5);
                settingarrow(mImageViews, 5);
            }
        });
        questionbutton7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showquestiononbutton(answeredquestion7, 6);
                settingarrow(mImageViews, 6);
            }
        });
        questionbutton8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showquestiononbutton(answeredquestion8, 7);
                settingarrow(mImageViews, 7);
            }
        });
        questionbutton9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showquestiononbutton(answeredquestion9, 8);
                settingarrow(mImageViews, 8);
            }
        });
        questionbutton10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showquestiononbutton(answeredquestion10, 9);
                settingarrow(mImageViews, 9);
                // Slot 10 is the last, so when it is answered the main button is set back to the
                // left-arrow prew state that showquestiononbutton overwrote with next; with ten
                // questions in play, pressing it then wraps to slot 1 through showNextQuestion.
                if (answeredquestion10 == true) {
                    buttonConfirmNext.setText(R.string.prew);

                    Drawable img = getResources().getDrawable(R.drawable.arrowleft);
                    buttonConfirmNext.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                }
            }
        });
        // Before the solution is shown the main button checks the pick and warns with a toast if
        // nothing is selected; after it, the button moves to the next slot.
        buttonConfirmNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!answered) {
                    if (rb1.isChecked() || rb2.isChecked() || rb3.isChecked() || rb4.isChecked()) {
                        checkAnswer();

                    } else {
                        Toast.makeText(QuizActivity.this, R.string.selectanswer, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    showNextQuestion(mImageViews);
                }
            }
        });
    }

    /**
     * Advances to the slot after questionCounter, or wraps to slot 1 once questionCounter has
     * reached questionCountTotal. Option backgrounds and the selection are reset first, so a
     * question starts uncoloured before its slot flag can turn the solution view back on.
     */
    private void showNextQuestion(ImageView[] mImageViews) {
        rb1.setBackground(getResources().getDrawable(R.drawable.custom_divider));
        rb2.setBackground(getResources().getDrawable(R.drawable.custom_divider));
        rb3.setBackground(getResources().getDrawable(R.drawable.custom_divider));
        rb4.setBackground(getResources().getDrawable(R.drawable.custom_divider));
        rbGroup.clearCheck();
        // Example: questionCounter 3 of 10 shows list index 3, which is slot 4, and then becomes
        // 4.
        if (questionCounter < questionCountTotal) {
            currentQuestion = questionList.get(questionCounter);
            textViewQuestion.setText(currentQuestion.getQuestion());
            rb1.setText(currentQuestion.getOption1());
            rb2.setText(currentQuestion.getOption2());
            rb3.setText(currentQuestion.getOption3());
            rb4.setText(currentQuestion.getOption4());

            for (int i = 0; i < mImageViews.length; ++i)
                if (i != questionCounter) {
                    mImageViews[i].setVisibility(View.INVISIBLE);
                } else {
                    mImageViews[i].setVisibility(View.VISIBLE);
                }

            // With questionCountTotal at most 10 the counter here is below 10, so the increment
            // runs on this path.
            if (questionCounter != 10) {
                questionCounter++;
            }
            // The label is the localized prefix followed by position and total, e.g. 4/10.
            textViewQuestionCount.setText(String.format(getText(R.string.questionxandx) + "%d/%d", questionCounter, questionCountTotal));
            answered = false;
            buttonConfirmNext.setText(R.string.confirm);
            buttonConfirmNext.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            // The just-incremented counter is the slot number, so the matching flag decides
            // whether this question is shown solved.
            if (questionCounter == 1) {
                if (answeredquestion1 == true) {
                    showSolution();
                }
            } else if (questionCounter == 2) {
                if (answeredquestion2 == true) {
                    showSolution();
                }
            } else if (questionCounter == 3) {
                if (answeredquestion3 == true) {
                    showSolution();
                }
            } else if (questionCounter == 4) {
                if (answeredquestion4 == true) {
                    showSolution();
                }
            } else if (questionCounter == 5) {
                if (answeredquestion5 == true) {
                    showSolution();
                }
            } else if (questionCounter == 6) {
                if (answeredquestion6 == true) {
                    showSolution();
                }
            } else if (questionCounter == 7) {
                if (answeredquestion7 == true) {
                    showSolution();
                }
            } else if (questionCounter == 8) {
                if (answeredquestion8 == true) {
                    showSolution();
                }
            } else if (questionCounter == 9) {
                if (answeredquestion9 == true) {
                    showSolution();
                }
            } else if (questionCounter == 10) {
                if (answeredquestion10 == true) {
                    showSolution();
                }
            }
        } else {
            // Past the last slot: arrow 1 is shown and slot 1 is displayed through
            // showquestiononbutton, solved or open according to its flag.
            for (int i = 0; i < mImageViews.length; ++i) {
                if (i == 0) {
                    mImageViews[i].setVisibility(View.VISIBLE);
                } else {
                    mImageViews[i].setVisibility(View.INVISIBLE);
                }
            }
            showquestiononbutton(answeredquestion1, 0);
        }
    }

    /**
     * Scores the checked option, marks the current slot answered and tints its number button, then
     * shows the solution.
     */
    private void checkAnswer() {
        RadioButton rbSelected = findViewById(rbGroup.getCheckedRadioButtonId());
        // The option number is the checked button's position in the radio group plus one, so the
        // third child gives 3; this matches getAnswerNr only when the four options are the group's
        // children in order.
        int answerNr = rbGroup.indexOfChild(rbSelected) + 1;
        // questionCounter is the slot on screen, so its case picks the matching number button and
        // flag; a value outside 1 to 10 marks nothing.
        switch (questionCounter) {
            case 1:
                colorQuestionButton(questionbutton1);
                answeredquestion1 = true;
                break;
            case 2:
                colorQuestionButton(questionbutton2);
                answeredquestion2 = true;
                break;
            case 3:
                colorQuestionButton(questionbutton3);
                answeredquestion3 = true;
                break;
            case 4:
                colorQuestionButton(questionbutton4);
                answeredquestion4 = true;
                break;
            case 5:
                colorQuestionButton(questionbutton5);
                answeredquestion5 = true;
                break;
            case 6:
                colorQuestionButton(questionbutton6);
                answeredquestion6 = true;
                break;
            case 7:
                colorQuestionButton(questionbutton7);
                answeredquestion7 = true;
                break;
            case 8:
                colorQuestionButton(questionbutton8);
                answeredquestion8 = true;
                break;
            case 9:
                colorQuestionButton(questionbutton9);
                answeredquestion9 = true;
                break;
            case 10:
                colorQuestionButton(questionbutton10);
                answeredquestion10 = true;
                break;
        }
        // A correct pick adds one to the score, while count_of_answered_questions rises either way
        // and must reach 10 for the finish button to appear.
        if (answerNr == currentQuestion.getAnswerNr()) {
            score++;
        }
        count_of_answered_questions++;
        showSolution();
    }

    /**
     * Puts the current question into solution state: every option red, then the one at getAnswerNr
     * green; an answer number outside 1 to 4 leaves all four red.
     */
    private void showSolution() {
        answered = true;
        rb1.setBackground(getResources().getDrawable(R.drawable.custom_divider_red));
        rb2.setBackground(getResources().getDrawable(R.drawable.custom_divider_red));
        rb3.setBackground(getResources().getDrawable(R.drawable.custom_divider_red));
        rb4.setBackground(getResources().getDrawable(R.drawable.custom_divider_red));

        switch (currentQuestion.getAnswerNr()) {
            case 1:
                rb1.setBackground(getResources().getDrawable(R.drawable.custom_divider_green));
                break;
            case 2:
                rb2.setBackground(getResources().getDrawable(R.drawable.custom_divider_green));
                break;
            case 3:
                rb3.setBackground(getResources().getDrawable(R.drawable.custom_divider_green));
                break;
            case 4:
                rb4.setBackground(getResources().getDrawable(R.drawable.custom_divider_green));
                break;
        }

        // Before the last slot the button reads next with a right arrow; on the last slot it shows
        // prew with a left arrow, because pressing it then leads showNextQuestion back to slot 1.
        if (questionCounter < questionCountTotal) {
            buttonConfirmNext.setText(R.string.next);
            Drawable img = getResources().getDrawable(R.drawable.arrowright);
            buttonConfirmNext.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);

        } else {
            buttonConfirmNext.setText(R.string.prew);
            Drawable img = getResources().getDrawable(R.drawable.arrowleft);
            buttonConfirmNext.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);

        }
        // After ten answers the main button is removed from the layout and only the finish button
        // remains.
        if (count_of_answered_questions == 10) {
            buttonConfirmNext.setVisibility(View.GONE);
            buttonfinish.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Ends the quiz; when ads are not purchased and the preloaded interstitial has loaded, that ad
     * is shown first.
     */
    private void finishQuiz() {

        SharedPreferences prefs = getSharedPreferences("ad", MODE_PRIVATE);
        boolean adpurchased = prefs.getBoolean("adpurchased", false);

        if (!adpurchased) {

            // Both buttons stop taking clicks from here on, so finishQuiz is not entered again
            // through them while the ad is up.
            buttonConfirmNext.setClickable(false);
            buttonfinish.setClickable(false);

            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
                // On this path the screen changes only when the ad is closed; without a loaded ad
                // it changes at once.
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        finishQuizIN();
                    }

                });
            } else {
                finishQuizIN();
            }


        } else {
            finishQuizIN();
        }
    }

    /**
     * Goes to ResultActivity with score, difficulty and category when all questionCountTotal
     * questions were answered, otherwise back to StartingScreenActivity; this activity finishes in
     * both cases.
     */
    private void finishQuizIN() {
        if (count_of_answered_questions == questionCountTotal) {
            Intent resultIntent = new Intent(QuizActivity.this, ResultActivity.class);
            resultIntent.putExtra(EXTRA_SCORE, score);
            resultIntent.putExtra(EXTRA_difficulty, difficulty);
            resultIntent.putExtra(EXTRA_category, categoryName);
            // setResult also hands the same intent to a caller that started this screen for a
            // result.
            setResult(RESULT_OK, resultIntent);
            startActivity(resultIntent);
            finish();
        } else {
            startActivity(new Intent(QuizActivity.this, StartingScreenActivity.class));
            finish();
        }
    }

    @Override
    public void onBackPressed() {

        // Two presses within 2000 ms end the quiz; e.g. a press at 0 ms shows the toast and one at
        // 1500 ms finishes, since 0 + 2000 > 1500. The time is stored after every press, so a
        // third press counts from the second.
        if (backPressedTime + 2000 > System.currentTimeMillis()) {
            finishQuiz();
        } else {
            Toast.makeText(this, R.string.pressbackagain, Toast.LENGTH_SHORT).show();
        }
        backPressedTime = System.currentTimeMillis();
    }


    @Override
    protected void onDestroy() {
        // The banner is released with the screen, so it holds neither its content nor this activity.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saves everything onCreate needs to rebuild the screen: score, answered count, position,
        // the visible slot's solution flag, the ten slot flags and the shuffled list.
        outState.putInt(KEY_SCORE, score);
        outState.putInt(KEY_COUNTING_ANSWERED_QUESTIONS, count_of_answered_questions);
        outState.putInt(KEY_QUESTION_COUNT, questionCounter);
        outState.putBoolean(KEY_ANSWERED, answered);

        outState.putBoolean(KEY_ANSWERED1, answeredquestion1);
        outState.putBoolean(KEY_ANSWERED2, answeredquestion2);
        outState.putBoolean(KEY_ANSWERED3, answeredquestion3);
        outState.putBoolean(KEY_ANSWERED4, answeredquestion4);
        outState.putBoolean(KEY_ANSWERED5, answeredquestion5);
        outState.putBoolean(KEY_ANSWERED6, answeredquestion6);
        outState.putBoolean(KEY_ANSWERED7, answeredquestion7);
        outState.putBoolean(KEY_ANSWERED8, answeredquestion8);
        outState.putBoolean(KEY_ANSWERED9, answeredquestion9);
        outState.putBoolean(KEY_ANSWERED10, answeredquestion10);

        outState.putParcelableArrayList(KEY_QUESTION_LIST, questionList);
    }

    /**
     * Shows the question at list index index as slot index + 1 and sets questionCounter and
     * currentQuestion to match. With questionansw true it goes straight to the solution view;
     * otherwise it clears colours and selection and waits for an answer.
     */
    private void showquestiononbutton(boolean questionansw, int index) {
        if (questionansw == true) {
            rbGroup.clearCheck();
            currentQuestion = questionList.get(index);
            textViewQuestion.setText(currentQuestion.getQuestion());
            rb1.setText(currentQuestion.getOption1());
            rb2.setText(currentQuestion.getOption2());
            rb3.setText(currentQuestion.getOption3());
            rb4.setText(currentQuestion.getOption4());


            questionCounter = index + 1;
            textViewQuestionCount.setText(String.format(getText(R.string.questionxandx) + "%d/%d", questionCounter, questionCountTotal));
            answered = true;
            showSolution();
            // Overrides the label showSolution chose, so even the last slot reads next here; the
            // slot 10 listener sets it to prew afterwards.
            buttonConfirmNext.setText(R.string.next);
            Drawable img = getResources().getDrawable(R.drawable.arrowright);
            buttonConfirmNext.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);

        } else {
            // Input state: the main button confirms again, and the backgrounds left by an earlier
            // solution view are reset.
            answered = false;
            buttonConfirmNext.setText(R.string.confirm);
            buttonConfirmNext.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            rb1.setBackground(getResources().getDrawable(R.drawable.custom_divider));
            rb2.setBackground(getResources().getDrawable(R.drawable.custom_divider));
            rb3.setBackground(getResources().getDrawable(R.drawable.custom_divider));
            rb4.setBackground(getResources().getDrawable(R.drawable.custom_divider));
            rbGroup.clearCheck();
            currentQuestion = questionList.get(index);
            textViewQuestion.setText(currentQuestion.getQuestion());
            rb1.setText(currentQuestion.getOption1());
            rb2.setText(currentQuestion.getOption2());
            rb3.setText(currentQuestion.getOption3());
            rb4.setText(currentQuestion.getOption4());
            questionCounter = index + 1;
            textViewQuestionCount.setText(String.format(getText(R.string.questionxandx) + "%d/%d", questionCounter, questionCountTotal));
        }
    }

    /**
     * Tints the question's number button green for a right answer and red for a wrong one; the score
     * is counted in checkAnswer.
     */
    private void colorQuestionButton(Button questionbutton) {
        // The checked radio button is read here rather than passed in, so this has to run while
        // the pick for the current question is still checked, as checkAnswer does before
        // showSolution.
        RadioButton rbSelected = findViewById(rbGroup.getCheckedRadioButtonId());
        int answerNr = rbGroup.indexOfChild(rbSelected) + 1;
        if (answerNr == currentQuestion.getAnswerNr()) {
            ViewCompat.setBackgroundTintList(questionbutton, ContextCompat.getColorStateList(getApplicationContext(), R.color.green_2));
        } else {
            ViewCompat.setBackgroundTintList(questionbutton, ContextCompat.getColorStateList(getApplicationContext(), R.color.red_2));
        }

    }

    /**
     * Shows only the arrow at zero-based index x and hides the rest; an x outside 0 to 9 hides all
     * ten.
     */
    private void settingarrow(ImageView[] mImageViews, int x) {
        for (int i = 0; i < mImageViews.length; ++i)
            if (i != x) {
                mImageViews[i].setVisibility(View.INVISIBLE);
            } else {
                mImageViews[i].setVisibility(View.VISIBLE);
            }
    }

    /**
     * Sizes the banner for the current screen width, then requests an ad; the size is set before
     * loadAd is called.
     */
    private void loadBanner() {
        AdRequest adRequest =
                new AdRequest.Builder().build();

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Pixels divided by density gives the width in dp; e.g. 1080 px at density 2.625 gives
        // 411, with the fraction dropped by the cast.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                this, adWidth);
    }
}
