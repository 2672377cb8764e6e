/*
 * Stand-in for android-priority-jobqueue (NetworkUtilImpl), which no registry here serves under these shrunk
 * names: only the type and constructor that com.birbit.android.jobqueue.c.a_2 names. Does nothing.
 */
package com.birbit.android.jobqueue.network;

import android.content.Context;

public class c implements b_2 {
    public c(Context context) {
    }
}
