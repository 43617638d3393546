/*
 * Opens StartingScreenActivity at once and finishes itself, so going back does not return to this
 * screen.
 */
package fenritra.elbez5;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class SplashScreen extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, StartingScreenActivity.class));
        finish();
    }
}
