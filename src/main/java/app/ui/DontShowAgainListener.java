/*
 * Click handler that stores true under the activity's privacyPolicyKey in the app's private
 * preferences file, then dismisses the dialog it was given.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralnevex.dogwhistle.MainActivity;

public final class DontShowAgainListener implements View.OnClickListener {

    public final MainActivity activity;

    public final AlertDialog dialog;

    public DontShowAgainListener(MainActivity mainActivity, AlertDialog promptDialog) {
        this.activity = mainActivity;
        this.dialog = promptDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        SharedPreferences sharedPreferences = mainActivity.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(mainActivity.privacyPolicyKey, true);
        // apply updates the in-memory preferences at once and writes the file in the background,
        // without reporting failure.
        editor.apply();
        this.dialog.dismiss();
    }
}
