// Stand-in for DCloud's 5+ app runtime entry: no app runtime here; the screen lists the extras it was started with.
package io.dcloud;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.qm.dms.USerinfo;

import java.util.TreeSet;

/**
 * Shows what it was handed: one "key = value" line per intent extra, then the user and server root that the
 * app stored for the runtime, read back through USerinfo as the runtime does.
 */
public class PandoraEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringBuilder text = new StringBuilder();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : new TreeSet<>(extras.keySet())) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(key).append(" = ").append(extras.get(key));
            }
        }
        USerinfo user = USerinfo.getInstance();
        text.append("\nuser = ").append(user.userJson).append("\nserver = ").append(user.serverRoot);
        TextView view = new TextView(this);
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setText(text);
        setContentView(view);
    }
}
