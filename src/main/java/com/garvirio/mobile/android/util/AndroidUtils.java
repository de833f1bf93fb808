package com.garvirio.mobile.android.util;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.Toast;

import com.clj.fastble.utils.HexUtil;

import java.nio.charset.Charset;

/**
 * 描 述：点击防抖、表情检测、十六进制转换和下载更新
 */
public class AndroidUtils {

    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime = -MIN_CLICK_DELAY_TIME;

    /**
     * True when at least a second has passed since the last accepted click, which it then
     * records. A repeat within the second returns false and should be ignored.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // A clock that went back (a restart of the uptime clock) also lets the click through.
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME || now < lastClickTime) {
            lastClickTime = now;
            return true;
        }
        return false;
    }

    /**
     * True when the text holds an emoji or a pictographic symbol.
     */
    public static boolean isEmoji(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            if (isEmojiCodePoint(cp)) {
                return true;
            }
            i += Character.charCount(cp);
        }
        return false;
    }

    private static boolean isEmojiCodePoint(int cp) {
        return (cp >= 0x1F000 && cp <= 0x1FAFF)   // emoticons, pictographs, transport, flags
                || (cp >= 0x2600 && cp <= 0x27BF) // miscellaneous symbols, dingbats
                || (cp >= 0x2B00 && cp <= 0x2BFF) // arrows and stars
                || (cp >= 0x2300 && cp <= 0x23FF) // technical symbols (watch, hourglass)
                || (cp >= 0x2190 && cp <= 0x21FF) // arrows
                || (cp >= 0xFE00 && cp <= 0xFE0F) // variation selectors
                || cp == 0x200D || cp == 0x20E3   // joiner, keycap
                || cp == 0x3030 || cp == 0x303D || cp == 0x3297 || cp == 0x3299
                || cp == 0x00A9 || cp == 0x00AE || cp == 0x2122
                || (cp >= 0xE0020 && cp <= 0xE007F); // tag characters
    }

    /**
     * Hex digits (two lower-case digits per byte) of the UTF-8 bytes of text.
     */
    public static String strTo16(String text) {
        return HexUtil.formatHexString(text.getBytes(Charset.forName("UTF-8")));
    }

    /**
     * Text of the UTF-8 bytes spelled by hex digits.
     */
    public static String hexStringToString(String hex) {
        return new String(HexUtil.hexStringToBytes(hex), Charset.forName("UTF-8"));
    }

    /**
     * Queues the APK at url with the system DownloadManager and stores its id under "downloadId"
     * through SPUtils.getInstance(context, "download_sp"), where the install prompt reads it.
     */
    public static void startDownload(Context context, String url, String version) {
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(context, "下载地址无效", Toast.LENGTH_SHORT).show();
            return;
        }
        DownloadManager dm = (DownloadManager) context.getApplicationContext()
                .getSystemService(Context.DOWNLOAD_SERVICE);
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setTitle("下载更新");
            request.setDescription("版本 " + version);
            request.setMimeType("application/vnd.android.package-archive");
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS,
                    "update_" + version + ".apk");
            long downloadId = dm.enqueue(request);
            SPUtils.getInstance(context, "download_sp").putLong("downloadId", downloadId);
            Toast.makeText(context, "正在后台下载更新", Toast.LENGTH_SHORT).show();
        } catch (IllegalArgumentException | IllegalStateException e) {
            e.printStackTrace();
            Toast.makeText(context, "下载地址无效", Toast.LENGTH_SHORT).show();
        }
    }
}
