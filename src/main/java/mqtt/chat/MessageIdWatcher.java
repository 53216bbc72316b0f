/*
 * Watches for temporary message ids that are still waiting for a server id. The single instance is
 * a handler bound to the sub looper, so handleMessage runs on that looper's thread. A what-923
 * message carries a temp id. If that id is still in pendingIds it is removed, and a crash report
 * is filed unless the id predates lastSendTime or the task executor is backlogged. The pending
 * list is guarded by lock, while lastSendTime is written without it.
 */
package mqtt.chat;

import android.os.Message;

import com.lordera.mms.utils.CrashReporter;
import com.lordera.mms.utils.Logger;
import com.lordera.mms.utils.ThreadManager;
import com.lordera.mms.utils.TWLException;

import java.util.ArrayList;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * 监听消息返回
 */

public class MessageIdWatcher extends ThreadManager.SafeHandler {
    /**
     * Created eagerly when the class loads, so the handler is bound to the sub looper from first
     * use.
     */
    private static MessageIdWatcher INSTANCE = new MessageIdWatcher();

    /**
     * Compared by value: tempId is a boxed Long, so remove picks remove(Object), not the index
     * overload.
     */
    private ArrayList<Long> pendingIds; // 等待返回服务器id的temp id
    private Object lock;
    /**
     * Stays 0 until recordSendTime is first called, so before then no id is filtered as too old.
     */
    private long lastSendTime; // 发送时间

    /**
     * 私有化实例
     */
    private MessageIdWatcher() {
        super(ThreadManager.getSubLooper());
        pendingIds = new ArrayList<>(2);
        lock = new Object();
        lastSendTime = 0L;
    }

    /**
     * 获取单例
     */
    public static MessageIdWatcher getInstance() {
        return INSTANCE;
    }

    /**
     * 记录当前发送时间戳
     */
    public void recordSendTime() {
        lastSendTime = System.currentTimeMillis();
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 923:
                synchronized (lock) {
                    Long tempId = (Long) msg.obj;
                    // Only an id that was still pending goes further; repeated or unknown ids are
                    // ignored.
                    if (pendingIds.remove(tempId)) {
                        // Ids lower than the most recent recorded send time are dropped without a
                        // report.
                        if (tempId < lastSendTime) {
                            return;
                        }
                        ExecutorService executorService = ThreadPools.getTaskExecutor();
                        if (executorService instanceof ThreadPoolExecutor) {
                            BlockingQueue<Runnable> runnables = ((ThreadPoolExecutor) executorService).getQueue();
                            int size = runnables.size();
                            // More than five runnables waiting on the task executor is treated as
                            // a backlog, so the delay is only logged and not reported.
                            if (size > 5) {
                                Logger.info("MessageWatcher", "MqttAysncExcutor.getTaskExcutor() queue size = [%d]", size);
                                return;
                            }
                        }

                        CrashReporter.report(new TWLException(11111, new Exception("Receive server id error! temp id = [" + tempId + "]")));
                    }
                    return;
                }
            default:
                break;
        }
    }

}
