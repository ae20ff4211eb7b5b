package com.mirito.yjprefresh;

public final class R {
    public static final class attr {
        public static final int default_to_loading_more_scrolling_duration = 2130772590;
        public static final int default_to_refreshing_scrolling_duration = 2130772585;
        public static final int drag_ratio = 2130772576;
        public static final int load_more_complete_delay_duration = 2130772588;
        public static final int load_more_complete_to_default_scrolling_duration = 2130772589;
        public static final int load_more_enabled = 2130772574;
        public static final int load_more_final_drag_offset = 2130772580;
        public static final int load_more_trigger_offset = 2130772578;
        public static final int refresh_complete_delay_duration = 2130772583;
        public static final int refresh_complete_to_default_scrolling_duration = 2130772584;
        public static final int refresh_enabled = 2130772573;
        public static final int refresh_final_drag_offset = 2130772579;
        public static final int refresh_trigger_offset = 2130772577;
        public static final int release_to_loading_more_scrolling_duration = 2130772587;
        public static final int release_to_refreshing_scrolling_duration = 2130772582;
        public static final int swipe_style = 2130772575;
        public static final int swiping_to_load_more_to_default_scrolling_duration = 2130772586;
        public static final int swiping_to_refresh_to_default_scrolling_duration = 2130772581;
    }
    public static final class dimen {
        public static final int refresh_header_height=2131362063;
    }
    public static final class drawable {
        public static final int refresh_1=2130838243;
        public static final int refresh_10=2130838244;
        public static final int refresh_11=2130838245;
        public static final int refresh_12=2130838246;
        public static final int refresh_13=2130838247;
        public static final int refresh_14=2130838248;
        public static final int refresh_15=2130838249;
        public static final int refresh_16=2130838250;
        public static final int refresh_17=2130838251;
        public static final int refresh_18=2130838252;
        public static final int refresh_19=2130838253;
        public static final int refresh_2=2130838254;
        public static final int refresh_20=2130838255;
        public static final int refresh_21=2130838256;
        public static final int refresh_22=2130838257;
        public static final int refresh_23=2130838258;
        public static final int refresh_24=2130838259;
        public static final int refresh_25=2130838260;
        public static final int refresh_26=2130838261;
        public static final int refresh_27=2130838262;
        public static final int refresh_28=2130838263;
        public static final int refresh_29=2130838264;
        public static final int refresh_3=2130838265;
        public static final int refresh_30=2130838266;
        public static final int refresh_31=2130838267;
        public static final int refresh_32=2130838268;
        public static final int refresh_33=2130838269;
        public static final int refresh_34=2130838270;
        public static final int refresh_35=2130838271;
        public static final int refresh_36=2130838272;
        public static final int refresh_37=2130838273;
        public static final int refresh_38=2130838274;
        public static final int refresh_4=2130838275;
        public static final int refresh_5=2130838276;
        public static final int refresh_6=2130838277;
        public static final int refresh_7=2130838278;
        public static final int refresh_8=2130838279;
        public static final int refresh_9=2130838280;
        public static final int refresh_yjp_animlist=2130838303;
    }

    public static final class id {
        public static final int above=2131755179;
        public static final int blew=2131755180;
        public static final int classic=2131755181;
        public static final int ivLoadMore=2131756071;
        public static final int ivRefresh=2131756177;
        public static final int scale=2131755182;
        public static final int swipe_load_more_footer=2131755052;
        public static final int swipe_refresh_header=2131755053;
        public static final int swipe_target=2131755054;
        public static final int tvLoadMOre=2131756072;
        public static final int tvRefresh=2131756178;
    }

    public static final class layout {
        public static final int loadmore_yjp_footer=2130968897;
        public static final int refresh_yjp_header=2130968940;
    }

    public static final class string {
        public static final int app_name=2131296322;
        public static final int load_more_complete=2131296534;
        public static final int load_more_ing=2131296535;
        public static final int load_more_pull_up=2131296536;
        public static final int load_more_release=2131296537;
        public static final int refresh_complete=2131296696;
        public static final int refresh_ing=2131296697;
        public static final int refresh_push_down=2131296698;
        public static final int refresh_release=2131296699;
    }

    public static final class styleable {
        public static final int[] SwipeToLoadLayout = {
            2130772573, 2130772574, 2130772575, 2130772576,
            2130772577, 2130772578, 2130772579, 2130772580,
            2130772581, 2130772582, 2130772583, 2130772584,
            2130772585, 2130772586, 2130772587, 2130772588,
            2130772589, 2130772590
        };
        public static final int SwipeToLoadLayout_default_to_loading_more_scrolling_duration = 17;
        public static final int SwipeToLoadLayout_default_to_refreshing_scrolling_duration = 12;
        public static final int SwipeToLoadLayout_drag_ratio = 3;
        public static final int SwipeToLoadLayout_load_more_complete_delay_duration = 15;
        public static final int SwipeToLoadLayout_load_more_complete_to_default_scrolling_duration = 16;
        public static final int SwipeToLoadLayout_load_more_enabled = 1;
        public static final int SwipeToLoadLayout_load_more_final_drag_offset = 7;
        public static final int SwipeToLoadLayout_load_more_trigger_offset = 5;
        public static final int SwipeToLoadLayout_refresh_complete_delay_duration = 10;
        public static final int SwipeToLoadLayout_refresh_complete_to_default_scrolling_duration = 11;
        public static final int SwipeToLoadLayout_refresh_enabled = 0;
        public static final int SwipeToLoadLayout_refresh_final_drag_offset = 6;
        public static final int SwipeToLoadLayout_refresh_trigger_offset = 4;
        public static final int SwipeToLoadLayout_release_to_loading_more_scrolling_duration = 14;
        public static final int SwipeToLoadLayout_release_to_refreshing_scrolling_duration = 9;
        public static final int SwipeToLoadLayout_swipe_style = 2;
        public static final int SwipeToLoadLayout_swiping_to_load_more_to_default_scrolling_duration = 13;
        public static final int SwipeToLoadLayout_swiping_to_refresh_to_default_scrolling_duration = 8;
    }
}
