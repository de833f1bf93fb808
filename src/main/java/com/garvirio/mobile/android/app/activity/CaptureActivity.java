/*
 * Runs a QR scanner on the camera preview. The camera opens only when permission is held and is
 * released on pause, and the preview starts once both the camera and the surface exist. Frames go
 * one at a time through ZXing's MultiFormatReader, restricted to QR codes. Decoded text with the
 * pile prefix launches PrepareChargeActivity with that text and finishes this screen. Any other
 * text is toasted once per distinct value while scanning goes on. The two bottom rows open manual
 * entry or toggle the torch through the camera parameters.
 */
package com.garvirio.mobile.android.app.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.httplib.BToast;
import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.contract.CaptureContract;
import com.garvirio.mobile.android.app.presenter.CapturePresenter;
import com.garvirio.mobile.android.mvp.base.BaseActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.IOException;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * Scans a charging pile's QR code from the camera preview and opens the pile, with a link to type
 * the number instead and a torch switch.
 */
public class CaptureActivity extends BaseActivity<CaptureContract.Presenter> implements CaptureContract.View,
        SurfaceHolder.Callback, Camera.PreviewCallback {
    @BindView(R.id.preview_view)
    SurfaceView previewView;
    CapturePresenter presenter;
    private Camera camera;
    /**
     * Set by the surface callbacks; openCamera and surfaceCreated each check it, so startPreview
     * runs in whichever of the two comes last.
     */
    private boolean hasSurface = false;
    /**
     * Torch state as last set by lightSwitch; closeCamera resets it to false because the camera it
     * described has been released.
     */
    private boolean islight = false;
    /** The last code that was not a pile's, so it is reported once. */
    private String lastWrongCode;
    /**
     * Reused for every frame; its hints are set once in initView and its state is reset after each
     * decode.
     */
    private final MultiFormatReader reader = new MultiFormatReader();

    @Override
    protected int attachLayoutId() {
        return R.layout.activity_for_capture;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        setNaviTilte("扫码充电");
        setLeftBtn(view -> onBackPressed());
        // Limiting the formats to QR_CODE keeps the reader from trying other barcode formats on
        // each frame.
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        reader.setHints(hints);
        previewView.getHolder().addCallback(this);
    }

    @Override
    protected void initData() throws NullPointerException {
        // Only asks when permission is missing; when it is already held, onResume opens the
        // camera, and openCamera returns early if both paths run.
        if (!hasCameraPermission()) {
            new RxPermissions(this)
                    .request(Manifest.permission.CAMERA)
                    .subscribe(granted -> {
                        if (granted) {
                            openCamera();
                        } else {
                            BToast.showToast(this, "请在设置中开启相机权限");
                        }
                    });
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void setPresenter(CaptureContract.Presenter presenter) {
        if (presenter == null) {
            this.presenter = new CapturePresenter(this, this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (hasCameraPermission()) {
            openCamera();
        }
    }

    @Override
    protected void onPause() {
        // Released before super.onPause so the camera is free while this screen is in the
        // background; onResume reopens it.
        closeCamera();
        super.onPause();
    }

    private boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }

    private void openCamera() {
        // A second call, for example from onResume after the permission grant, keeps the camera
        // already open.
        if (camera != null) {
            return;
        }
        try {
            // Camera.open throws RuntimeException when the camera is in use or unavailable, and
            // returns null when the device has no back-facing camera; both cases end in the toast
            // below.
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            BToast.showToast(this, "无法打开相机");
            return;
        }
        // Without a surface the preview waits for surfaceCreated to start it.
        if (hasSurface) {
            startPreview();
        }
    }

    private void startPreview() {
        try {
            camera.setPreviewDisplay(previewView.getHolder());
            // Rotates only the on-screen preview for portrait; the bytes passed to onPreviewFrame
            // keep the sensor's orientation.
            camera.setDisplayOrientation(90);
            camera.startPreview();
            // One-shot: a single frame is delivered, and onPreviewFrame asks for the next one only
            // when needed, so decoding never queues up behind the preview.
            camera.setOneShotPreviewCallback(this);
        } catch (IOException | RuntimeException e) {
            BToast.showToast(this, "无法打开相机");
        }
    }

    private void closeCamera() {
        if (camera != null) {
            // Cleared before stopPreview and release so no frame callback is requested for a
            // released camera.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        islight = false;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The width and height are needed so PlanarYUVLuminanceSource can cut the luminance plane
        // out of the frame bytes.
        Camera.Size size = camera.getParameters().getPreviewSize();
        // One frame at a time: the next is asked for only when this one held no pile's code.
        if (!decodeFrame(data, size.width, size.height) && this.camera != null) {
            // Uses the field rather than the parameter because closeCamera may have released it
            // and set it to null before this frame arrived.
            this.camera.setOneShotPreviewCallback(this);
        }
    }

    /**
     * Reads a QR code from one preview frame (its luminance plane first, as in NV21) and opens the
     * pile it names. Returns true when a pile was opened.
     */
    public boolean decodeFrame(byte[] data, int width, int height) {
        Result result;
        try {
            // Uses the whole frame as the crop area, not mirrored; for example, a 1280x720 frame
            // reads its first 921600 bytes as luminance.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height,
                    0, 0, width, height, false);
            // decodeWithState keeps the hints set in initView, whereas decode(BinaryBitmap) would
            // clear them.
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException | IllegalArgumentException e) {
            return false;
        } finally {
            // Runs on every path, so no reader state from this frame carries into the next.
            reader.reset();
        }
        return openPile(result.getText());
    }

    /**
     * Same rule as typing the number: only a code starting with "SDHD" is a pile's.
     */
    private boolean openPile(String code) {
        // Trims the text so surrounding whitespace does not defeat the prefix test; null text
        // becomes empty and fails it.
        String pileSn = code == null ? "" : code.trim();
        if (pileSn.startsWith("SDHD")) {
            Intent intent = new Intent(this, PrepareChargeActivity.class);
            intent.putExtra("pileSn", pileSn);
            startActivity(intent);
            // Finishing removes the scanner from the back stack; returning true stops
            // onPreviewFrame from requesting another frame.
            finish();
            return true;
        }
        // A wrong code repeated in consecutive frames is toasted only once. For example, the codes
        // A, A, B, A produce three toasts: A, then B, then A.
        if (!TextUtils.equals(pileSn, lastWrongCode)) {
            lastWrongCode = pileSn;
            BToast.showToast(this, "该二维码不是充电桩二维码");
        }
        return false;
    }

    @OnClick({R.id.input_code_ll, R.id.lighting_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.input_code_ll:
                // Finishes so that back from manual entry does not land on the scanner again.
                startActivity(new Intent(this, InPutCodeActivity.class));
                finish();
                break;
            case R.id.lighting_ll:
                // Toggles from the remembered state, which closeCamera resets on pause.
                lightSwitch(!islight);
                break;
            default:
                break;
        }
    }

    /**
     * on true turns the torch on, false off; it needs the open camera and a flash.
     */
    private void lightSwitch(boolean on) {
        if (camera == null) {
            BToast.showToast(this, "无法打开闪光灯");
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
            // Both modes are checked against the device's list, so a camera with no flash shows
            // the toast instead of failing in setParameters.
            if (parameters.getSupportedFlashModes() == null
                    || !parameters.getSupportedFlashModes().contains(mode)) {
                BToast.showToast(this, "无法打开闪光灯");
                return;
            }
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
            // Updated only after setParameters succeeds, so a failed toggle keeps the old state.
            islight = on;
        } catch (RuntimeException e) {
            BToast.showToast(this, "无法打开闪光灯");
        }
    }
}
