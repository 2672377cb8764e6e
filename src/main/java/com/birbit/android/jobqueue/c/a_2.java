package com.birbit.android.jobqueue.c;

import android.content.Context;

import com.birbit.android.jobqueue.f.b_2;
import com.birbit.android.jobqueue.g_2;
import com.birbit.android.jobqueue.m;
import com.birbit.android.jobqueue.network.c;

import java.util.concurrent.ThreadFactory;

/**
 * Configuration filled in by the nested builder. The constructor is private, so a_3 is the only
 * way to get an instance.
 */
public class a_2 {
    String a = "default_job_manager";
    Context f;
    m g;
    com.birbit.android.jobqueue.network.b_2 i;
    int b = 5;
    int c = 0;
    int d = 15;
    int e = 3;
    com.birbit.android.jobqueue.f.a_2 j = new b_2.a_2();
    boolean m = false;
    com.birbit.android.jobqueue.g.b_2 k;
    boolean n = false;
    com.birbit.android.jobqueue.scheduling.a_2 l;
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

    public m d() {
        return g;
    }

    public com.birbit.android.jobqueue.d.a_2 e() {
        return h;
    }

    public int f() {
        return d;
    }

    public com.birbit.android.jobqueue.network.b_2 g() {
        return i;
    }

    public int h() {
        return b;
    }

    public int i() {
        return c;
    }

    public com.birbit.android.jobqueue.f.a_2 j() {
        return j;
    }

    public int k() {
        return e;
    }

    public boolean l() {
        return m;
    }

    public com.birbit.android.jobqueue.g.b_2 m() {
        return k;
    }

    public boolean n() {
        return n;
    }

    public com.birbit.android.jobqueue.scheduling.a_2 o() {
        return l;
    }

    public int p() {
        return o;
    }

    public ThreadFactory q() {
        return q;
    }

    com.birbit.android.jobqueue.d.a_2 h;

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
                a.g = new g_2();
            }
            if(a.i == null) {
                a.i = new c(a.f);
            }

            if (a.k == null) {
                a.k = new com.birbit.android.jobqueue.g.a_2();
            }
            return a;
        }
    }
}
