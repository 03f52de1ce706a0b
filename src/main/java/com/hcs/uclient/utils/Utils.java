/*
 * Static helpers for text styling, number formatting, chat timestamps, view and image sizing,
 * system access and contact sorting. The timestamp formatters share toMillis, which accepts
 * seconds or milliseconds, and dayKind, which picks the day category; format then renders the
 * chosen pattern. checkVersion fetches the latest version on an IO thread, compares it with
 * compareVersion on the main thread and reports through CheckVersionListener. Contact sorting
 * reaches item getters and setters by name through invoke, so item classes must declare them as
 * public methods.
 */
package com.hcs.uclient.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.icu.text.Transliterator;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewTreeObserver;

import com.jz.basic.network.ApiManager;
import com.jz.basic.tools.AvoidFastDoubleClickUtil;
import com.jz.basic.tools.StringUtils;
import com.jz.common.keel.net.ApiOfCommon;
import com.jz.common.mamanger.AppConfigManager;
import com.jz.common.webview.nativefunc.bean.AppUpdateInfoBean;
import com.torlanex.jlongg.main.util.AppPermissionDialogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.OutputStream;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class Utils {
    private Utils() {
    }

    /**
     * Receives only non-empty clipboard text from getClipboardFirstContent, and runs through
     * View.post on the main thread.
     */
    public interface ClipboardListener {
        void success(String clipStr);
    }

    /**
     * 版本检查结果
     */
    public interface CheckVersionListener {
        /**
         * Called on the main thread. A failed request reports false.
         */
        void onResult(Boolean hasNewVersion);
    }

    /* ------------------------------ 文字 ------------------------------ */

    public static String getHtmlColor333333(String text) {
        // text is inserted without escaping, so markup inside it stays markup; the other color
        // helpers below behave the same way.
        return "<font color='#333333'>" + text + "</font>";
    }

    public static String getHtmlColor333333Bold(String text) {
        return "<font color='#333333'><b>" + text + "</b></font>";
    }

    public static String getHtmlColor666666(String text) {
        return "<font color='#666666'>" + text + "</font>";
    }

    public static String getHtmlColor999999(String text) {
        return "<font color='#999999'>" + text + "</font>";
    }

    public static String getHtmlColoreb4e4e(String text) {
        return "<font color='#eb4e4e'>" + text + "</font>";
    }

    /**
     * text 中的 part 使用 sizeSp 字号
     */
    public static SpannableStringBuilder setTextDifferentSize(Context context, String text, String part, int sizeSp) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // Only the first occurrence of part is sized. An empty or absent part leaves the text
        // unstyled.
        int start = TextUtils.isEmpty(part) ? -1 : text.indexOf(part);
        if (start >= 0) {
            // The true flag makes AbsoluteSizeSpan read sizeSp as density-independent pixels
            // instead of raw pixels.
            builder.setSpan(new AbsoluteSizeSpan(sizeSp, true), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * text 中所有 target 着色(可加粗)
     */
    public static SpannableStringBuilder setSelectedFontChangeColor(String text, String target, int color, boolean bold) {
        return setSelectedFontChangeColor(text, Collections.singletonList(target), color, bold);
    }

    public static SpannableStringBuilder setSelectedFontChangeColor(String text, List<String> targets, int color, boolean bold) {
        // Null text yields an empty builder instead of failing.
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        if (text == null || targets == null) return builder;
        for (String target : targets) {
            // Empty targets are skipped because indexOf of an empty string matches at the search
            // start every time, so the loop would never advance.
            if (TextUtils.isEmpty(target)) continue;
            int index = text.indexOf(target);
            while (index >= 0) {
                int end = index + target.length();
                // Each match gets fresh span objects, because setting the same span object again
                // would move it instead of adding a second range.
                builder.setSpan(new ForegroundColorSpan(color), index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (bold) builder.setSpan(new StyleSpan(Typeface.BOLD), index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The search resumes after the match, so overlaps are not colored: "aa" in "aaa"
                // marks only the first two characters.
                index = text.indexOf(target, end);
            }
        }
        return builder;
    }

    /**
     * 保留两位小数(四舍五入)
     */
    public static String m2(double value) {
        // valueOf uses the double's shortest decimal text, so 2.675 rounds HALF_UP to "2.68", and
        // 3 becomes "3.00".
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 最多两位小数并去掉末尾的 0，如 1.50 → 1.5，2.00 → 2
     */
    public static String m2NoZero(double value) {
        // 1.505 gives "1.51"; 2.0 goes 2.00 → 2 → "2". toPlainString undoes the exponent form that
        // stripping can produce, e.g. 100 stripped is 1E+2 but prints "100".
        BigDecimal d = new BigDecimal(String.valueOf(value)).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        // Zero is mapped to "0" directly, so the result does not depend on how a stripped zero
        // prints.
        return d.compareTo(BigDecimal.ZERO) == 0 ? "0" : d.toPlainString();
    }

    public static boolean isDouble(String text) {
        // Accepts anything Double.parseDouble accepts, such as "1e3", "NaN" or " 2 " with spaces;
        // empty or null text is false.
        if (TextUtils.isEmpty(text)) return false;
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /* ------------------------------ 时间 ------------------------------ */

    private static long toMillis(long time) {
        // Values below the threshold are treated as seconds and scaled, so 1,000,000 becomes
        // 1,000,000,000 ms. Larger values pass through unchanged.
        return time < 100000000000L ? time * 1000 : time;
    }

    private static String format(String pattern, long millis) {
        // A new SimpleDateFormat is created on each call, using the default locale and time zone,
        // because one shared instance is not thread-safe.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** 0 今天，1 昨天，2 今年更早，3 往年 */
    private static int dayKind(long millis) {
        // Compares calendar days in the default time zone, not 24-hour spans. Across a year
        // boundary only the previous calendar day counts as yesterday, and everything else is 3.
        // Within the same year, a later day gives a negative difference and falls into 2.
        Calendar now = Calendar.getInstance();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        if (now.get(Calendar.YEAR) != c.get(Calendar.YEAR)) {
            Calendar yesterday = Calendar.getInstance();
            yesterday.add(Calendar.DAY_OF_YEAR, -1);
            boolean isYesterday = yesterday.get(Calendar.YEAR) == c.get(Calendar.YEAR) && yesterday.get(Calendar.DAY_OF_YEAR) == c.get(Calendar.DAY_OF_YEAR);
            return isYesterday ? 1 : 3;
        }
        // Today on day 60 with the message on day 59 gives a difference of 1, so 1; a message on
        // day 40 gives 2.
        int diff = now.get(Calendar.DAY_OF_YEAR) - c.get(Calendar.DAY_OF_YEAR);
        return diff == 0 ? 0 : diff == 1 ? 1 : 2;
    }

    /**
     * 聊天消息时间(秒或毫秒)：今天 HH:mm，昨天 "昨天 HH:mm"，今年 MM-dd HH:mm，往年 yyyy-MM-dd HH:mm
     */
    public static String simpleMessageForDate(long time) {
        long millis = toMillis(time);
        // Uses the same dayKind classification as simpleMessageForDateList, so both views agree on
        // which day a timestamp falls on.
        switch (dayKind(millis)) {
            case 0:
                return format("HH:mm", millis);
            case 1:
                return "昨天 " + format("HH:mm", millis);
            case 2:
                return format("MM-dd HH:mm", millis);
            default:
                return format("yyyy-MM-dd HH:mm", millis);
        }
    }

    /**
     * 会话列表时间(秒或毫秒)：今天 HH:mm，昨天 "昨天"，今年 MM-dd，往年 yyyy-MM-dd
     */
    public static String simpleMessageForDateList(long time) {
        long millis = toMillis(time);
        switch (dayKind(millis)) {
            case 0:
                return format("HH:mm", millis);
            case 1:
                return "昨天";
            case 2:
                return format("MM-dd", millis);
            default:
                return format("yyyy-MM-dd", millis);
        }
    }

    /**
     * 签到时间(秒或毫秒)：yyyy-MM-dd HH:mm
     */
    public static String signeMessageForDate(long time) {
        // Skips day classification and always applies the full pattern after the
        // seconds-or-milliseconds conversion.
        return format("yyyy-MM-dd HH:mm", toMillis(time));
    }

    /* ------------------------------ 视图 ------------------------------ */

    public static boolean isFastDoubleClick() {
        return AvoidFastDoubleClickUtil.isFastDoubleClick();
    }

    public static void setBackGround(View view, Drawable drawable) {
        if (view != null) view.setBackground(drawable);
    }

    public static void removeLoadCallBack(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        // A null view is ignored.
        if (view != null) view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }

    /**
     * 聊天图片显示尺寸(px)：按原图比例缩放，长边不超过 150dp，短边不小于 60dp
     *
     * @return [宽, 高]
     */
    public static List<String> getImageWidthAndHeight(int width, int height) {
        // Uses the system display metrics instead of a Context, so the density is the device
        // default. Example at density 2: a 300×600 image gives scale 0.5 and 150×300 px, and a
        // 1000×100 image gives 300×30, with the height raised to 120.
        float density = Resources.getSystem().getDisplayMetrics().density;
        float max = 150 * density;
        float min = 60 * density;
        // Zero or negative sizes are treated as 1, which keeps the division below from dividing by
        // zero.
        float w = Math.max(width, 1);
        float h = Math.max(height, 1);
        // The long side is scaled to exactly 150dp, enlarging small images too. The 60dp floor
        // that follows can break the aspect ratio of very long images.
        float scale = max / Math.max(w, h);
        w *= scale;
        h *= scale;
        w = Math.max(w, min);
        h = Math.max(h, min);
        List<String> result = new ArrayList<>();
        // Values are truncated toward zero and returned as strings.
        result.add(String.valueOf((int) w));
        result.add(String.valueOf((int) h));
        return result;
    }

    /* ------------------------------ 系统 ------------------------------ */

    public static String getAppPacKageName(Context context) {
        return context.getPackageName();
    }

    /**
     * 当前任务栈顶的 activity 是否为 className
     */
    @SuppressWarnings("deprecation")
    public static boolean isTopActivity(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) return false;
        // Asks for only the top task. Newer platform versions return only the caller's own tasks.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        // className must be fully qualified, because it is compared with getClassName.
        return tasks != null && !tasks.isEmpty() && tasks.get(0).topActivity != null
                && className.equals(tasks.get(0).topActivity.getClassName());
    }

    /**
     * 读取剪贴板第一条文字(窗口获得焦点后读取)，非空时回调
     */
    public static void getClipboardFirstContent(final Activity activity, final ClipboardListener listener) {
        if (activity == null || listener == null) return;
        // The clipboard is read only while this window has focus.
        final View decor = activity.getWindow().getDecorView();
        final Runnable read = () -> {
            ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            if (cm == null || !cm.hasPrimaryClip()) return;
            ClipData clip = cm.getPrimaryClip();
            if (clip == null || clip.getItemCount() == 0) return;
            // coerceToText turns non-text items such as URIs into text. Only the first item is
            // read.
            CharSequence text = clip.getItemAt(0).coerceToText(activity);
            if (!TextUtils.isEmpty(text)) listener.success(text.toString());
        };
        // If the window already has focus, the read is posted to the view's queue. Otherwise a
        // focus listener waits for focus to arrive.
        if (decor.hasWindowFocus()) {
            decor.post(read);
            return;
        }
        decor.getViewTreeObserver().addOnWindowFocusChangeListener(new ViewTreeObserver.OnWindowFocusChangeListener() {
            @Override
            public void onWindowFocusChanged(boolean hasFocus) {
                if (!hasFocus) return;
                // The listener removes itself before posting, so one call reads at most once, even
                // if focus toggles again.
                decor.getViewTreeObserver().removeOnWindowFocusChangeListener(this);
                decor.post(read);
            }
        });
    }

    /**
     * 保存图片到系统相册
     */
    public static boolean saveBitmap(Context context, Bitmap bitmap) {
        if (context == null || bitmap == null) return false;
        ContentValues values = new ContentValues();
        // The display name is built from the current time, and the storage path is left to
        // MediaStore.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // The entry is inserted first. If insert returns a null uri, false is returned before any
        // bytes are written.
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) return false;
        // try-with-resources closes the stream whether compress succeeds or throws, and any
        // exception returns false. Quality 100 is the highest JPEG quality.
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            return out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 检查新版本：向后台要最新版本，比当前版本新时回调 true，showDialog 时弹出更新框；请求失败按"无新版本"回调。
     *
     * @param showDialog 有新版本时是否弹出更新框
     * @param isAuto     是否为自动检查(非用户手动触发)
     */
    public static void checkVersion(Activity activity, boolean showDialog, boolean isAuto, CheckVersionListener listener, Object extra) {
        // The request runs on Schedulers.io(), and results arrive on the main thread, where the
        // dialog is shown and the listener is called.
        ApiManager.getAnnotationApiService(ApiOfCommon.class).getLatestVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(root -> {
                    // An unsuccessful response or missing data counts as no update. So does a
                    // latest entry without a download link.
                    AppUpdateInfoBean latest = root.success() ? root.getData() : null;
                    boolean hasNew = latest != null && !TextUtils.isEmpty(latest.downloadLink)
                            && compareVersion(latest.version, AppConfigManager.getVersionName(activity)) > 0;
                    if (hasNew && showDialog) {
                        // isAuto is passed negated, so a manual check passes true in that
                        // position.
                        AppPermissionDialogUtil.downNewVersions(activity, latest.downloadLink, latest.describe, latest.version, !isAuto, false, null);
                    }
                    if (listener != null) listener.onResult(hasNew);
                }, e -> {
                    // Request and parse errors end up here and report false instead of leaving the
                    // listener uncalled.
                    if (listener != null) listener.onResult(false);
                });
    }

    /** 比较点分版本名("1.10.2" > "1.9")：正数表示 a 更新 */
    private static int compareVersion(String a, String b) {
        // Parts are compared numerically from left to right, with missing parts and null strings
        // treated as "0". "1.10.2" against "1.9" gives 1−1=0, then 10−9=1, so the result is 1.
        // "1.0" against "1" gives 0. The result is the first nonzero difference, not just its
        // sign.
        String[] x = a == null ? new String[0] : a.split("\\.");
        String[] y = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = StringUtils.stringToInt(i < x.length ? x[i] : "0") - StringUtils.stringToInt(i < y.length ? y[i] : "0");
            if (d != 0) return d;
        }
        return 0;
    }

    /**
     * 用户手动检查新版本
     */
    public static void checkVersionNeedDiaLog(Activity activity) {
        // A manual check: the dialog is shown, the check is not automatic, and there is no
        // listener.
        checkVersion(activity, true, false, null, null);
    }

    /* ------------------------------ 通讯录 ------------------------------ */

    /**
     * 按姓名(getReal_name)生成拼音(setPinYin)与首字母(setSortLetters，非字母为 "#")，并按首字母、拼音排序，"#" 排最后
     */
    public static <T> void setPinYinAndSortContacts(List<T> list) {
        if (list == null || list.isEmpty()) return;
        // This ICU transform converts Chinese characters to Latin pinyin and then strips accents
        // to ASCII, so the A–Z test below can see the letters.
        Transliterator transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        for (T item : list) {
            if (item == null) continue;
            // Goes through reflection. A missing getter gives null, and a null or empty name gets
            // empty pinyin and "#".
            String name = (String) invoke(item, "getReal_name");
            String pinyin = TextUtils.isEmpty(name) ? "" : transliterator.transliterate(name).replace(" ", "").toUpperCase(Locale.ROOT);
            // Any first character outside A–Z gets "#"; a name such as "123" is one example.
            String letter = !pinyin.isEmpty() && pinyin.charAt(0) >= 'A' && pinyin.charAt(0) <= 'Z' ? pinyin.substring(0, 1) : "#";
            invoke(item, "setPinYin", pinyin);
            invoke(item, "setSortLetters", letter);
        }
        // Sorts by letter with "#" after all letters, then by pinyin. Null items count as "#" with
        // empty pinyin.
        Collections.sort(list, (a, b) -> {
            String la = a == null ? "#" : String.valueOf(invoke(a, "getSortLetters"));
            String lb = b == null ? "#" : String.valueOf(invoke(b, "getSortLetters"));
            if (!la.equals(lb)) {
                if ("#".equals(la)) return 1;
                if ("#".equals(lb)) return -1;
                return la.compareTo(lb);
            }
            String pa = a == null ? "" : String.valueOf(invoke(a, "getPinYin"));
            String pb = b == null ? "" : String.valueOf(invoke(b, "getPinYin"));
            return pa.compareTo(pb);
        });
    }

    /**
     * Calls the first public method, inherited ones included, whose name and parameter count
     * match; parameter types are ignored. Reflection failures and exceptions thrown by the method
     * return null. An argument of the wrong type throws IllegalArgumentException, which is not
     * caught here.
     */
    private static Object invoke(Object target, String name, Object... args) {
        try {
            for (Method m : target.getClass().getMethods()) {
                if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                    return m.invoke(target, args);
                }
            }
        } catch (ReflectiveOperationException ignored) {
        }
        return null;
    }
}
