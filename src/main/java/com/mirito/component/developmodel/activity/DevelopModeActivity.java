/*
 * Shows the developer-mode menu: two fixed entries followed by DevelopModel.extraDevelopModes,
 * rendered by DevelopModeAdapter in a vertical RecyclerView. The activity closes itself when a
 * screen launched with request code 100 comes back with RESULT_OK.
 */
package com.mirito.component.developmodel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.mirito.component.developmodel.DevelopModel;
import com.mirito.component.developmodel.R;
import com.mirito.component.developmodel.adapter.DevelopModeAdapter;
import com.mirito.component.developmodel.datavo.DevelopModeEnum;
import com.mirito.component.developmodel.datavo.DevelopModeVo;

import java.util.ArrayList;
import java.util.List;

public class DevelopModeActivity extends BaseDevelopModeActivity {

    private RecyclerView recyclerView;
    private DevelopModeAdapter adapter;
    /**
     * Filled only in onCreate, so a recreated activity rebuilds the list from scratch instead of
     * appending twice.
     */
    private List<DevelopModeVo> developModeVos = new ArrayList<DevelopModeVo>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_developmode);
        setTitleText("开发者模块");
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Insertion order is display order, so the two fixed entries always come first.
        developModeVos.add(new DevelopModeVo("切换认证中心URL",
                DevelopModeEnum.DevelopMode.切换认证中心URL.mode, null, null));
        developModeVos.add(new DevelopModeVo("查看接口调用日志",
                DevelopModeEnum.DevelopMode.查看接口调用日志.mode, null, null));
        // Extra modes are appended after the fixed ones; if extraDevelopModes is empty, the list
        // shows just the two fixed rows.
        developModeVos.addAll(DevelopModel.extraDevelopModes);
        adapter = new DevelopModeAdapter(this, developModeVos);
        recyclerView.setAdapter(adapter);
    }



    /**
     * 请求码100的页面返回成功后关闭本页
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result, or any request code other than 100, leaves this page open.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                finish();
            }
        }
    }

}
