/*
 * Shows a bottom-sheet dialog that lists phone numbers. Tapping a number passes it to the
 * registered TelephonesListener and dismisses the dialog, while the cancel button only dismisses
 * it. The constructor sets the content view before the window setup and the view lookup, since
 * findViewById needs that layout. show(List) loads the list into the adapter and then displays the
 * dialog.
 */
package com.vellalix.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.vellalix.productnew.adapter.viewholder.BaseViewHolder;
import com.alvovo.vellalix.R;
import com.alvovo.tools.recyclerview.HorizontalDividerItemDecoration;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class TelephonesChangeBaseDialog extends Dialog {

    private Context context;

    private TelephonesAdapter adapter;
    private RecyclerView recycler_view;
    private TextView btn_cancel;
    private TelephonesListener chooseListener;

    public TelephonesChangeBaseDialog(Context context) {
        super(context, R.style.MyToShopCarDialog);
        this.context = context;
        // Tapping outside the list cancels the dialog without choosing a number.
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_change_telephones);
        windowDeploy();
        initViews();
    }

    //设置窗口显示
    private void windowDeploy() {
        Window window = getWindow(); //得到对话框的窗口
        window.setWindowAnimations(R.style.dialogAnimBottom);
        WindowManager.LayoutParams layoutParams = window.getAttributes(); //获取对话框当前的参数值
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the sheet spans the full width and is
        // only as tall as its content.
        window.setLayout(-1, -2);
    }

    private void initViews() {
        recycler_view = findViewById(R.id.recycler_view);
        HorizontalDividerItemDecoration horizontalDividerItemDecoration = new HorizontalDividerItemDecoration.Builder(getContext())
                .colorResId(R.color.gray4_v2)
                .sizeResId(R.dimen.divider_height).build();
        recycler_view.addItemDecoration(horizontalDividerItemDecoration);
        recycler_view.setLayoutManager(new LinearLayoutManager(context));
        // The anonymous subclass supplies the adapter's abstract click hook. It forwards the
        // number when a listener is set, and always dismisses afterwards.
        adapter = new TelephonesAdapter() {
            @Override
            public void onItemClickListner(String telephone) {
                if (chooseListener != null) {
                    chooseListener.onChange(telephone);
                }
                dismiss();
            }
        };
        recycler_view.setAdapter(adapter);

        btn_cancel = findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void setListener(TelephonesListener listener) {
        this.chooseListener = listener;
    }

    /**
     * The adapter is assigned in the constructor, so the null check always passes here. The list
     * is stored by reference, not copied.
     */
    public void show(List<String> tels) {
        if (adapter != null) {
            adapter.setItemVO(tels);
            adapter.notifyDataSetChanged();
        }
        show();
    }


    public abstract class TelephonesAdapter extends RecyclerView.Adapter<BaseViewHolder> {
        /**
         * Holds the caller's list directly; null is allowed and yields zero rows.
         */
        protected List<String> itemVO;

        public void setItemVO(List<String> itemVO) {
            this.itemVO = itemVO;
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            BaseViewHolder viewHolder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_change_telephones_item, parent, false));
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, final int position) {
            // Guards against positions outside the current list, for example after the list was
            // swapped without a refresh.
            if (position < 0 || itemVO == null || position >= itemVO.size()) {
                return;
            }
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.show(itemVO.get(position));
            // position is captured at bind time, but the list is read at click time. A list
            // changed without rebinding can therefore give a different number.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    onItemClickListner(itemVO.get(position));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        @Override
        public int getItemCount() {
            return itemVO == null ? 0 : itemVO.size();
        }

        /**
         * Implemented by the owning dialog to receive the tapped number.
         */
        public abstract void onItemClickListner(String telephone);

        public class ViewHolder extends BaseViewHolder {

            private TextView btn_mobile_contact;

            public ViewHolder(View itemView) {
                super(itemView);
                btn_mobile_contact = itemView.findViewById(R.id.btn_mobile_contact);
            }

            public void show(String vo) {
                btn_mobile_contact.setText(vo);
            }

        }
    }

    /**
     * Receives the number chosen in the list.
     */
    public interface TelephonesListener {
        void onChange(String vo);
    }
}
