/*
 * Holds the settings a job manager reads through its getters, with each field starting at its
 * declared default. Builder creates one Configuration up front and writes straight into its
 * package-private fields. build() then fills in defaults for queueFactory, networkUtil and timer,
 * but only where they are still null. The application context is stored in the Builder
 * constructor, before build() runs, because the default NetworkUtilImpl is created from it.
 */
package com.birbit.android.jobqueue.c;

import android.content.Context;

import com.birbit.android.jobqueue.log.JqLog;
import com.birbit.android.jobqueue.DefaultQueueFactory;
import com.birbit.android.jobqueue.QueueFactory;
import com.birbit.android.jobqueue.network.NetworkUtilImpl;

import java.util.concurrent.ThreadFactory;

/**
 * Configuration filled in by the nested builder. The constructor is private, so Builder is the
 * only way to get an instance.
 */
public class Configuration {
    /**
     * Returned by getId(); Builder.id replaces this default, and the value is stored as given,
     * including null.
     */
    String id = "default_job_manager";
    Context appContext;
    QueueFactory queueFactory;
    com.birbit.android.jobqueue.network.NetworkUtil networkUtil;
    /**
     * Consumer limits default to at most 5 and at least 0; values are stored as set, with no check
     * between them.
     */
    int maxConsumerCount = 5;
    int minConsumerCount = 0;
    /**
     * Default keep-alive value of 15; it is stored and returned unchanged.
     */
    int consumerKeepAlive = 15;
    int loadFactor = 3;
    /**
     * Unlike timer and queueFactory, the logger default is set when the object is created, not in
     * build().
     */
    com.birbit.android.jobqueue.log.CustomLogger customLogger = new JqLog.ErrorLogger();
    boolean inTestMode = false;
    /**
     * Stays null until build() puts in a SystemTimer.
     */
    com.birbit.android.jobqueue.timer.Timer timer;
    boolean resetDelaysOnRestart = false;
    /**
     * Stays null unless set on the builder; build() gives it no default.
     */
    com.birbit.android.jobqueue.scheduling.Scheduler scheduler;
    /**
     * Thread.NORM_PRIORITY is 5, the middle of Java's 1 to 10 priority range.
     */
    int threadPriority = Thread.NORM_PRIORITY;
    boolean batchSchedulerRequests = true;
    /**
     * Stays null by default.
     */
    ThreadFactory threadFactory = null;

    private Configuration() {

    }

    public Context getAppContext() {
        return appContext;
    }

    public String getId() {
        return id;
    }
    public boolean batchSchedulerRequests() {
        return batchSchedulerRequests;
    }

    public QueueFactory getQueueFactory() {
        return queueFactory;
    }

    public com.birbit.android.jobqueue.di.DependencyInjector getDependencyInjector() {
        return dependencyInjector;
    }

    public int getConsumerKeepAlive() {
        return consumerKeepAlive;
    }

    public com.birbit.android.jobqueue.network.NetworkUtil getNetworkUtil() {
        return networkUtil;
    }

    public int getMaxConsumerCount() {
        return maxConsumerCount;
    }

    public int getMinConsumerCount() {
        return minConsumerCount;
    }

    public com.birbit.android.jobqueue.log.CustomLogger getCustomLogger() {
        return customLogger;
    }

    public int getLoadFactor() {
        return loadFactor;
    }

    public boolean isInTestMode() {
        return inTestMode;
    }

    public com.birbit.android.jobqueue.timer.Timer getTimer() {
        return timer;
    }

    public boolean resetDelaysOnRestart() {
        return resetDelaysOnRestart;
    }

    public com.birbit.android.jobqueue.scheduling.Scheduler getScheduler() {
        return scheduler;
    }

    public int getThreadPriority() {
        return threadPriority;
    }

    public ThreadFactory getThreadFactory() {
        return threadFactory;
    }

    /**
     * Has no default in build(), so getDependencyInjector() returns null unless it is set.
     */
    com.birbit.android.jobqueue.di.DependencyInjector dependencyInjector;

    public static final class Builder {
        private Configuration configuration = new Configuration();
        public Builder(Context context) {
            // Keeps the application context rather than the caller's context, so a builder made
            // from an activity does not hold on to that activity; a null context fails here.
            configuration.appContext = context.getApplicationContext();
        }

        public Builder id(String id) {
            configuration.id = id;
            return this;
        }

        /**
         * Returns the same instance on every call, so later setter calls on this builder change a
         * configuration already handed out. Only queueFactory, networkUtil (from the stored context)
         * and timer get defaults here; dependencyInjector, scheduler and threadFactory stay null.
         */
        public Configuration build() {
            // Each default below is applied only when the field is null, so values set earlier on
            // the builder are kept.
            if(configuration.queueFactory == null) {
                configuration.queueFactory = new DefaultQueueFactory();
            }
            if(configuration.networkUtil == null) {
                configuration.networkUtil = new NetworkUtilImpl(configuration.appContext);
            }

            if (configuration.timer == null) {
                configuration.timer = new com.birbit.android.jobqueue.timer.SystemTimer();
            }
            return configuration;
        }
    }
}
