/*
 * Stands in for Ping++'s log switch (com.pingplusplus.android.PingppLog), which no registry serves.
 * Plain stand-in: the flag is kept; the stand-in payment writes no log.
 */
package com.pingplusplus.android;

public class PingppLog {
    public static boolean DEBUG = false;
}
