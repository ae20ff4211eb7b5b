/*
 * Bottom-anchored, full-width, half-screen-high dialog that lists ChooseDialogModel rows and lets
 * the user pick one. BaseDialog takes the layout, size, gravity and animation from the overridden
 * hooks and calls initViews. initViews creates the list and an adapter that holds that same list,
 * which addItems then fills. Picking a row makes it the only checked one, reports it to the
 * OnActionChooseListener and closes the dialog 200 ms later. The close icon closes the dialog
 * without reporting anything.
 */
package com.vellalix.common.dialog;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellalix.common.dialog.adapters.YJPActionChooseDialogAdapter;
import com.vellalix.common.dialog.model.ChooseDialogModel;
import com.vellalix.common.widgets.BaseDialog;
import com.alvovo.vellalix.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class YJPChooseDialog extends BaseDialog implements View.OnClickListener, YJPActionChooseDialogAdapter.OnItemClickListener {
    protected TextView title;
    protected ImageView img_close;
    protected RecyclerView rv_action_choose;

    protected YJPActionChooseDialogAdapter adapter;
    // No initialiser: BaseDialog's constructor runs initViews, which creates the list, before
    // field initialisers would run and replace it.
    protected List<ChooseDialogModel> mDialogModels;

    public YJPChooseDialog(Context context) {
        super(context);
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_sex_choose;
    }


    @Override
    protected void initViews(Window window) {
        title = (TextView) window.findViewById(R.id.title);
        img_close = (ImageView) window.findViewById(R.id.img_close);
        rv_action_choose = (RecyclerView) window.findViewById(R.id.rv_action_choose);

        img_close.setOnClickListener(this);

        // Guarded so that a list already present is reused rather than replaced.
        if (mDialogModels == null) {
            mDialogModels = new ArrayList<>();
        }
        adapter = new YJPActionChooseDialogAdapter(context, mDialogModels);
        adapter.setOnItemClickListener(this);

        rv_action_choose.setLayoutManager(new LinearLayoutManager(context));
        rv_action_choose.setAdapter(adapter);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v == img_close) {
            dissMiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Items are dropped if initViews has not yet created the adapter; returning this lets calls
     * chain after construction.
     */
    public YJPChooseDialog addItems(List<ChooseDialogModel> models) {
        if (adapter != null) {
            // The adapter holds mDialogModels itself, so adding here adds to its rows.
            mDialogModels.addAll(models);
            adapter.notifyDataSetChanged();
        }
        return this;
    }

    protected int dialogHeight;

    @Override
    protected int setDialogHeight() {
        // Half the screen height from BaseDialog, e.g. 1920 px gives 960 px.
        return SCREEN_HEIGHT * 1 / 2;
    }

    public void setHeight(int dialogHeight) {
        this.dialogHeight = dialogHeight;
    }

    @Override
    protected int setDialogWidth() {
        return SCREEN_WIDTH;
    }

    @Override
    protected int setDialogGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getWindowAnimations() {
        return R.style.popwin_anim_style;
    }

    /**
     * Clears every checked flag first, so after the redraw exactly one row, the chosen one, is
     * checked.
     */
    @Override
    public void onItemClick(final ChooseDialogModel model) {
        if (adapter != null) {
            for (ChooseDialogModel item : mDialogModels) {
                item.checked = false;
            }
            model.checked = true;
            adapter.notifyDataSetChanged();
        }
        // The listener hears the choice at once; only the closing is delayed.
        if (listener != null) {
            listener.onActionChosen(model);
        }

        // The Handler is bound to the calling thread, which is the click's UI thread, so dissMiss
        // runs there after 200 ms and the newly checked row stays visible briefly.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dissMiss();

            }
        }, 200);

    }



    public interface OnActionChooseListener {
        void onActionChosen(ChooseDialogModel model);
    }

    /**
     * When this is null, a choice only updates the checks and closes the dialog.
     */
    protected OnActionChooseListener listener;

    public void setOnActionChooseListener(OnActionChooseListener listener) {
        this.listener = listener;
    }

    /**
     * Relies on initViews having found the title view; before that the field is null.
     */
    public void setTitle(String title) {
        this.title.setText(title);
    }
}
