/*
 * Drives the charging screens under Robolectric: the scanner is fed camera frames built from ZXing
 * QR codes, the typing screen is filled in and submitted, and the prepare screen starts and stops
 * a charge for a user and pile that Fixtures sets up. Each test checks the next screen through the
 * intent the activity started and its extras. Where input is refused, it checks the toast and that
 * the screen stays open. Both the QR path and the typed path end on PrepareChargeActivity, with
 * the pile number in the pileSn extra.
 */
package com.garvirio.mobile.android.charge;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.widget.Button;
import android.widget.EditText;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.TestApp;
import com.garvirio.mobile.android.app.activity.CaptureActivity;
import com.garvirio.mobile.android.app.activity.ChargeOrderDetailActivity;
import com.garvirio.mobile.android.app.activity.ChargeOrderPayActivity;
import com.garvirio.mobile.android.app.activity.InPutCodeActivity;
import com.garvirio.mobile.android.app.activity.PrepareChargeActivity;
import com.garvirio.mobile.android.util.SPUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Find the pile by its QR code or its typed number, then start and stop the charge.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargeTest {

    /**
     * Width and height of every frame and of the QR matrix drawn into it, so one matrix cell maps
     * to one pixel; a frame then holds 240 × 240 × 3 / 2 = 86400 bytes.
     */
    private static final int SIZE = 240;

    /** A camera frame (luminance first, as NV21) showing a QR code of the text. */
    private static byte[] frame(String text) throws WriterException {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE);
        // NV21 puts a full-size luminance plane of SIZE × SIZE bytes first and the interleaved
        // chroma after it, half that size again; only the luminance is filled, and the chroma
        // bytes stay zero.
        byte[] data = new byte[SIZE * SIZE * 3 / 2];
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                // Rows follow one another, so pixel (x, y) sits at y * SIZE + x; a set matrix cell
                // is a dark module and becomes luminance 0, and a clear one becomes 255.
                data[y * SIZE + x] = matrix.get(x, y) ? 0 : (byte) 255;
            }
        }
        return data;
    }

    private static CaptureActivity scanner() {
        Application app = RuntimeEnvironment.getApplication();
        // The camera permission is granted before the activity is built, because setup runs its
        // start-up callbacks at once.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        return Robolectric.buildActivity(CaptureActivity.class).setup().get();
    }

    @Test
    public void scannedPileCodeOpensThePile() throws Exception {
        CaptureActivity scanner = scanner();
        // The frame holds a pile number, so decoding reports true and hands off to the pile
        // screen.
        assertTrue(scanner.decodeFrame(frame("SDHD10010001"), SIZE, SIZE));

        Intent intent = TestApp.started(scanner);
        assertEquals(PrepareChargeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("SDHD10010001", intent.getStringExtra("pileSn"));
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void pileNumberIsTypedFromTheScanner() {
        CaptureActivity scanner = scanner();
        TestApp.click(scanner.findViewById(R.id.input_code_ll));
        Intent typing = TestApp.started(scanner);
        assertEquals(InPutCodeActivity.class.getName(), typing.getComponent().getClassName());

        // The typing screen is built from the intent the scanner started, so it gets whatever
        // extras the scanner put there.
        InPutCodeActivity input = Robolectric.buildActivity(InPutCodeActivity.class, typing).setup().get();
        ((EditText) input.findViewById(R.id.input_et)).setText("SDHD10010001");
        TestApp.click(input.findViewById(R.id.submit_btn));
        Intent intent = TestApp.started(input);
        assertEquals(PrepareChargeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("SDHD10010001", intent.getStringExtra("pileSn"));
    }

    @Test
    public void chargeStartsAndStops() {
        // The user has a balance and deposit, unlike the plain new user of the low-balance test,
        // so the start is not refused.
        Fixtures.richUser();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrepareChargeActivity.class)
                .putExtra("pileSn", Fixtures.freePile());
        ActivityController<PrepareChargeActivity> controller =
                Robolectric.buildActivity(PrepareChargeActivity.class, intent).setup();
        PrepareChargeActivity screen = controller.get();
        Button submit = screen.findViewById(R.id.submit_tv);

        TestApp.click(submit);
        // The button's label turns to the stop text once the start has gone through, so it is
        // polled instead of read right after the click.
        TestApp.waitFor(() -> "结束充电".equals(submit.getText().toString()));
        // The first charge after logging in shows the charging tip once.
        DialogFragment tip = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("chargeDialog");
        TestApp.click(tip.getDialog().findViewById(R.id.submit_tv));
        // The read falls back to true when the key is missing, so the assertion passes only if
        // closing the tip stored false.
        assertFalse(SPUtils.getBooleanParam(screen, "loginResult", "chargetip", true));

        TestApp.click(submit);
        // Stopping asks for confirmation; the charge ends only after the dialog's positive button
        // is tapped.
        TestApp.click(ShadowDialog.getLatestDialog().findViewById(R.id.custom_alert_positive));
        TestApp.waitFor(screen::isFinishing);
        Intent next = TestApp.started(screen);
        String orderNo = next.getStringExtra("orderNo");
        // The status is read from the backend, since it decides which of the two order screens
        // follows.
        String status = Fixtures.chargeStatus(orderNo);
        // A charge too short to cost anything is settled at once; otherwise it waits for payment.
        Class<?> expected = "2".equals(status) ? ChargeOrderPayActivity.class : ChargeOrderDetailActivity.class;
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // Takes the screen through onDestroy before the test ends.
        controller.destroy();
    }

    @Test
    public void wrongPileNumberIsRefused() {
        InPutCodeActivity input = Robolectric.buildActivity(InPutCodeActivity.class).setup().get();
        TestApp.click(input.findViewById(R.id.submit_btn));
        assertEquals("请输入终端号", TestApp.toast());

        ((EditText) input.findViewById(R.id.input_et)).setText("10010001");
        TestApp.click(input.findViewById(R.id.submit_btn));
        assertEquals("您输入的终端号有错", TestApp.toast());
        assertNull(shadowOf(input).getNextStartedActivity());
        assertFalse(input.isFinishing());
    }

    @Test
    public void otherQrCodeKeepsScanning() throws Exception {
        CaptureActivity scanner = scanner();
        // The text decodes but is not a pile code, so decodeFrame reports false, shows the toast
        // and the scanner stays open.
        assertFalse(scanner.decodeFrame(frame("https://example.com/app"), SIZE, SIZE));
        assertEquals("该二维码不是充电桩二维码", TestApp.toast());
        // An all-black frame holds no code at all, and decoding it also reports false.
        assertFalse(scanner.decodeFrame(new byte[SIZE * SIZE * 3 / 2], SIZE, SIZE));
        assertNull(shadowOf(scanner).getNextStartedActivity());
        assertFalse(scanner.isFinishing());
    }

    @Test
    public void lowBalanceStopsTheStart() {
        // The thread's name is saved because nameMainThread comes before it; the finally block
        // restores the name even when an assertion fails.
        String threadName = Thread.currentThread().getName();
        TestApp.nameMainThread();
        try {
            // A plain new user, without the balance richUser sets, so the start is refused for low
            // balance.
            TestApp.loginNewUser();
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrepareChargeActivity.class)
                    .putExtra("pileSn", Fixtures.freePile());
            ActivityController<PrepareChargeActivity> controller =
                    Robolectric.buildActivity(PrepareChargeActivity.class, intent).setup();
            Button submit = controller.get().findViewById(R.id.submit_tv);
            TestApp.click(submit);
            TestApp.waitFor(() -> TestApp.toast().contains("余额不足"));
            // The label must not have switched to the stop text, which shows that no charge
            // started.
            assertFalse("结束充电".equals(submit.getText().toString()));
            controller.destroy();
        } finally {
            Thread.currentThread().setName(threadName);
        }
    }
}
