/*
 * Binds the developer-mode entries to rows that show each title and react to a tap.
 * onBindViewHolder captures the entry in a click listener. onModeClick first compares the entry's
 * mode with the two built-in mode numbers and only then falls back to its target class. The
 * auth-centre choice builds a dialog from three parallel arrays indexed by the tapped row. It then
 * hands the chosen environment, its address and the installed version code to
 * Util_V2.switchAuthUrl.
 */
package com.mirito.component.developmodel.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mirito.component.developmodel.R;
import com.mirito.component.developmodel.activity.LogListActivity;
import com.mirito.component.developmodel.datavo.AuthUrlVo;
import com.mirito.component.developmodel.datavo.DevelopModeEnum;
import com.mirito.component.developmodel.datavo.DevelopModeVo;
import com.vellalix.common.tools.ApiUrls;
import com.vellalix.common.tools.Util_V2;

import java.util.List;

/**
 * The developer-mode list. "切换认证中心URL" picks an environment's auth-centre address and switches
 * to it (Util_V2.switchAuthUrl, which logs out); "查看接口调用日志" opens the API call log; any
 * other entry opens its own page for request code 100.
 */
public class DevelopModeAdapter extends RecyclerView.Adapter<DevelopModeAdapter.ViewHolder> {

    /**
     * Used only when the context is an Activity, since another kind of context cannot receive a
     * result.
     */
    public static final int REQUEST_CODE = 100;

    private Context context;
    private List<DevelopModeVo> developModeVos;

    public DevelopModeAdapter(Context context, List<DevelopModeVo> developModeVos) {
        this.context = context;
        // Held by reference, not copied; changes to the list show only after the adapter is
        // notified.
        this.developModeVos = developModeVos;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached, so that RecyclerView can add the row
        // itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_developmode, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // final so the listener can capture this entry. A new listener is set on each bind, so a
        // recycled row acts for the entry it currently shows.
        final DevelopModeVo vo = developModeVos.get(position);
        holder.titleView.setText(vo.title);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onModeClick(vo);
            }
        });
    }

    @Override
    public int getItemCount() {
        return developModeVos.size();
    }

    private void onModeClick(DevelopModeVo vo) {
        // The built-in modes are checked before target, so an extra entry with mode 1 or 2 acts as
        // that built-in and its target is ignored.
        if (vo.mode == DevelopModeEnum.DevelopMode.切换认证中心URL.mode) {
            chooseAuthUrl();
        } else if (vo.mode == DevelopModeEnum.DevelopMode.查看接口调用日志.mode) {
            context.startActivity(new Intent(context, LogListActivity.class));
        } else if (vo.target != null) {
            Intent intent = new Intent(context, vo.target);
            if (vo.extras != null) {
                intent.putExtras(vo.extras);
            }
            // Only an Activity can get the result back. Any other context starts the page with
            // FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an activity from
            // outside one.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
            } else {
                context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
    }

    /**
     * Offers the auth-centre address of each environment; the chosen one is switched to with the
     * installed version code.
     */
    private void chooseAuthUrl() {
        // names, modes and urls are parallel arrays, so they must keep the same length and order.
        // Example: tapping the third row (which = 2) sends ReleaseVersionType.测试.type together
        // with ApiUrls.authorApiUrl_test.
        final String[] names = {"生产", "生产预发布", "测试", "测试预发布", "自选", "develop"};
        final int[] modes = {ApiUrls.ReleaseVersionType.生产.type, ApiUrls.ReleaseVersionType.生产预发布.type,
                ApiUrls.ReleaseVersionType.测试.type, ApiUrls.ReleaseVersionType.测试预发布.type,
                ApiUrls.ReleaseVersionType.自选.type, ApiUrls.ReleaseVersionType.develop.type};
        final String[] urls = {ApiUrls.authorApiUrl_online2, ApiUrls.authorApiUrl_onlinePre, ApiUrls.authorApiUrl_test,
                ApiUrls.authorApiUrl_testPre, ApiUrls.authorApiUrl_SelfPick, ApiUrls.authorApiUrl_Develop};
        String[] items = new String[names.length];
        for (int i = 0; i < names.length; i++) {
            // Each row shows the environment name above its address.
            items[i] = names[i] + "\n" + urls[i];
        }
        new AlertDialog.Builder(context)
                .setTitle("切换认证中心URL")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped row's index, used to read the same slot of all three
                        // arrays.
                        Util_V2.switchAuthUrl(context, new AuthUrlVo(modes[which], urls[which], versionCode()));
                    }
                })
                .show();
    }

    /**
     * Version code of this installed package, or 0 when the package manager cannot find it.
     */
    private int versionCode() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        ViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_develop_mode_title);
        }
    }
}
