// Stand-in for the support library's AppCompatActivity. That library is served only as AARs,
// which Maven puts on no class path; every member that MainActivity calls is Activity's own.
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
