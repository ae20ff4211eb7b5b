/*
 * Shows a bottom sheet dialog that lists the user's usable addresses and lets them pick one as the
 * app default. The list is read from SPStorage when the dialog is built and is shared with an
 * inner adapter. Each row is highlighted if its address is the current default. Tapping a row
 * stores that address as the default and reports it to the change listener with a flag saying
 * whether the default changed, then closes the dialog. The close icon, the back key and cancel all
 * close through dissMiss, so the optional close animation runs on every exit.
 */
package com.vellalix.products.viewmodel;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.vellalix.common.anim.OnBackAndZoomAnimListener;
import com.vellalix.common.rsbean.UserAddressVO;
import com.vellalix.common.tools.SPStorage;
import com.vellalix.common.widgets.BaseDialog;
import com.vellalix.commonbusiness.common.tools.ResourceManger;
import com.alvovo.vellalix.R;
import com.alvovo.tools.utils.StringUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailAddresssDialog extends BaseDialog {
    private TextView tv_title;
    private ImageView iv_close;
    private ListView lv_data;
    private OnAddressChangeSuccessListener onAddressChangeSuccessListener;
    private OnBackAndZoomAnimListener onBackAndZoomAnimListener;
    private AddressAdapter addressAdapter;
    private List<UserAddressVO> addressVOs;

    /**
     * The addresses are read once, at construction. A null result becomes an empty list, so the
     * dialog shows no rows instead of failing. lv_data is only assigned in initViews, which must
     * have run by the time the adapter is set here.
     */
    public ProductDetailAddresssDialog(Context activity, OnAddressChangeSuccessListener onAddressChangeSuccessListener) {
        super(activity);
        this.onAddressChangeSuccessListener = onAddressChangeSuccessListener;
        addressVOs = SPStorage.getUserUseableAddress(activity);
        addressVOs = addressVOs == null ? new ArrayList<UserAddressVO>() : addressVOs;
        addressAdapter = new AddressAdapter(activity, addressVOs);
        lv_data.setAdapter(addressAdapter);
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_productdetail_address_v2;
    }

    @Override
    protected int setDialogWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int setDialogHeight() {
        // Half of SCREEN_HEIGHT, so 1920 gives a dialog 960 pixels tall at the bottom of the
        // screen.
        return SCREEN_HEIGHT / 2;
    }

    @Override
    protected int setDialogGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected float setAlpha() {
        return 1f;
    }

    /**
     * Every close path goes through here: the close icon, the back key, cancel and picking a row.
     * The animation listener's onCloseAnim runs after the dialog is dismissed.
     */
    @Override
    public void dissMiss() {
        super.dissMiss();
        if (onBackAndZoomAnimListener != null) {
            onBackAndZoomAnimListener.onCloseAnim();
        }
    }

    @Override
    public void show() {
        // onShowAnim runs after the dialog is shown. The listener is optional and is set through
        // setOnBackAndZoomAnimListener.
        super.show();
        if (onBackAndZoomAnimListener != null) {
            onBackAndZoomAnimListener.onShowAnim();
        }
    }

    @Override
    protected void initViews(Window window) {
        window.setWindowAnimations(R.style.dialog_with_animate);
        tv_title = (TextView) window.findViewById(R.id.tv_title);
        iv_close = (ImageView) window.findViewById(R.id.iv_close);
        lv_data = (ListView) window.findViewById(R.id.lv_data);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dissMiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        lv_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(final AdapterView<?> parent, final View view, int position, long id) {
                // isChanged is true when no default is stored yet or when the tapped address has a
                // different addressId. With stored id A, tapping A gives false and tapping B gives
                // true. The tapped address is saved as the default in both cases, before the
                // callback runs and before the dialog closes.
                UserAddressVO appDefaultAddressVO = SPStorage.getUserAppDefaultAddress(context);
                UserAddressVO userAddressVO = addressVOs.get(position);
                boolean isChanged = appDefaultAddressVO == null || !appDefaultAddressVO.addressId.equals(userAddressVO.addressId);
                SPStorage.setUserAppDefaultAddress(context, userAddressVO);
                if (onAddressChangeSuccessListener != null) {
                    onAddressChangeSuccessListener.onAddressChangeSuccess(userAddressVO, isChanged);
                }
                dissMiss();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });

        // The back key is consumed here and sent through dissMiss so the close animation runs.
        // Other keys are not handled.
        dlg.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dissMiss();
                    return true;
                }
                return false;
            }
        });

        dlg.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dissMiss();
            }
        });
    }

    /**
     * Titles that StringUtil reports as empty are ignored, which keeps the layout's existing text.
     */
    public void setTitle(String title) {
        if (!StringUtil.isEmpty(title))
            tv_title.setText(title);
    }

    public void setOnBackAndZoomAnimListener(OnBackAndZoomAnimListener onBackAndZoomAnimListener) {
        this.onBackAndZoomAnimListener = onBackAndZoomAnimListener;
    }

    /**
     * Holds the same address list as the dialog, and each row's id is just its position.
     */
    class AddressAdapter extends BaseAdapter {
        private List<UserAddressVO> addressVOs;
        private LayoutInflater inflater;

        public AddressAdapter(Context context, List<UserAddressVO> addressVOs) {
            this.addressVOs = addressVOs;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return addressVOs.size();
        }

        @Override
        public Object getItem(int position) {
            return addressVOs.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled. A new row is inflated only when there is no convertView, and its
            // holder is stored in the tag for reuse.
            ViewHolderAddress holderAddress = null;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_dialog_productdetail_address_v2, null);
                holderAddress = new ViewHolderAddress(convertView);
                convertView.setTag(holderAddress);
            } else holderAddress = (ViewHolderAddress) convertView.getTag();
            holderAddress.setShow(addressVOs.get(position));
            return convertView;
        }

        class ViewHolderAddress {
            public ImageView iv_location;
            public TextView tv_addressdetail;

            public ViewHolderAddress(View v) {
                iv_location = (ImageView) v.findViewById(R.id.iv_location);
                tv_addressdetail = (TextView) v.findViewById(R.id.tv_addressdetail);
            }

            public void setShow(UserAddressVO vo) {
                tv_addressdetail.setText(vo.getProductDetailAddressStr());
                // A row is red when its address is the app default and gray otherwise. The default
                // is checked again on every bind rather than cached.
                setSelected(vo.isAppDefault(context));
            }

            private void setSelected(boolean isSelected) {
                if (isSelected) {
                    tv_addressdetail.setTextColor(ResourceManger.getColor(context, R.color.red0_v2));
                    iv_location.setImageResource(R.drawable.ic_location_red);
                } else {
                    tv_addressdetail.setTextColor(ResourceManger.getColor(context, R.color.gray1_v2));
                    iv_location.setImageResource(R.drawable.ic_location_gray);
                }
            }
        }
    }

    /**
     * isChanged tells listeners whether the default address actually changed, so they can skip
     * work when the same address is picked again.
     */
    public interface OnAddressChangeSuccessListener {
        public void onAddressChangeSuccess(UserAddressVO address, boolean isChanged);
    }
}
