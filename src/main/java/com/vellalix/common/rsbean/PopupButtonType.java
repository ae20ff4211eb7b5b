package com.vellalix.common.rsbean;

public enum PopupButtonType {
    /**
     * 按钮动作：0=关闭, 1=跳转链接, 2=搜索详情页;
     */
    关闭(0),
    链接(1),
    搜索(2);

    /**
     * 按钮动作值
     */
    public int state;

    PopupButtonType(int state) {
        this.state = state;
    }


    /**
     * Returns the constant name, not the value. Code 1 gives 链接 and code 2 gives 搜索; every other
     * code falls back to 关闭.
     */
    public static String getStateName(int code) {
        String result = null;
        switch (code) {
            case 0:
                result = PopupButtonType.关闭.name();
                break;
            case 1:
                result = PopupButtonType.链接.name();
                break;
            case 2:
                result = PopupButtonType.搜索.name();
                break;
            default:
                result = PopupButtonType.关闭.name();
                break;
        }
        return result;
    }



}
