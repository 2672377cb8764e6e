/*
 * Stand-in for android-priority-jobqueue (JqLog and its ErrorLogger), which no registry here serves under these shrunk
 * names: only the type and constructor that com.birbit.android.jobqueue.c.a_2 names. Does nothing.
 */
package com.birbit.android.jobqueue.f;

public class b_2 {
    public static class a_2 implements com.birbit.android.jobqueue.f.a_2 {
    }
}
