/*
 * Screen where the user types a terminal number, opens CaptureActivity, or toggles the camera
 * light. Clicks on the submit button, the scavenging_charging_ll row and the lighting_ll row all
 * arrive at onViewClicked. A number accepted by the SDHD prefix check goes to
 * PrepareChargeActivity as the pileSn extra, and this screen finishes. islight records whether the
 * light should be on. lightSwitch uses CameraManager torch mode on Android M and later, and an
 * opened legacy Camera in torch flash mode before that. Before M, onPause releases that camera and
 * onResume reopens it.
 */
package com.garvirio.mobile.android.app.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.httplib.BToast;
import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.contract.InPutCodeContract;
import com.garvirio.mobile.android.app.presenter.InPutCodePresenter;
import com.garvirio.mobile.android.mvp.base.BaseActivity;

public class InPutCodeActivity extends BaseActivity<InPutCodeContract.Presenter> implements InPutCodeContract.View {
    @BindView(R.id.input_et)
    EditText inputEt;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    @BindView(R.id.scavenging_charging_ll)
    LinearLayout scavengingChargingLl;
    /**
     * Set only by setPresenter, and only when that method is handed null.
     */
    InPutCodePresenter presenter;
    @BindView(R.id.lighting_ll)
    LinearLayout lightingLl;
    /**
     * Obtained in initData on Lollipop and later. The M-and-later branches of lightSwitch call it,
     * so it must be non-null there.
     */
    private CameraManager manager;
    /**
     * Non-null only from the pre-M light-on path opening it until the light-off path releases it.
     * onPause uses this as its test for a lit legacy torch.
     */
    private Camera m_Camera = null;
    /**
     * Whether the user asked for the light. On a failed torch-mode call, lightSwitch restores it
     * to the state from before the click.
     */
    private boolean islight = false;

    @Override
    protected int attachLayoutId() {
        return R.layout.activity_for_input_code;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        setNaviTilte("输入终端号");
        setLeftBtn(view -> onBackPressed());
    }

    @Override
    protected void initData() throws NullPointerException {
        // CameraManager exists only from Lollipop, so below that manager stays null. lightSwitch
        // calls it only on M and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            manager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
            try {
                for (String id : manager.getCameraIdList()) {
                }
            } catch (CameraAccessException e) {
            }
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void setPresenter(InPutCodeContract.Presenter presenter) {
        // A non-null argument is not stored. The field is filled only by building a new presenter
        // here.
        if (presenter == null) {
            this.presenter = new InPutCodePresenter(this, this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Before M, onPause released the camera, so the light is reopened here if the user still
        // wants it on. On M and later nothing is redone.
        if (islight && !isM()) {
            lightSwitch(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A held legacy camera means the pre-M light is on, and it is released while the screen is
        // hidden. islight is left as is, so onResume can restore the light.
        if (m_Camera != null) {
            lightSwitch(true);
        }
    }

    @OnClick({R.id.submit_btn, R.id.scavenging_charging_ll, R.id.lighting_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit_btn:
                // Empty input shows a prompt toast and stops here.
                if (TextUtils.isEmpty(inputEt.getText().toString())) {
                    BToast.showToast(this, "请输入终端号");
                    return;
                }
                // The prefix check is case-sensitive. For example, SDHD0012 goes on as pileSn,
                // while sdhd0012 or 0012 shows an error toast and the screen stays open.
                if (inputEt.getText().toString().startsWith("SDHD")) {
                    Intent intent = new Intent(this, PrepareChargeActivity.class);
                    intent.putExtra("pileSn", inputEt.getText().toString());
                    startActivity(intent);
                    // Finishing takes this screen off the back stack, so pressing back on the next
                    // screen does not return here.
                    finish();
                } else {
                    BToast.showToast(this, "您输入的终端号有错");
                }
                break;
            case R.id.scavenging_charging_ll:
                startActivity(new Intent(this, CaptureActivity.class));
                finish();
                break;
            case R.id.lighting_ll:
                // The flag is flipped before the call, and lightSwitch reads true as turn off. So
                // islight true becomes false, and lightSwitch(true) switches the light off.
                if (islight) {
                    islight = false;
                    lightSwitch(true);
                } else {
                    islight = true;
                    lightSwitch(false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * True on Android M and later, the levels where lightSwitch uses torch mode instead of the
     * legacy camera.
     */
    private boolean isM() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * bol true turns the light off and bol false turns it on, the inverse of islight's meaning.
     */
    private void lightSwitch(boolean bol) {
        if (bol) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    manager.setTorchMode("0", false);
                } catch (Exception e) {
                    e.printStackTrace();
                    // bol is true on this path, so a failed switch-off leaves islight saying the
                    // light is still on.
                    islight = bol;
                }
            } else {
                if (m_Camera != null) {
                    m_Camera.stopPreview();
                    m_Camera.release();
                    m_Camera = null;
                }
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    manager.setTorchMode("0", true);
                } catch (Exception e) {
                    e.printStackTrace();
                    // bol is false here, so a failed switch-on leaves islight false.
                    islight = bol;
                }
            } else {
                PackageManager pm = getPackageManager();
                FeatureInfo[] features = pm.getSystemAvailableFeatures();
                // The camera is opened only if the device reports the flash feature. Without it
                // nothing lights, yet islight stays true. The null check keeps a repeat switch-on
                // from opening the camera a second time.
                for (FeatureInfo f : features) {
                    if (PackageManager.FEATURE_CAMERA_FLASH.equals(f.name)) {
                        if (m_Camera == null) {
                            m_Camera = Camera.open();
                        }
                        Camera.Parameters parameters = m_Camera.getParameters();
                        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                        m_Camera.setParameters(parameters);
                        m_Camera.startPreview();
                    }
                }
            }
        }
    }
}
