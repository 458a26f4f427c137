package com.obmevel.newstar.snap.video;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
