// Stand-in for SmartRefreshLayout's SpinnerStyle (com.scwang.smartrefresh): Translate moves the
// header down with the content, FixedBehind leaves it in place behind the content.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate, FixedBehind
}
