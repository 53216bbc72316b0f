/*
 * Posts the runnable to App's main Handler; post returns at once and the runnable runs later.
 */
package mqtt.chat;

import com.mitera.directhires.base.App;

/**
 * 将任务投递到主线程执行
 */

public class MainThreadPoster {

    /**
     * 主线程执行Runnable
     */
    public static void post(Runnable runnable) {
        App.get().getMainHandler().post(runnable);
    }

}
