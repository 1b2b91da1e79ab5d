/*
 * Lazily creates process-wide shared executors: getIoPool and getCpuPool each build their
 * PoolExecutor once under their own lock and return that same instance afterward. A PoolExecutor
 * holds only its sizes until its first execute call, which builds the underlying
 * ThreadPoolExecutor; later calls reuse it, and a shut-down executor is replaced on the next call.
 */
package app.base;

import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 共享线程池
 */
public class ThreadPools {

    public static PoolExecutor ioPool;
    public static PoolExecutor cpuPool;
    public static PoolExecutor lightPool;
    /**
     * 获取上述pool的时候需要同步
     */
    public static Object ioLock = new Object();
    public static Object cpuLock = new Object();
    public static Object poolLock = new Object();

    static {
        new HashMap<>();
    }

    public static PoolExecutor getIoPool() {
        synchronized (ioLock) {
            if (null == ioPool) {
                // Five I/O threads against two CPU threads; core equals max in both pools, so each
                // pool's thread count does not grow past its core size.
                ioPool = new PoolExecutor(5, 5, 5);
            }

            return ioPool;
        }
    }

    public static PoolExecutor getCpuPool() {
        synchronized (cpuLock) {
            if (null == cpuPool) {
                cpuPool = new PoolExecutor(2, 2, 5);
            }

            return cpuPool;
        }
    }

    public static class PoolExecutor {

        public ThreadPoolExecutor executor;
        public int corePoolSize;
        public int maxPoolSize;

        public PoolExecutor(int coreSize, int maxSize, long keepAliveTime) {
            this.corePoolSize = coreSize;
            this.maxPoolSize = maxSize;
        }

        /**
         * Synchronized so two first callers cannot each build an executor, and so the shutdown
         * check and the rebuild happen together.
         */
        public synchronized void execute(Runnable runnable) {

            if (null == executor || executor.isShutdown()) {
                // The unbounded LinkedBlockingQueue holds tasks while every thread is busy, so
                // AbortPolicy never rejects a task because of a full queue.
                executor = new ThreadPoolExecutor(this.corePoolSize,
                        this.maxPoolSize,
                        5,
                        TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue<Runnable>(),
                        Executors.defaultThreadFactory(),
                        new ThreadPoolExecutor.AbortPolicy());
            }


            executor.execute(runnable);
        }
    }
}
