/*
 * Holds the integer codes that callbacks pass to failed, and maps failure codes to string
 * resources or to ready-made failure RSBase objects.
 */
package com.vellalix.common.callback;

import com.vellalix.common.rsbean.base.RSBase;
import com.alvovo.vellalix.R;

/**
 * @ClassName: CallBackType
 */
public final class CallBackType {
    /*** 请求之前 */
    public static final int BeforeRequest = 5;
    /*** 请求之后 */
    public static final int AfterRequest = 6;

    /*** 未知 */
    public static final int Default = -1;
    /*** 没有网络 */
    public static final int NetworkNotValide = 1;
    /*** 请求成功 */
    public static final int Success = 2;
    /*** code非成功 */
    public static final int ServiceErr = 3;
    /*** service异常 */
    public static final int ServiceExp = 4;
    /*** 请求成功,无按钮 */
    public static final int SUCCESS_NO_BOTTON = 7;

    //默认-1
    public static final int getCallBackTypeString(int flag) {
        // Returns -1 for any flag other than NetworkNotValide, ServiceErr or ServiceExp; for
        // example, Success (2) yields -1, so a caller cannot use every result as a resource id.
        int showRequest = -1;
        switch (flag) {
            case CallBackType.NetworkNotValide:
                showRequest = R.string.nonetwork_v2;
                break;
            case CallBackType.ServiceErr:
                showRequest = R.string.servicerr_v2;
                break;
            case CallBackType.ServiceExp:
                showRequest = R.string.serviceexp_v2;
                break;
        }

        return showRequest;

    }


    /**
     * Builds a new RSBase on each call with false as the first argument. NetworkNotValide and
     * ServiceErr get their own messages, and every other flag, ServiceExp included, falls to the
     * default one.
     */
    public static RSBase getFailedRSBase(int flag) {
        RSBase errorMessage;
        switch (flag) {
            case CallBackType.NetworkNotValide:
                errorMessage = new RSBase(false, "", "网络无连接");
                break;
            case CallBackType.ServiceErr:
                errorMessage = new RSBase(false, "", "网络错误");
                break;
            default:
                errorMessage = new RSBase(false, "", "网络异常");
                break;

        }

        return errorMessage;
    }


}
