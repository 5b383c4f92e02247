package com.lanrodex.gamebai;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
