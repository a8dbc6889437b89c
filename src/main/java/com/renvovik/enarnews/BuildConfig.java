package com.renvovik.enarnews;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
