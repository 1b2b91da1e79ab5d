/*
 * Keeps one process-wide fixed pool of five threads, created when the class loads. It also defines
 * Callback2, the two-method contract through which CertifiedFetcher reports either a status code
 * with its body or a failure.
 */
package com.zenrovo.sdk.net;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorHolder {

    public static interface Callback2 {
        public abstract void onResponse(int code, String json);

        public abstract void onFailure();
    }


    public static ExecutorHolder instance;
    public ExecutorService pool;

    static {
        instance = new ExecutorHolder();
    }

    public ExecutorHolder() {
        // At most five tasks run at once, and any extra tasks wait in the pool's queue.
        pool = Executors.newFixedThreadPool(5);//用线程池开启线程请求
    }

}
