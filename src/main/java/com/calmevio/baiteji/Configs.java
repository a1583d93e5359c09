/*
 * Gathers static helpers that the screens share: the backend address, the stored login token, date
 * formatting, keyboard and window dimming, a login prompt popup, a one-column picker, a date
 * dialog and a tap throttle. BaseActivity fills the static context field in onCreate, and until
 * that happens isisLoge returns an empty token. The login popup dims the window through
 * backgroundAlpha and undoes the dimming in its dismiss listener. Its login button goes through
 * setLoge, which starts the login screen by class name and finishes the calling activity.
 */
package com.calmevio.baiteji;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.calmevio.baiteji.utile.SharedPreferencesUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 全局配置与常用方法
 */
public class Configs {

    /** 登录界面（按类名启动，免得本类依赖登录界面） */
    static final String LOGE_ACTIVITY = "com.calmevio.baiteji.activity.login_registration.LogeActivity";

    /** 应用的 Context，由 BaseActivity 设置 */
    public static Context context;

    /** 后台地址（以 "/" 结尾），取自系统属性 baiteji.url */
    public static String getUrl() {
        // The system property is read on every call, so changing it at run time affects every
        // later URL. Callers such as ZoomImageViewActivity append paths straight after it, which
        // is why the value must end with a slash.
        return System.getProperty("baiteji.url", "http://127.0.0.1:8080/");
    }

    /** 登录令牌，未登录时为 "" */
    public static String isisLoge() {
        if (context == null) {
            return "";
        }
        // Reads the value stored under LoginKet, with an empty-string default. The cast assumes
        // the stored value is a String.
        return (String) SharedPreferencesUtils.getParam(context, "LoginKet", "");
    }

    /** 时间戳（毫秒）或日期文字 转为 yyyy-MM-dd */
    public static String getdatatime(String time) throws ParseException {
        // A new SimpleDateFormat is made on each call because that class keeps mutable state and
        // is not thread-safe.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // Text made only of digits, optionally after a minus sign, is treated as epoch
        // milliseconds. Any other text must begin in year-month-day form, or parse throws
        // ParseException. The default lenient parser rolls overflow forward, so a month of 13
        // moves into the next year. Reformatting pads the month and day to two digits. A null time
        // throws at matches.
        if (time.matches("-?\\d+")) {
            return format.format(new Date(Long.parseLong(time)));
        }
        return format.format(format.parse(time));
    }

    /** 今天的日期 yyyy-MM-dd */
    public static String gettadydatatme() {
        // Uses the device's default time zone, so "today" follows the local clock.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** 隐藏软键盘 */
    public static void hideInput(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView gives null before the window has a decor view, and then nothing is hidden.
        // A flags value of 0 leaves HIDE_IMPLICIT_ONLY unset, so a keyboard opened explicitly is
        // hidden too.
        View view = activity.getWindow().peekDecorView();
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** 设置窗口背景透明度 */
    public static void backgroundAlpha(float bgAlpha, Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // alpha runs from 0 (transparent) to 1 (opaque). getpopuwindow sets 0.6 to dim the whole
        // activity window behind the popup and 1 to restore it.
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    /** “请登录”弹窗，按钮打开登录界面，type 为发起页面 */
    public static void getpopuwindow(PopupWindow popupWindow, final Activity activity, View view, String message, final String page) {
        // Closes a popup passed in by the caller. The caller's reference is not replaced, because
        // the new window is kept only in a local variable.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        View popView = View.inflate(activity, R.layout.configs_popuwindow_loge, null);
        ((TextView) popView.findViewById(R.id.ConfigsPopuwindow_Message)).setText(message);
        final PopupWindow window = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // ColorDrawable(0) is fully transparent, so only the inflated layout shows while the
        // window can still be dismissed by an outside touch.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setOutsideTouchable(true);
        // The cancel button, the login button and an outside touch all close the popup through
        // dismiss, so this listener always undoes the dimming set before showAtLocation.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f, activity);
            }
        });
        popView.findViewById(R.id.ConfigsPopuwindow_Cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        popView.findViewById(R.id.ConfigsPopuwindow_Loge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
                // a details page hands on the id it was opened with, so that the login returns to it
                Intent caller = activity.getIntent();
                // The loop keeps the first non-null extra in array order. If both
                // SpecialtyDetailsId and StoreDetailsID are present, the specialty id wins. If
                // none is present, details stays null and setLoge passes a null details extra.
                String details = null;
                for (String key : new String[]{"SpecialtyDetailsId", "StoreDetailsID", "ProductDetailsId", "BrandDetailsId"}) {
                    details = details != null ? details : caller.getStringExtra(key);
                }
                setLoge(activity, page, details);
            }
        });
        // view only supplies the window token; the popup itself is centred on the screen.
        backgroundAlpha(0.6f, activity);
        window.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /** 打开登录界面，登录后回到 page 页面的 id */
    public static void setLoge(Activity activity, String page, String id) {
        // The login screen is named by a string, so moving or renaming that activity means
        // updating LOGE_ACTIVITY, or startActivity throws ActivityNotFoundException. finish
        // removes the caller, so getting back to it depends on the type and details extras.
        activity.startActivity(new Intent().setClassName(activity, LOGE_ACTIVITY)
                .putExtra("type", page).putExtra("details", id));
        activity.finish();
    }

    /** 单列选择器，选中的文字写进 textView */
    public static void showPickerView(final TextView textView, final List<String> list, String title, Activity activity) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is an index into list, so the list must not change between setPicker
                // and the selection.
                textView.setText(list.get(options1));
            }
        }).setTitleText(title).build();
        // Only the first column gets data; passing null for the other two gives a single-column
        // picker.
        pvOptions.setPicker(list, null, null);
        pvOptions.show();
    }

    /** 日期选择框，从 date（年、月、日）开始，选中的日期以 yyyy-MM-dd 写进 textView */
    public static void showDateDialog(List<Integer> date, final TextView textView, Activity activity, Dialog dialog) {
        dialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The dialog reports the month counting from 0, so one is added back. %02d pads
                // the values, so month index 0 is written as 01 and day 5 as 05.
                textView.setText(String.format("%d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, date.get(0), date.get(1) - 1, date.get(2));
        dialog.show();
    }

    /**
     * A single static timestamp serves every caller, so an accepted tap on any button blocks taps
     * everywhere for MIN_DELAY_TIME milliseconds.
     */
    public static class Utils {
        private static final int MIN_DELAY_TIME = 500;
        static long lastClickTime;

        /** 两次点击间隔够长时返回 true */
        public static boolean isFastClick() {
            long currentClickTime = System.currentTimeMillis();
            // Example: after a tap accepted at 1000 ms, a tap at 1300 ms gives false and leaves
            // lastClickTime at 1000. A tap at 1500 ms is 500 ms later, is not under the limit, and
            // gives true. The first call always passes, because lastClickTime starts at 0.
            if (currentClickTime - lastClickTime < MIN_DELAY_TIME) {
                return false;
            }
            lastClickTime = currentClickTime;
            return true;
        }
    }
}
