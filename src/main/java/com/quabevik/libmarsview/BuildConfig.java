package com.quabevik.libmarsview;

public final class BuildConfig {
}
