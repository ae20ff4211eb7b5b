package com.mirito.keyboard;

public final class R {
    public static final class anim {
        public static final int keyboard_push_bottom_in = 2131034155;
        public static final int keyboard_push_bottom_out = 2131034156;
    }
    public static final class attr {
        public static final int numberkeyboard_inputType = 2130772473;
        public static final int numberkeyboard_random = 2130772474;
    }
    public static final class drawable {
        public static final int keyboard_back_img = 2130838153;
        public static final int keyboard_delete_img = 2130838154;
        public static final int selector_gird_item = 2130838322;
    }
    public static final class id {
        public static final int btn_keys = 2131755719;
        public static final int gv_keybord = 2131755985;
        public static final int imgBack = 2131755651;
        public static final int imgDelete = 2131755720;
        public static final int layoutBack = 2131755986;
        public static final int line = 2131755189;
        public static final int normal = 2131755104;
        public static final int payPassword = 2131755166;
    }
    public static final class layout {
        public static final int grid_item_number_keyboard = 2130968740;
        public static final int layout_number_keyboard = 2130968863;
    }
    public static final class string {
        public static final int app_name = 2131296322;
    }
    public static final class styleable {
        public static final int[] NumberKeyboardView = {
                R.attr.numberkeyboard_inputType, R.attr.numberkeyboard_random
        };
        public static final int NumberKeyboardView_numberkeyboard_inputType = 0;
        public static final int NumberKeyboardView_numberkeyboard_random = 1;
    }
}
