package com.zq.widget.flowyout;

public final class R {
    public static final class attr {
        public static final int gravityInLine = 0x7f0400d4;//内部元素对齐方式
        public static final int lineGravity = 0x7f040146;//行对齐方式
        public static final int maxLines = 0x7f040158;
    }
    public static final class id {
        public static final int bottom = 0x7f09002d;
        public static final int center_horizontal = 0x7f09008e;
        public static final int center_vertical = 0x7f09008f;
        public static final int left = 0x7f090166;
        public static final int right = 0x7f090225;
        public static final int top = 0x7f090294;
    }
    public static final class string {
        public static final int app_name = 0x7f0e0046;
    }
    public static final class styleable {
        public static final int[] FlowLayout = { 0x7f040146, 0x7f040158  };
        public static final int[] FlowLayout_Layout = { 0x7f0400d4 };
        public static final int FlowLayout_Layout_gravityInLine = 0;
        public static final int FlowLayout_lineGravity = 0;
        public static final int FlowLayout_maxLines = 1;
    }
}
