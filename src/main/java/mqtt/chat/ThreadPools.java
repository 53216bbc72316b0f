/*
 * Holds two single-thread executors, one for chat tasks and one for database work. The static
 * INSTANCE initializer runs the private constructor when the class loads, which fills both static
 * fields before either getter can return. With one thread each, tasks on the same executor run one
 * at a time in submission order.
 */
package mqtt.chat;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class ThreadPools {
    private static ThreadPools INSTANCE = new ThreadPools();

    private static ExecutorService taskExecutor;
    private static ExecutorService dbExecutor;

    private ThreadPools() {
        // The thread name makes these workers identifiable in thread dumps and logs.
        taskExecutor = Executors.newFixedThreadPool(1, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                return new Thread(r, "mqtt-task-executor-thread");
            }
        });
        dbExecutor = Executors.newFixedThreadPool(1, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                return new Thread(r, "mqtt-db-executor-thread");
            }
        });

    }

    public static ExecutorService getTaskExecutor() {
        return taskExecutor;
    }

    public static ExecutorService getDbExecutor() {
        return dbExecutor;
    }
}
