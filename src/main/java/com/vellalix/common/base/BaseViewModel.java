/*
 * Holds references to the shared title bar and empty-state views, found by id either in an
 * Activity or under a View. Each setter checks its view for null, so layouts that lack a view are
 * tolerated. The empty state uses `noDataType` codes to pick a default text, image and button
 * label. `getTitle` prefers the last non-empty value passed to `setTitle` and otherwise reads the
 * title view.
 */
package com.vellalix.common.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvovo.vellalix.R;
import com.alvovo.tools.utils.StringUtil;

public class BaseViewModel {
    public View viewNoData;
    public View viewTop;
    public ImageView layout_back;
    public TextView tv_title;
    public ImageView iv_nodata;
    public TextView tv_nodata;
    public TextView btn_nodata;
    public TextView tv_nodata_remark;
    public View title_bottom_line;

    private String title;

    public BaseViewModel(Context context){
        // The context must be an Activity; any other Context throws `ClassCastException` here.
        Activity mactivity = (Activity)context;
        viewTop = mactivity.findViewById(R.id.layout_top);
        viewNoData = mactivity.findViewById(R.id.layout_nodata);
        layout_back = (ImageView) mactivity.findViewById(R.id.layout_back);
        tv_title = (TextView) mactivity.findViewById(R.id.tv_title);
        iv_nodata = (ImageView) mactivity.findViewById(R.id.iv_nodata);
        tv_nodata = (TextView) mactivity.findViewById(R.id.tv_nodata);
        btn_nodata = (TextView) mactivity.findViewById(R.id.btn_nodata);
        tv_nodata_remark=(TextView) mactivity.findViewById(R.id.tv_nodata_remark);

        title_bottom_line = mactivity.findViewById(R.id.title_bottom_line);
    }

    /**
     * Searches only the subtree of the given view, which suits fragments or embedded layouts.
     */
    public BaseViewModel(View mactivity){
        viewTop = mactivity.findViewById(R.id.layout_top);
        viewNoData = mactivity.findViewById(R.id.layout_nodata);
        layout_back = (ImageView) mactivity.findViewById(R.id.layout_back);
        tv_title = (TextView) mactivity.findViewById(R.id.tv_title);
        iv_nodata = (ImageView) mactivity.findViewById(R.id.iv_nodata);
        tv_nodata = (TextView) mactivity.findViewById(R.id.tv_nodata);
        btn_nodata = (TextView) mactivity.findViewById(R.id.btn_nodata);

        tv_nodata_remark=(TextView) mactivity.findViewById(R.id.tv_nodata_remark);
        title_bottom_line = mactivity.findViewById(R.id.title_bottom_line);
    }

    /**
     * The back icon, empty image and empty text share one listener. The empty-state button is
     * wired separately through `setNoDataBtnClickListener`.
     */
    public void setListener(View.OnClickListener clickListener) {
        if (layout_back != null) {
            layout_back.setOnClickListener(clickListener);
        }
        if (iv_nodata != null) {
            iv_nodata.setOnClickListener(clickListener);
        }
        if (tv_nodata != null) {
            tv_nodata.setOnClickListener(clickListener);
        }
    }

