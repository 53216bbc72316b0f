package common.multiprocess.sp;

import android.content.Context;
import android.content.res.Resources;

import com.mitera.directhires.base.App;

/**
 * Holds the application context for code that has no context of its own.
 */
public final class AppContextHolder {

    /** The application context; set when this class is first used, after the app started. */
    public static Context appContext = App.get();

    private AppContextHolder() {
    }

    public static Resources getResources() {
        return appContext.getResources();
    }
}
