package net.quamevia.cyjl.android;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