    public void setBackViewVisibility(boolean isShow) {
        if (layout_back != null) {
            if (isShow) {
                layout_back.setVisibility(View.VISIBLE);
            } else {
                layout_back.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The id must be a drawable resource, because it is passed to `setImageResource`.
     */
    public void setBackView(int id) {
        if (layout_back != null) {
            layout_back.setImageResource(id);
        }
    }

    public void setTitle(String strTitle) {
        title = strTitle;
        if (tv_title != null) {
            tv_title.setText(strTitle);
        }
    }

    /**
     * The overlay is clickable while visible so that it consumes taps instead of passing them to
     * views behind it.
     */
    public void setViewNoDataVisibility(boolean isShow) {
        if (viewNoData != null) {
            if (isShow) {
                viewNoData.setVisibility(View.VISIBLE);
                viewNoData.setClickable(true);
            } else {
                viewNoData.setVisibility(View.GONE);
                viewNoData.setClickable(false);
            }
        }
    }

    public void setViewNoDataBackgroundColor(int color) {
        if (viewNoData != null) {
            viewNoData.setBackgroundColor(color);
        }
    }

    public void setTitleTxtColor(int color) {
        if (tv_title != null) {
            tv_title.setTextColor(color);
        }
    }

    public void setViewTopBackgroundColor(int color) {
        if (viewTop != null) {
            viewTop.setBackgroundColor(color);
        }
    }

    /**
     * The text view is made visible first and hidden again only for an unknown type with blank
     * text. Example: type 3 with "" shows `servicerr_v2`; type 5 with null hides the text;
     * non-blank text is shown whatever the type.
     */
    public void setNoDataText(int noDataType, String strNoDataText) {
        if (tv_nodata != null) {
            tv_nodata.setVisibility(View.VISIBLE);
            // Whitespace-only text counts as blank.
            if (strNoDataText == null || strNoDataText.trim().length() == 0) {
                switch (noDataType) {
                    case 1:
                        tv_nodata.setText(R.string.nonetwork_v2);
                        break;
                    case 2:
                        tv_nodata.setText("\u6682\u65e0\u6570\u636e");
                        break;
                    case 3:
                        tv_nodata.setText(R.string.servicerr_v2);
                        break;
                    case 4:
                        tv_nodata.setText(R.string.serviceexp_v2);
                        break;
                    default:
                        tv_nodata.setVisibility(View.GONE);
                        break;
                }
            } else {
                tv_nodata.setText(strNoDataText);
            }
        }
    }

    /**
     * A positive `resId` always wins. Otherwise type 2 shows the empty-list icon and every other
     * type, including unknown ones, shows the network-failed icon.
     */
    public void setNoDataImage(int noDataType, int resId) {
        if (iv_nodata != null) {
            if (resId > 0) {
                iv_nodata.setImageResource(resId);
                return;
            }

            if (noDataType == 2) {
                iv_nodata.setImageResource(R.drawable.ic2_emptylist);
            } else {
                iv_nodata.setImageResource(R.drawable.ic2_network_failed);
            }
        }
    }

    /**
     * Visibility follows `StringUtil.isEmpty`, and the text is set in either case.
     */
    public void setNoDataRemarkText(int noDataType, String strNoDataText) {
        if (tv_nodata_remark != null) {
            tv_nodata_remark.setVisibility(!StringUtil.isEmpty(strNoDataText)?View.VISIBLE:View.GONE);

            tv_nodata_remark.setText(strNoDataText);
        }
    }

    /**
     * With blank text, types 3 and 4 share one label and type 2 gets another. Type 1 and unknown
     * types hide the button.
     */
    public void setNoDataBtnText(int noDataType, String strNoDataText) {
        if (btn_nodata != null) {
            btn_nodata.setVisibility(View.VISIBLE);
            if (strNoDataText == null || strNoDataText.trim().length() <= 0) {
                switch (noDataType) {
                    case 2:
                        btn_nodata.setText("返回首页");
                        break;
                    case 4:
                        btn_nodata.setText("重新加载");
                        break;
                    case 3:
                        btn_nodata.setText("重新加载");
                        break;
                    default:
                        btn_nodata.setVisibility(View.GONE);
                        break;
                }
            } else {
                btn_nodata.setText(strNoDataText);
            }
        }
    }

    /**
     * A null listener leaves any existing listener on the button in place.
     */
    public void setNoDataBtnClickListener(int noDataType,View.OnClickListener onClickListener) {
        if (btn_nodata != null) {
            if (onClickListener != null) {
                btn_nodata.setOnClickListener(onClickListener);
            }
        }
    }

    /**
     * Example: after `setTitle("")`, the text currently in the title view is returned; with no
     * title view present, "" is returned.
     */
    public String getTitle() {
      if (!StringUtil.isEmpty(title)) {
        return title;
      }
      if (tv_title != null) {
        return String.valueOf(tv_title.getText());
      }
      return "";
    }
}
