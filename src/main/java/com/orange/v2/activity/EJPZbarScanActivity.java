/*
 * Runs a camera scanner for QR codes and barcodes and routes each decoded result. In order-scan
 * mode, set by a boolean intent extra, the raw text goes back to the caller through setResult and
 * the screen closes. Otherwise a login QR payload opens ScanLoginActivity, any other QR code opens
 * an order detail page, and a barcode is sent to the presenter, whose showProductList callback
 * shows the first matching product or falls back to order detail. The single CaptureHelper is
 * shared by the lifecycle overrides, the flash toggle and restartCapture, which resumes decoding
 * once a result has been handled.
 */
package com.orange.v2.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenderix.router.ZenderixRouter;
import com.zenderix.router.RouterCallback;
import com.zenderix.router.uri.ZenderixUri;
import com.vellalix.RouterRules;
import com.vellalix.common.agentbean.Arg;
import com.vellalix.common.base.BaseActivity;
import com.vellalix.common.pmodel.ProductDetail;
import com.vellalix.common.rsbean.ProductSkuVO;
import com.vellalix.common.rsbean.RSQueryProductList;
import com.vellalix.common.rsbean.SearchProductsDatas;
import com.vellalix.common.tools.ShopCartStringUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.king.zxing.CaptureHelper;
import com.king.zxing.ViewfinderView;
import com.alvovo.tools.okhttp.request.RequestCall;
import com.alvovo.tools.utils.GsonTools;
import com.alvovo.tools.utils.ToastUtils;
import com.orange.R;
import com.orange.v2.model.QRLoginCode;
import com.orange.v2.presenter.EJPZbarScanPresenter;
import com.orange.v2.viewmodel.EJPZbarScanView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.teldalia.analytics.EvenBaseArg;
import com.teldalia.analytics.YJPAgent;

import java.util.Map;

public class EJPZbarScanActivity extends BaseActivity implements EJPZbarScanView {

    /**
     * Attached in onSubCreate and detached in onDestroy; its results come back through the
     * EJPZbarScanView methods overridden here, such as showProductList.
     */
    private EJPZbarScanPresenter presenter = new EJPZbarScanPresenter();
    /**
     * Intent extra key; true selects order-scan mode, where the scan is returned to the caller
     * instead of routed.
     */
    private static final String EXTRA_SCAN_ORDERNO = "params_scan_orderno";
    /**
     * Sent to every routed page; onActivityResult restarts decoding only when a RESULT_OK result
     * carries this code.
     */
    private static final int REQUEST_CODE = 11;
    private FrameLayout layoutTop;
    /**
     * Last decoded text; onResult sets it before routing, and openSearch and openOrderDetailByCode
     * read it later.
     */
    private String scanResult = "";
    private View flashLightButton;
    private View dialogBackground;
    private TextView flashLightText;
    /**
     * Read once from the intent in onSubCreate and used by both the title choice and the onResult
     * routing.
     */
    private boolean orderScanMode = false;
    private CaptureHelper captureHelper;
    private SurfaceView surfaceView;
    private ViewfinderView viewfinderView;

    /**
     * Handle of the last product search, kept only so onDestroy can cancel it.
     */
    private RequestCall pendingRequest;

    @Override
    protected void onSubCreate(Bundle savedInstanceState) {

        // Translucent bars with a fullscreen layout let the camera preview run behind the status
        // bar; the top margin set below keeps the title bar clear of it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(0);
        }
        // The layout must be set before init and the findViewById calls, which all read views from
        // it.
        super.setContentView(R.layout.activity_ejp_zbar_scan);

        orderScanMode = getIntent().getBooleanExtra(EXTRA_SCAN_ORDERNO, false);

