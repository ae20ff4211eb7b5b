/*
 * Drives the scanner activity by pushing camera frames that hold codes encoded by the zxing
 * writers through the camera shadow's preview callback. setUp starts ScreensServer as user
 * "10001", registers one back-facing camera and routes the home-page bundle to the Home stub. In
 * order-scan mode the decoded text comes back as the activity result. An EAN-13 barcode is looked
 * up on the server, and the first SKU's JSON reaches Home. A login QR code opens
 * ScanLoginActivity, which confirms with the server once and refuses the same code a second time.
 * tearDown stops the server after each test.
 */
package com.orange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.king.zxing.CaptureHelper;
import com.orange.v2.activity.EJPZbarScanActivity;
import com.orange.v2.activity.ScanLoginActivity;
import com.orange.v2.model.QRLoginCode;
import com.vellalix.RouterRules;
import com.vellalix.common.base.ScreensServer;
import com.vellalix.common.rsbean.ProductSkuVO;
import com.alvovo.tools.utils.GsonTools;
import com.zenderix.router.RouterCallback;
import com.zenderix.router.RouterService;
import com.zenderix.router.ServiceStub;
import com.zenderix.router.ZenderixRouter;
import com.zenderix.router.annotations.RouterImp;
import com.zenderix.router.annotations.RouterParam;
import com.zenderix.router.annotations.RouterType;
import com.zenderix.router.rule.RuleType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/**
 * J4 the scanner and J5 scan login: the camera's frames hold printed codes, decoded by the zxing
 * core; the server's replacement answers the barcode lookup and the login confirmation.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    /** The home-page bundle's hand-off of a scanned product. */
    public interface HomeRoutes extends RouterService {
        /**
         * Home implements this route. The scanned product arrives as the productJson parameter.
         */
        @RouterImp(impClass = Home.class)
        @RouterType(RuleType.METHOD)
        void scanProductResult(RouterCallback callback, @RouterParam("productJson") String productJson);
    }

    public static class Home {
        /**
         * The list is static so that whatever Home instance the router uses writes where the test
         * reads. setUp empties it before each test.
         */
        static final List<String> products = new ArrayList<>();

        public void scanProductResult(RouterCallback callback, String productJson) {
            products.add(productJson);
            // The caller is answered with true after the product is recorded.
            callback.callback(new RouterCallback.Result<>(true));
        }
    }

    private ScreensServer env;

    @Before
    public void setUp() throws Exception {
        // The user id given here is the one the login test later finds in the server's qrLogins
        // records.
        env = ScreensServer.start(RuntimeEnvironment.getApplication(), "10001");
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // The shadow reports a back-facing camera at id 0 for the capture helper to open.
        ShadowCamera.addCameraInfo(0, back);
        ZenderixRouter.regist(new ServiceStub<>(RouterRules.CM_PRODUCT_HOME_PAGE, HomeRoutes.class));
        Home.products.clear();
    }

    @After
    public void tearDown() {
        env.stop();
    }

    /** The scanner as PermissionUtils opens it (by class name). */
    private static EJPZbarScanActivity openScanner(boolean orderScan) {
        // The class is named by string, as PermissionUtils names it, and the same intent is passed
        // to buildActivity.
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.orange.v2.activity.EJPZbarScanActivity");
        if (orderScan) {
            // The params_scan_orderno extra selects order-scan mode, which returns the decoded
            // text instead of looking it up.
            intent.putExtra("params_scan_orderno", true);
        }
        // setup takes the activity through create, start and resume, so its camera is open before
        // any frame is pushed.
        return Robolectric.buildActivity(EJPZbarScanActivity.class, intent).setup().get();
    }

    private static Camera camera(EJPZbarScanActivity scanner) {
        // captureHelper is a private field read by reflection. Its camera manager holds the Camera
        // that frames are pushed into.
        CaptureHelper helper = ReflectionHelpers.getField(scanner, "captureHelper");
        return helper.getCameraManager().getOpenCamera().getCamera();
    }

    /** A preview frame (NV21) with the code printed black on white in its middle. */
    private static void show(Camera camera, BitMatrix code) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // An NV21 frame is a full-size luminance plane followed by chroma at half that size, so
        // the total is width*height*3/2. For example, 640x480 gives 460800 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // Only luminance is drawn: 255 paints the whole frame white, and 0 marks the code's black
        // modules.
        java.util.Arrays.fill(frame, (byte) 255);
        int left = (size.width - code.getWidth()) / 2;
        // The code is centred. If it is larger than the preview, left or top go negative, so the
        // code must fit the preview size.
        int top = (size.height - code.getHeight()) / 2;
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                if (code.get(x, y)) {
                    // Module (x, y) lands at row top+y, column left+x of the luminance plane,
                    // which is stored row by row, width bytes per row.
                    frame[(top + y) * size.width + left + x] = 0;
                }
            }
        }
        // Delivering the frame to the registered preview callback is what starts decoding.
        shadowOf(camera).invokePreviewCallback(frame);
    }

    private static BitMatrix qr(String text) throws Exception {
        // 240 by 240 pixels fits inside the preview when the preview is at least that size.
        return new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
    }

    @Test
    public void orderScanReturnsTheCodeWithTheTorchOn() throws Exception {
        final EJPZbarScanActivity scanner = openScanner(true);
        Camera camera = camera(scanner);
        // Clicking the torch button sets the camera's flash mode, which is read back from the same
        // Camera object.
        scanner.findViewById(R.id.openFlashLight).performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());

        show(camera, qr("B2026121700001"));
        // The decode finishes the scanner, so the result is checked only after isFinishing holds.
        ScreensServer.await(scanner::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        // The decoded text comes back unchanged under the "result" extra.
        assertEquals("B2026121700001", shadowOf(scanner).getResultIntent().getStringExtra("result"));
    }

    @Test
    public void barcodeIsLookedUpAndItsFirstSkuHandedToTheHomePage() throws Exception {
        final EJPZbarScanActivity scanner = openScanner(false);
        // The barcode is drawn 380 by 120 pixels, wide enough for its bars to survive the
        // one-byte-per-pixel drawing.
        show(camera(scanner), new EAN13Writer().encode("6901234567892", BarcodeFormat.EAN_13, 380, 120));
        ScreensServer.await(() -> !Home.products.isEmpty());
        String json = Home.products.get(0);
        // The product JSON may arrive URL-encoded, so it is decoded only when it does not already
        // start with a brace.
        ProductSkuVO first = GsonTools.fromJson(json.startsWith("{") ? json : URLDecoder.decode(json, "UTF-8"), ProductSkuVO.class);
        // the lookup asks for the highest price first: the case of six before the single bottle
        assertEquals("s2002", first.productSkuId);
    }

    @Test
    public void loginCodeOpensScanLoginWhichConfirmsOnce() throws Exception {
        final EJPZbarScanActivity scanner = openScanner(false);
        // A QR code whose JSON carries a code and a type is treated as a login code rather than a
        // product.
        show(camera(scanner), qr("{\"code\":\"pc-login-1\",\"type\":\"1\"}"));
        ScreensServer.await(scanner::isFinishing);
        // The scanner finishes after starting ScanLoginActivity, whose intent is taken from the
        // shadow.
        Intent opened = shadowOf(scanner).getNextStartedActivity();
        assertEquals(ScanLoginActivity.class.getName(), opened.getComponent().getClassName());
        // The code from the QR JSON travels as a QRLoginCode in EXTRA_CODE.
        assertEquals("pc-login-1", ((QRLoginCode) opened.getSerializableExtra(ScanLoginActivity.EXTRA_CODE)).code);

        // The login page is built from the very intent the scanner started.
        final ScanLoginActivity login = Robolectric.buildActivity(ScanLoginActivity.class, opened).setup().get();
        login.findViewById(R.id.btn_login).performClick();
        ScreensServer.await(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // The server records the confirmation under the user id that setUp passed to
        // ScreensServer.start.
        assertEquals("10001", env.server.store().records("qrLogins").get(0).get("userId"));

        // the same code a second time is refused and the page stays
        final ScanLoginActivity again = Robolectric.buildActivity(ScanLoginActivity.class, opened).setup().get();
        // A second page built from the same intent sends the code already used.
        again.findViewById(R.id.btn_login).performClick();
        // The wait ends on the refusal toast's prefix, because the second page does not finish.
        ScreensServer.await(() -> ShadowToast.getTextOfLatestToast().startsWith("二维码已使用"));
        // After the refusal the page is still open.
        assertTrue(!again.isFinishing());
    }
}
