/*
 * Stand-in for android-priority-jobqueue (DependencyInjector), which no registry here serves under these shrunk
 * names: only the type and constructor that com.birbit.android.jobqueue.c.a_2 names. Does nothing.
 */
package com.birbit.android.jobqueue.d;

public interface a_2 {
}
