package com.lormevio.fund.trade.event;

//手势密码状态改变或密码变更
public class GesturePasswordChangeEvent {
}