        super.init(orderScanMode ? "扫一扫" : "扫描二维码或商品条形码");
        presenter.attach(this);
        layoutTop = this.findViewById(R.id.layout_top);
        layoutTop.setBackgroundColor(getResources().getColor(R.color.transparent));
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutTop.getLayoutParams();
        // Margin equals the status bar height, or 0 when getStatusBarHeight cannot find it.
        params.topMargin = getStatusBarHeight(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            layoutTop.setLayoutParams(params);
        }
        // White back icon and title so they stay visible over the camera preview; skipped when the
        // base screen has no view model.
        if (baseViewModel != null) {
            baseViewModel.layout_back.setColorFilter(Color.WHITE);
            baseViewModel.tv_title.setTextColor(Color.WHITE);
        }
        surfaceView = findViewById(R.id.surfaceView);
        viewfinderView = findViewById(R.id.viewfinderView);
        dialogBackground = findViewById(R.id.dialog_background);
        flashLightButton = findViewById(R.id.openFlashLight);
        flashLightText = findViewById(R.id.openFlashLightText);
        // Only order mode shows the flash button; its tag holds the torch state as a Boolean,
        // starting at false.
        if (orderScanMode) {
            viewfinderView.setLabelText("");
            flashLightButton.setVisibility(View.VISIBLE);
            flashLightButton.setTag(false);
            flashLightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // Flips the stored state: a tag of false gives on = true and turns the torch
                    // on, then true is stored so the next tap turns it off.
                    boolean on = !(Boolean) view.getTag();
                    if(on){
                        turnFlashOn();
                    }else {
                        turnFlashOff();
                    }
                    view.setTag(on);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }

