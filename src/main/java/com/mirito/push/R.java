package com.mirito.push;

public final class R {
    public static final class style {
        public static final int MyDialogStyle = 2131427555;
    }
    public static final class string {
        public static final int app_name = 2131296322;
    }
}
