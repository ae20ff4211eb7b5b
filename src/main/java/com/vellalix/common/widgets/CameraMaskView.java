/*
 * Builds a camera overlay whose four edge bands frame a central opening with the proportions
 * IDCARD_WIDTH : IDCARD_HEIGHT. The constructor inflates the layout, then initView sizes the bands
 * from the display size, keeping MIN_GAP on the tighter axis and giving the rest to the other
 * axis. The opening size is stored once for getImageSize, and setTipVisible toggles the hint view
 * found during the same setup.
 */
package com.vellalix.common.widgets;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.vellalix.common.tools.DisplayUtil;
import com.alvovo.vellalix.R;

public class CameraMaskView extends RelativeLayout {

    /**
     * Only the ratio of this value to IDCARD_HEIGHT is used, so the opening is narrower than it is
     * tall.
     */
    public static final float IDCARD_WIDTH = 54f;

    public static final float IDCARD_HEIGHT = 85.6f;

    private View tipView;

    private static final int MIN_GAP = 60; //屏幕两边最小的边距,单位dp

    private Point imageSize;

    public CameraMaskView(Context context) {
        this(context, null);
    }

    public CameraMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_take_picture_above_v2, this, true);
        initView(context);

    }



    private void initView(Context context) {
        View top = findViewById(R.id.top_view);
        View left = findViewById(R.id.left_view);
        View bottom = findViewById(R.id.bottom_view);
        View right = findViewById(R.id.right_view);
        tipView = findViewById(R.id.tip);

        int screenWidth = DisplayUtil.getWidthPixels(context);
        int screenHeight = DisplayUtil.getHeightPixels(context);

        //计算产生的白边
        int gapWidth, gapHeight;
        // Cross-multiplied ratio test, true when the screen is wider for its height than the card.
        // E.g. 1080x1920 with 60dp = 180px gives 92448 < 103680, so the else branch sets gapWidth
        // 180 and gapHeight (1920 - 720*85.6/54)/2 = 389, and imageSize becomes 720x1142.
        if (screenWidth * IDCARD_HEIGHT > screenHeight * IDCARD_WIDTH) { //需要上下补位
            gapHeight = DisplayUtil.dip2px(context, MIN_GAP);
            gapWidth = (int) ((screenWidth - (screenHeight - gapHeight * 2) * IDCARD_WIDTH / IDCARD_HEIGHT) / 2f);
        } else {  //需要左右补位
            gapWidth = DisplayUtil.dip2px(context, MIN_GAP);
            gapHeight = (int) ((screenHeight - (screenWidth - gapWidth * 2) * IDCARD_HEIGHT / IDCARD_WIDTH) / 2f);
        }
        //记录预览区大小
        imageSize = new Point(screenWidth - gapWidth * 2, screenHeight - gapHeight * 2);
        //设置白边区域
        LinearLayout.LayoutParams heightParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, gapHeight);
        LinearLayout.LayoutParams widthParams = new LinearLayout.LayoutParams(gapWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        // Opposite bands share one params object, so top equals bottom and left equals right.
        top.setLayoutParams(heightParams);
        bottom.setLayoutParams(heightParams);
        left.setLayoutParams(widthParams);
        right.setLayoutParams(widthParams);
    }

    /**
     * 返回预览区大小
     */
    public Point getImageSize() {
        return imageSize;
    }

    /**
     * 显示提示文字
     */
    public void setTipVisible(boolean show) {
        if (show) {
            tipView.setVisibility(VISIBLE);
        } else {
            // INVISIBLE keeps the tip's layout space, so hiding it does not shift other views.
            tipView.setVisibility(INVISIBLE);
        }
    }
}
