package com.birbit.android.jobqueue.c;

import android.content.Context;

import com.birbit.android.jobqueue.DefaultQueueFactory;
import com.birbit.android.jobqueue.QueueFactory;
import com.birbit.android.jobqueue.di.DependencyInjector;
import com.birbit.android.jobqueue.log.CustomLogger;
import com.birbit.android.jobqueue.log.JqLog;
import com.birbit.android.jobqueue.network.NetworkUtil;
import com.birbit.android.jobqueue.network.NetworkUtilImpl;
import com.birbit.android.jobqueue.scheduling.Scheduler;
import com.birbit.android.jobqueue.timer.SystemTimer;
import com.birbit.android.jobqueue.timer.Timer;

import java.util.concurrent.ThreadFactory;

/**
 * Configuration filled in by the nested builder. The constructor is private, so a_3 is the only
 * way to get an instance.
 */
public class a_2 {
    String a = "default_job_manager";
    Context f;
    QueueFactory g;
    NetworkUtil i;
    int b = 5;
    int c = 0;
    int d = 15;
    int e = 3;
    CustomLogger j = new JqLog.ErrorLogger();
    boolean m = false;
    Timer k;
    boolean n = false;
    Scheduler l;
    int o = 5;
    boolean p = true;
    ThreadFactory q = null;

    private a_2() {

    }

    public Context a() {
        return f;
    }

    public String b() {
        return a;
    }
    public boolean c() {
        return p;
    }

    public QueueFactory d() {
        return g;
    }

    public DependencyInjector e() {
        return h;
    }

    public int f() {
        return d;
    }

    public NetworkUtil g() {
        return i;
    }

    public int h() {
        return b;
    }

    public int i() {
        return c;
    }

    public CustomLogger j() {
        return j;
    }

    public int k() {
        return e;
    }

    public boolean l() {
        return m;
    }

    public Timer m() {
        return k;
    }

    public boolean n() {
        return n;
    }

    public Scheduler o() {
        return l;
    }

    public int p() {
        return o;
    }

    public ThreadFactory q() {
        return q;
    }

    DependencyInjector h;

    public static final class a_3 {
        private a_2 a = new a_2();
        public a_3(Context context) {
            // Only the application context is kept, so the configuration never holds the caller's
            // Activity.
            a.f = context.getApplicationContext();
        }

        public a_3 a(String id) {
            a.a = id;
            return this;
        }

        /**
         * Returns the same instance on every call, so later setter calls on this builder change a
         * configuration already handed out. Only g, i and k get defaults here, and i is built from
         * the stored application context. h, l and q stay null unless assigned.
         */
        public a_2 a() {
            if(a.g == null) {
                a.g = new DefaultQueueFactory();
            }
            if(a.i == null) {
                a.i = new NetworkUtilImpl(a.f);
            }

            if (a.k == null) {
                a.k = new SystemTimer();
            }
            return a;
        }
    }
}
