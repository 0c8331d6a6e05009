package android.support.v7.app;

import android.app.Activity;
import android.support.v4.app.n;
import android.support.v7.widget.Toolbar;

/** Stand-in for the support library's AppCompatActivity, handing on to the framework Activity. */
public class c extends Activity {

    /** The fragment manager. */
    public n f() {
        return new n(getFragmentManager());
    }

    /** Sets the toolbar as the action bar. */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
