package com.project.healthyeats;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
    }
    public static final class id {
        public static final int button1=0x7f050008;
        public static final int listView1=0x7f050009;
        public static final int radio0=0x7f050002;
        public static final int radio1=0x7f050003;
        public static final int radio2=0x7f050004;
        public static final int radio3=0x7f050005;
        public static final int radioGroup1=0x7f050001;
        public static final int radioGroup2=0x7f050007;
        public static final int textView1=0x7f050000;
        public static final int textView2=0x7f050006;
    }
    public static final class layout {
        public static final int list_item=0x7f030000;
        public static final int main=0x7f030001;
        public static final int menu_display=0x7f030002;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
        public static final int location=0x7f040001;
        public static final int meal=0x7f040002;
    }
}
