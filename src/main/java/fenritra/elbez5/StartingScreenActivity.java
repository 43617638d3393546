/*
 * Start screen of the quiz. It fills two spinners from string arrays and lists the saved grade of
 * every ticket for the selected category. Changing the category rebuilds that list from
 * SharedPreferences "Save". Either button sends the category to QuizActivity, with the chosen
 * ticket or a random flag, and then closes this screen.
 */
package fenritra.elbez5;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The start screen: a category and a ticket to start, a random quiz of the category, and the grade
 * that ResultActivity saved for each ticket of the chosen category.
 */
public class StartingScreenActivity extends AppCompatActivity {

    private Spinner spinnerCategory;
    private Spinner spinnerDifficulty;
    /**
     * The list is shared with the adapter. showGrades clears and refills it in place, so the
     * adapter keeps seeing the same list.
     */
    private ArrayList<ExampleItem> exampleList = new ArrayList<>();
    private ExampleAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_starting_screen);

        spinnerCategory = findViewById(R.id.spinner_category);
        spinnerDifficulty = findViewById(R.id.spinner_difficulty);
        spinnerCategory.setAdapter(spinnerAdapter(R.array.categories));
        spinnerDifficulty.setAdapter(spinnerAdapter(R.array.tickets));

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ExampleAdapter(exampleList);
        recyclerView.setAdapter(adapter);
        // Fills the list once at start. Later refills come from the category listener.
        showGrades();

        spinnerCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                showGrades();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        Button buttonStartQuiz = findViewById(R.id.button_start_quiz);
        buttonStartQuiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startQuiz(false);
            }
        });
        Button buttonRandom = findViewById(R.id.button_random);
        buttonRandom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startQuiz(true);
            }
        });
    }

    private ArrayAdapter<CharSequence> spinnerAdapter(int arrayId) {
        ArrayAdapter<CharSequence> spinnerAdapter = ArrayAdapter.createFromResource(this, arrayId,
                android.R.layout.simple_spinner_item);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return spinnerAdapter;
    }

    /** Rebuilds the list from the grade codes saved in "Save" for the chosen category. */
    private void showGrades() {
        String[] tickets = getResources().getStringArray(R.array.tickets);
        String[] grades = getResources().getStringArray(R.array.grades);
        // The first category reads plain keys and any other reads keys ending in "_above". For
        // example, ticket 3 of the second category reads "Bilet3_above".
        String suffix = spinnerCategory.getSelectedItemPosition() == 0 ? "" : "_above";
        SharedPreferences prefs = getSharedPreferences("Save", MODE_PRIVATE);
        exampleList.clear();
        for (int i = 0; i < tickets.length; i++) {
            // An unsaved ticket reads code 0. Every code is used as an index into the grades
            // array, so a stored code must lie within that array's range.
            int code = prefs.getInt("Bilet" + (i + 1) + suffix, 0);
            exampleList.add(new ExampleItem(grades[code], tickets[i], code));
        }
        // Without this the RecyclerView keeps drawing the previous category's rows.
        adapter.notifyDataSetChanged();
    }

    private void startQuiz(boolean random) {
        Intent intent = new Intent(this, QuizActivity.class);
        // Spinner position 0 becomes category id 1, matching the category_id values stored in the
        // bank.
        intent.putExtra("extraCategoryID", spinnerCategory.getSelectedItemPosition() + 1);
        intent.putExtra("extraCategoryName", spinnerCategory.getSelectedItem().toString());
        if (random) {
            // A random quiz carries no ticket extra at all.
            intent.putExtra("random", 1);
        } else {
            // Passes the spinner text itself as the ticket label, so the tickets array entries
            // must match the stored "Билет № n" labels.
            intent.putExtra(QuizActivity.EXTRA_difficulty, spinnerDifficulty.getSelectedItem().toString());
        }
        startActivity(intent);
        // Finishing takes the start screen off the back stack while the quiz runs.
        finish();
    }
}
