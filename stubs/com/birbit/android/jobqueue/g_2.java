/*
 * Stand-in for android-priority-jobqueue (DefaultQueueFactory), which no registry here serves under these shrunk
 * names: only the type and constructor that com.birbit.android.jobqueue.c.a_2 names. Does nothing.
 */
package com.birbit.android.jobqueue;

public class g_2 implements m {
}
