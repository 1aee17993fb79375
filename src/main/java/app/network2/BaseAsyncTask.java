/*
 * Empty abstract AsyncTask subclass that adds no behaviour; subclasses supply their own background
 * work.
 */
package app.network2;

import android.os.AsyncTask;

public abstract class BaseAsyncTask extends AsyncTask {
}
