/*
 * Stand-in for android-priority-jobqueue (NetworkUtil), which no registry here serves under these shrunk
 * names: only the type and constructor that com.birbit.android.jobqueue.c.a_2 names. Does nothing.
 */
package com.birbit.android.jobqueue.network;

public interface b_2 {
}