        // Created last because the helper needs surfaceView and viewfinderView, which are looked
        // up above.
        startCapture();
    }

    /**
     * Walks camera manager, open camera and Camera, doing nothing if any link is null, then writes
     * torch mode back through setParameters, since a changed Camera.Parameters has no effect until
     * set.
     */
    private void turnFlashOn(){
        if(captureHelper.getCameraManager() != null){
            if(captureHelper.getCameraManager().getOpenCamera() != null){
                if(captureHelper.getCameraManager().getOpenCamera().getCamera() != null){
                    Camera mCamera = captureHelper.getCameraManager().getOpenCamera().getCamera();
                    Camera.Parameters params = mCamera.getParameters();
                    params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    mCamera.setParameters(params);
                }
            }
        }
    }

    /**
     * Same null-checked chain as turnFlashOn, but writes FLASH_MODE_OFF.
     */
    private void turnFlashOff(){
        if(captureHelper.getCameraManager() != null){
            if(captureHelper.getCameraManager().getOpenCamera() != null){
                if(captureHelper.getCameraManager().getOpenCamera().getCamera() != null){
                    Camera mCamera = captureHelper.getCameraManager().getOpenCamera().getCamera();
                    Camera.Parameters params = mCamera.getParameters();
                    params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    mCamera.setParameters(params);
                }
            }
        }
    }

    private void startCapture(){
        captureHelper = new  CaptureHelper(this, surfaceView, viewfinderView){
            @Override
            public void onResult(Result result) {

                // Stored before branching because the barcode fallback paths read scanResult
                // rather than the Result object.
                scanResult = result.getText();
                if (orderScanMode) {
                    Intent intent = new Intent();
                    intent.putExtra("result", scanResult);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // Checked before the format split, so a login payload that is itself a QR code
                    // is not treated as an order number.
                    if(isLoginQrCode(scanResult)){
                        QRLoginCode qrLoginCode = GsonTools.fromJson(scanResult, QRLoginCode.class);
                        Intent intent = new Intent(EJPZbarScanActivity.this.mContext, ScanLoginActivity.class);
                        intent.putExtra(ScanLoginActivity.EXTRA_CODE, qrLoginCode);
                        startActivity(intent);
                        finish();
                    }else {
                        // Any other QR code is taken as an order batch number; every other format
                        // is treated as a product barcode.
                        if (result.getBarcodeFormat() == BarcodeFormat.QR_CODE) {//二维码
                            openOrderDetail(scanResult);
                        } else {// 条码
                            handleBarcode(scanResult);
                        }
                    }
                }
            }
        };

        // Beep and vibration are enabled before onCreate starts the helper.
        captureHelper.playBeep(true);
        captureHelper.vibrate(true);
        captureHelper.onCreate();
    }

    /**
     * Logs ORDER (2), then opens order detail with scan_type "true"; openOrderDetailByCode passes
     * "false" for the barcode path.
     */
    private void openOrderDetail(String code) {
        showScanMessage(code, CodeResult.ORDER.result);
        ZenderixUri uri = new ZenderixUri(RouterRules.CI_START_ORDER_DETAIL_ACTIVITY_FOR_RESULT);
        uri.setNParam(
                new ZenderixUri.Param("order_batch_no", code),
                new ZenderixUri.Param("from_scan", String.valueOf(true)),
                new ZenderixUri.Param("scan_type", String.valueOf(true)),
                new ZenderixUri.Param("requestCode", String.valueOf(REQUEST_CODE)) // 传递REQUESTCODE给NEXT PAGE
        );
        ZenderixRouter.getClient(mContext).build(uri).navigate();
    }


    /**
     * Resumes preview and decoding after a handled result; does nothing when no helper exists.
     */
    private void restartCapture() {
        if (captureHelper != null) {
            captureHelper.restartPreviewAndDecode();
        }
    }

    /**
     * Logs NO_FIND (0), shows a rescan toast and resumes decoding.
     */
    private void handleNoMatch(String code) {
        showScanMessage(code, CodeResult.NO_FIND.result);
        ToastUtils.show(mContext, "非易久批订单二维码，请重新扫描");
        restartCapture();
    }

    private void handleBarcode(String code) {
        // An empty code is logged with a null Code and scanning resumes, so no request is made.
        if (TextUtils.isEmpty(code)) {
            showScanMessage(null, CodeResult.NO_FIND.result);
            ToastUtils.show(mContext, "非易久批订单条形码，请重新扫描");
            restartCapture();
            return;
        }
        // The returned handle replaces any earlier one; only the latest is cancelled in onDestroy.
        pendingRequest = presenter.searchProducts(mContext, 1, 1, code);
    }

    /**
     * Loading hooks that toggle the base screen's progress dialog.
     */
    public void onShowLoding() {
        setProgersssDialogVisible(true);
    }

    public void onHideLoding() {
        setProgersssDialogVisible(false);
    }

    @Override
    public void reload() {

    }

    @Override
    protected String getPageId() {
        // Also used by showScanMessage as the page ID on every analytics event.
        return "Index_RichScan";
    }

    @Override
    protected String setPageName() {
        return "扫一扫";
    }

    @Override
    public void showProductList(String code, RSQueryProductList rs) {
        showScanMessage(code, CodeResult.PRODUCT.result);
        if (rs == null || rs.data == null || rs.data.isEmpty()) {
            openOrderDetailByCode(code);
        } else {
            dialogBackground.setVisibility(View.VISIBLE);
            ProductSkuVO product = rs.data.get(0);
            String url = String.format(RouterRules.CI_HOME_PAGE_SCAN_PRODUCT_RESULT, ShopCartStringUtil.getUTF8Json(product));
            ZenderixRouter.getClient(this).build(url).navigate(new RouterCallback<Boolean>() {
                @Override
                public void callback(RouterCallback.Result<Boolean> result) {
                    dialogBackground.setVisibility(View.GONE);
                    restartCapture();
                }
            });
        }
    }

    /**
     * Builds a search request from scanResult, not from a parameter.
     */
    private void openSearch() {
        SearchProductsDatas datas = new SearchProductsDatas.Builder()
                .mSearchKey(scanResult)
                .build();
        // String.format fills the route template with the JSON, the literal key "requestCode" and
        // REQUEST_CODE (11), in that order.
        String url = String.format(RouterRules.CI_START_SEARCH_PRODUCTS_ACTIVITY_FOR_RESULT, ShopCartStringUtil.getUTF8Json(datas),
                "requestCode", REQUEST_CODE);
        ZenderixRouter.getClient(this)
                .build(url)
                .navigate();
    }

    /**
     * Copies only the SKU id and image URLs into a ProductDetail, then routes with the same
     * requestCode arguments as openSearch.
     */
    private void openProductDetail(ProductSkuVO product) {
        ProductDetail detail = new ProductDetail.Builder()
                .mSkuId(product.productSkuId)
                .mImgUrl(product.imgUrl)
                .imgsUrl(product.imgsUrl)
                .build();
        String url = String.format(RouterRules.CI_START_PRODUCT_DETAIL_ACTIVITY_FOR_RESULT, ShopCartStringUtil.getUTF8Json(detail),
                "requestCode", REQUEST_CODE);
        ZenderixRouter.getClient(this)
                .build(url)
                .navigate();
    }

    /**
     * Takes the batch number from scanResult and sets scan_type "false" to mark the barcode path.
     */
    private void openOrderDetailByCode(String code) {
        ZenderixUri uri = new ZenderixUri(RouterRules.CI_START_ORDER_DETAIL_ACTIVITY_FOR_RESULT);
        uri.setNParam(new ZenderixUri.Param("order_batch_no", scanResult),
                new ZenderixUri.Param("from_scan", String.valueOf(true)),
                new ZenderixUri.Param("scan_type", String.valueOf(false)),
                new ZenderixUri.Param("requestCode", String.valueOf(REQUEST_CODE)) // 传递REQUESTCODE给NEXT PAGE
        );
        ZenderixRouter.getClient(this)
                .build(uri)
                .navigate();
    }

    @Override
    public void showScanMessage(String message) {
        ToastUtils.show( this,message);
    }

    @Override
    public void showScanError(int error_type) {

    }

    /**
     * Looks up the system status_bar_height dimension; returns 0 when the id is not found or the
     * lookup throws any Exception or Error.
     */
    public int getStatusBarHeight(Context context) {
        int result = 0;
        try {
            int resourceId = context.getResources()
                    .getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = context.getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
        } catch (Error e) {
        }
        return result;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so decoding resumes when the user comes back from a routed page.
        restartCapture();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(captureHelper != null){
            captureHelper.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(captureHelper != null){
            captureHelper.onPause();
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is detached and the search cancelled before super.onDestroy, so the screen
        // stops receiving results before teardown; the capture helper is released last.
        if (presenter != null) {
            presenter.detach();
        }
        if (pendingRequest != null) {
            pendingRequest.cancel();
        }
        super.onDestroy();
        if(captureHelper != null){
            captureHelper.onDestroy();
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(captureHelper != null){
            // Touch events reach the capture helper before default handling.
            captureHelper.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 接收结果
        if (resultCode == RESULT_OK) {
            // Other request codes and non-OK results are ignored here, though onStart still
            // restarts decoding.
            switch (requestCode) {
                case REQUEST_CODE:
                    restartCapture();
                    break;
            }
        }
    }

    /**
     * Values sent as the CodeResult analytics parameter: NO_FIND 0, PRODUCT 1, ORDER 2.
     */
    public enum CodeResult {
        NO_FIND(0), PRODUCT(1), ORDER(2);
        public int result;

        CodeResult(int result) {
            this.result = result;
        }
    }

    /**
     * Sends one analytics event carrying the code and its CodeResult number, tagged with this
     * screen's page ID.
     */
    private void showScanMessage(String code, int result) {
        Map args = new Arg.Builder()
                .put("Code", code)
                .put("CodeResult", result)
                .build()
                .getArgs();
        EvenBaseArg eventArg = new EvenBaseArg("Index_RichScan_Event", "首页_扫一扫_扫码", args);
        eventArg.setPageID(this.getPageId());
        YJPAgent.onEvent(eventArg);
    }

    private boolean isLoginQrCode(String code){
        if(code != null){
            // A substring test plus a parse: null gives false, and text containing both "code" and
            // "type" counts only if it parses as a QRLoginCode, e.g. {"code":"x","type":1}.
            if(code.contains("code") && code.contains("type")){
                try {
                    return GsonTools.fromJson(code, QRLoginCode.class) != null;
                } catch (Exception e) {
                    return false;
                }
            }
        }
        return false;
    }
}
