/*
 * An Android Application subclass whose body adds nothing to its base.
 */
package lorririx.app;

import android.app.Application;

public class LorririxApplication extends Application {
}
