package com.jaldarix.aesop.lib;

public final class R {

    public static final class drawable {
        public static final int backlist_btn_bg = 2130837504;
        public static final int backlist_btn_nor = 2130837505;
        public static final int backlist_btn_sel = 2130837506;
        public static final int clean_btn_bg = 2130837507;
        public static final int clean_btn_nor = 2130837508;
        public static final int clean_btn_sel = 2130837509;
        public static final int icon = 2130837510;
        public static final int item_bg = 2130837511;
        public static final int loading = 2130837512;
        public static final int main_bg = 2130837513;
        public static final int next_btn_bg = 2130837514;
        public static final int next_btn_nor = 2130837515;
        public static final int next_btn_sel = 2130837516;
        public static final int option_btn_bg = 2130837517;
        public static final int option_btn_nor = 2130837518;
        public static final int option_btn_sel = 2130837519;
        public static final int out_btn_off = 2130837520;
        public static final int out_btn_on = 2130837521;
        public static final int pause_btn_bg = 2130837522;
        public static final int pause_btn_nor = 2130837523;
        public static final int pause_btn_sel = 2130837524;
        public static final int play_btn_bg = 2130837525;
        public static final int play_btn_nor = 2130837526;
        public static final int play_btn_sel = 2130837527;
        public static final int play_thmunb = 2130837528;
        public static final int play_title = 2130837529;
        public static final int pre_btn_bg = 2130837530;
        public static final int pre_btn_nor = 2130837531;
        public static final int pre_btn_sel = 2130837532;
        public static final int set_bg = 2130837533;
        public static final int set_bottom = 2130837534;
        public static final int set_seekbar_bg = 2130837535;
        public static final int set_seekbar_thumb = 2130837536;
        public static final int set_title = 2130837537;
        public static final int title = 2130837538;
    }

    public static final class id {
        public static final int backlist_btn = 2131099658;
        public static final int clean_btn = 2131099662;
        public static final int image = 2131099671;
        public static final int imageView1 = 2131099659;
        public static final int item_name = 2131099663;
        public static final int lv = 2131099650;
        public static final int next_btn = 2131099656;
        public static final int out_btn = 2131099660;
        public static final int pause_btn = 2131099655;
        public static final int play_btn = 2131099654;
        public static final int play_seekbar = 2131099651;
        public static final int play_title = 2131099652;
        public static final int playingNotArtist = 2131099673;
        public static final int playingNotName = 2131099672;
        public static final int pre_btn = 2131099657;
        public static final int relativeLayout1 = 2131099653;
        public static final int setBtn = 2131099649;
        public static final int spimg = 2131099664;
        public static final int spname = 2131099665;
        public static final int spremark = 2131099666;
        public static final int time_tv = 2131099661;
        public static final int titlelayout = 2131099648;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2130968576;
        public static final int activity_vertical_margin = 2130968577;
    }

    public static final class layout {
        public static final int activity_loading = 2130903040;
        public static final int activity_main = 2130903041;
        public static final int activity_play = 2130903042;
        public static final int activity_settting = 2130903043;
        public static final int item_item = 2130903044;
        public static final int item_special = 2130903045;
        public static final int mediaplayer_playing_notification = 2130903047;
    }

    public static final class string {
        public static final int app_name = 2131034112;
    }
}
