/*
 * Hosts a Cocos2d-x JavaScript game in an Android activity and gives the script side static entry
 * points for ads, analytics events, vibration, sharing, the store page and locale. On a launch
 * with no saved install record, it fetches the Google advertising id on a background thread and
 * reports it once to an install endpoint. It saves the id and a 0/1 network flag in two files that
 * later launches read back. After AppLovin MAX finishes initializing, it creates rewarded,
 * interstitial, banner and MREC ads, and this activity is the listener for all of them. Every
 * static method works on the instance held in `app`, which only a task-root onCreate sets. The
 * activity also queues up to six local reminders and forwards its lifecycle calls to SDKWrapper.
 */
package org.cocos2dx.javascript;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinMediationProvider;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkUtils;
import com.clicksplay.merge2048.R;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.universal.notification.Reminder;
import com.universal.notification.ReminderScheduler;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * One instance implements all three MAX listener interfaces, so the callbacks of all four ad
 * objects land in the same methods and share retryAttempt.
 */
public class AppActivity extends Cocos2dxActivity implements MaxAdListener,MaxAdViewAdListener,MaxRewardedAdListener {

    /**
     * Set in onCreate only when this activity is the task root; every static method dereferences
     * it, so none may run before that point.
     */
    private static AppActivity app = null;
    /**
     * Same object as app, assigned later in onCreate; showSplash and hideSplash reach the activity
     * through it.
     */
    private static Cocos2dxActivity sCocos2dxActivity;
    /**
     * Created and added over the content by showSplash; hideSplash only hides it and leaves it
     * attached.
     */
    private static ImageView sSplashBgImageView;
    private static final String TAG = AppActivity.class.getSimpleName();
    /**
     * Obtained in onCreate; vibrator() calls it directly.
     */
    private static Vibrator myVibrator;

    /**
     * Tracking tokens passed to Adjust. logEvent maps the script's readable event names to these
     * values, and the ad and lifecycle code tracks some of them directly.
     */
    private static final String EVENT_100_Resource_load_success = "2andt2";
    private static final String EVENT_101_Guide_adventure_01 = "h718y8";
    private static final String EVENT_102_Guide_adventure_02 = "h5yciw";
    private static final String EVENT_118_Ads_direct_request = "fbfpdo";
    public static final String EVENT_119_Debug_all_ad_impression= "gkfx1p";
    private static final String EVENT_120_Ads_All_direct_request= "xx5ghc";
    private static final String EVENT_122_Ads_All_direct_play_finished= "7d3v22";
    private static final String EVENT_123_Ads_Interstitial_direct_request= "7sfani";
    public static final String EVENT_125_Debug_Interstitial_show= "e0cfyc";
    /**
     * logEvent attaches a fixed USD revenue when it tracks the revenue-flag tokens it handles.
     */
    private static final String EVENT_227_Ad_revenue_track_flag = "8r0kbh";
    private static final String EVENT_228_Ad_revenue_track_flag_30 = "z07q2f";
    private static final String EVENT_229_Ad_revenue_track_flag_40 = "2mdol6";
    private static final String EVENT_230_Ad_revenue_track_flag_50 = "mv80yf";
    private static final String EVENT_231_Ad_revenue_track_flag_60 = "id8phs";
    private static final String EVENT_232_Ad_revenue_track_flag_70 = "d2kaqq";
    private static final String EVENT_233_Ad_revenue_track_flag_80 = "5snfnl";
    private static final String EVENT_234_Ad_revenue_track_flag_90 = "2b9gs4";
    private static final String EVENT_235_Ad_revenue_track_flag_100 = "bqzgnx";
    private static final String EVENT_Ads_beckground_Interstitial_succ = "6436kp";
    private static final String EVENT_Ads_Double_coin_succ = "fgrii1";
    public static final String EVENT_Ads_addCoin_succ = "8z3g2m";
    public static final String EVENT_Ads_Interstitial_home_Succeed = "cioidw";
    private static final String EVENT_Ads_Interstitial_restart_Succeed = "t6z2j7";
    private static final String EVENT_gameover_endless_show = "nwk0sz";
    private static final String EVENT_video_fuhuo_click = "t1g7xa";
    public static final String EVENT_video_fuhuo_succ = "7fet0k";

    private static final String EVENT_hammer_click = "qskdb1";
    private static final String EVENT_hammer_consume = "e7spkz";
    private static final String EVENT_spin_click = "7n0hej";
    private static final String EVENT_spin_consume = "ef4ipx";
    private static final String EVENT_time_reward_succ = "krzwcb";
    private static final String EVENT_video_cookie_succ = "jaocej";
    private static final String EVENT_double_max_num_succ = "67hg0d";
    private static final String EVENT_video_openbox_succ = "psz5xz";

    /**
     * Each of these is tracked when logEvent receives the string of the same suffix, for example
     * "get_cash_7" maps to EVENT_get_cash_7.
     */
    private static final String EVENT_login = "mul5uk";
    private static final String EVENT_logout = "1wlh98";
    private static final String EVENT_user_cash = "dfvou4";
    private static final String EVENT_get_cash_1 = "mtgees";
    private static final String EVENT_get_cash_2 = "lenyl3";
    private static final String EVENT_get_cash_3 = "ngiyoe";
    private static final String EVENT_get_cash_4 = "xyeq45";
    private static final String EVENT_get_cash_5 = "g02kfn";
    private static final String EVENT_get_cash_6 = "bbxyqq";
    private static final String EVENT_get_cash_7 = "rw8q55";
    private static final String EVENT_get_cash_8 = "gvu00n";
    private static final String EVENT_get_cash_9 = "v96ile";
    private static final String EVENT_get_cash_10 = "4ay3sh";
    private static final String EVENT_get_cash_11 = "k12ffz";
    private static final String EVENT_get_cash_12 = "uw1jvu";
    private static final String EVENT_get_cash_13 = "g2wgxo";
    private static final String EVENT_get_cash_14 = "3afliv";
    private static final String EVENT_get_cash_15 = "o51te3";
    private static final String EVENT_get_cash_16 = "6tiyf4";
    private static final String EVENT_get_cash_17 = "grxseh";
    private static final String EVENT_get_cash_18 = "6sj5mj";
    private static final String EVENT_get_cash_19 = "d8xbwj";
    private static final String EVENT_get_cash_20 = "nivexv";
    private static final String EVENT_get_cash_21 = "yvxtlf";
    private static final String EVENT_get_cash_22 = "gdi2pg";
    private static final String EVENT_get_cash_23 = "jgc3pk";
    private static final String EVENT_get_cash_24 = "j1jku8";
    private static final String EVENT_get_cash_25 = "o6x2xy";
    private static final String EVENT_get_cash_26 = "3wsiou";
    private static final String EVENT_get_cash_27 = "hyodta";
    private static final String EVENT_get_cash_28 = "nfrt2p";
    private static final String EVENT_get_cash_29 = "ad4nof";
    private static final String EVENT_get_cash_30 = "46z0h2";
    private static final String EVENT_get_cash_31 = "rb0osi";
    private static final String EVENT_get_cash_32 = "21sryh";
    private static final String EVENT_get_cash_33 = "w9g46x";
    private static final String EVENT_get_cash_34 = "wgyonh";
    private static final String EVENT_get_cash_35 = "qzzmw3";
    private static final String EVENT_get_cash_36 = "adw2ke";
    private static final String EVENT_get_cash_37 = "o93qpc";
    private static final String EVENT_get_cash_38 = "dlke1g";
    private static final String EVENT_get_cash_39 = "xrq0rr";
    private static final String EVENT_get_cash_40 = "lb3s74";
    private static final String EVENT_get_cash_41 = "uvh4vu";
    private static final String EVENT_get_cash_42 = "oqlyjm";
    private static final String EVENT_get_cash_43 = "4n48vw";
    private static final String EVENT_get_cash_44 = "898ek0";
    private static final String EVENT_get_cash_45 = "nytvrp";
    private static final String EVENT_get_cash_46 = "gqg9kq";
    private static final String EVENT_get_cash_47 = "n0xu8b";
    private static final String EVENT_get_cash_48 = "3xvlet";
    private static final String EVENT_get_cash_49 = "d194uw";
    private static final String EVENT_get_cash_50 = "4u0cu5";

    /**
     * Shared by every ad unit: any onAdLoaded resets it to 0, and any onAdLoadFailed increments it
     * and uses it for the backoff delay.
     */
    private int retryAttempt;
    /**
     * The four ad fields stay null until the SDK initialization callback creates them, which is
     * why the static show and readiness methods test for null.
     */
    private MaxInterstitialAd interstitialAd;
    private MaxRewardedAd rewardedAd;
    private MaxAdView adView;
    private MaxAdView adViewMRECs;


    /**
     * The advertising id, read from installCheckFile on later launches or filled in by
     * AdvertisingIdTask on the first one; reportInstall's success handler writes it to that file.
     */
    private String logAdid = null;
    /**
     * Both names resolve inside the app's private files directory. This file's existence marks the
     * install as reported, and its first line holds the id.
     */
    private String installCheckFile = "installed.txt";
    /**
     * Holds isNetWork as decimal text ("0" or "1") and is written only after a successful install
     * report.
     */
    private String checkOrganicFile = "isOran.txt";

    /**
     * Cleared by showRewardVideo and share. onRestart reads it and then sets it back to true, so
     * only the next return to the foreground skips the interstitial.
     */
    Boolean showInterAD = true;
    /**
     * Becomes true only after all four ads are created; showBottomBanner and showMREC do nothing
     * until then.
     */
    Boolean appLovinOK = false;

    /**
     * 0 by default, 1 when the install endpoint answers exactly "1". It is restored from
     * checkOrganicFile at startup and read through getIsNetwork.
     */
    private int isNetWork = 0;

    private boolean isOrganic = true;

    /**
     * Started only when installCheckFile is absent, so the id lookup and report happen on launches
     * that have not yet recorded a successful report.
     */
    AdvertisingIdTask mTask;
    /**
     * 获取Google Play商店提供的用户唯一标识ID（AdvertisingId）
     *   1、调用AsyncTask类，开启子线程；
     *   2、上报后保存到本地某文件；
     */
    private class AdvertisingIdTask extends AsyncTask<String, String, String> {
        /**
         * The Play services advertising id lookup blocks and must not run on the main thread, so
         * it runs here.
         */
        @Override
        protected String doInBackground(String... params) {
            return fetchAdvertisingId(params);
        }
        /**
         * Runs on the UI thread after the lookup and receives null when the lookup failed.
         */
        @Override
        protected void onPostExecute(String adId) {
            handleAdvertisingId(adId);
        }

        /**
         * If any of the three caught exceptions occurs, idInfo stays null. The following getId
         * then throws a NullPointerException that is caught, so the method returns null.
         */
        protected String fetchAdvertisingId(String... params) {
            AdvertisingIdClient.Info idInfo = null;
            try {
                idInfo = AdvertisingIdClient.getAdvertisingIdInfo(getApplicationContext());
            } catch (GooglePlayServicesNotAvailableException e) {
                e.printStackTrace();
            } catch (GooglePlayServicesRepairableException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            String advertId = null;
            try{
                advertId = idInfo.getId();
            }catch (NullPointerException e){
                e.printStackTrace();
            }
            return advertId;
        }

        protected void handleAdvertisingId(String adId) {
            // The id is stored on the instance first because the success handler in reportInstall
            // writes app.logAdid, not its own argument.
            app.logAdid = adId;
            //传给后台
            AppActivity.app.reportInstall(adId);
            Log.w(TAG,"==========google advertId:"+adId);
        }
    }

    /**
     * Sends the id once to the install endpoint. On any successful HTTP reply it records the id
     * and the network flag so later launches skip the lookup.
     */
    public void reportInstall(String advertId){
        // A null or empty id skips the report, so neither file is written and the next launch
        // tries again.
        if(advertId != null && !"".equals(advertId)){
            // The query carries a fixed os value and the raw id, concatenated without encoding.
            String url = "https://tracker.example/merge2048/install?os=android&gps_adid=" + advertId;
            // A new Volley queue is built per report and stopped once it answers. Volley delivers
            // the listener callbacks on the main thread.
            RequestQueue queue = Volley.newRequestQueue(app);
            Log.d(TAG, "============google install adid=========:" + advertId);
            Log.d(TAG, "==========reportInstall==url=========:" + url);
            // StringRequest hands the whole response body to onResponse as a string; non-2xx
            // replies and network failures go to the error listener.
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // Each report owns its queue, so stopping it here releases its threads
                            // after the single request completes.
                            queue.stop();
                            try {
                                // FileWriter without the append flag truncates the file, so the
                                // append call leaves it holding only the current id.
                                File file = new File(app.getFilesDir(),installCheckFile);
                                FileWriter fileWriter = new FileWriter(file);//创建文件写入流

                                fileWriter.append(app.logAdid);
                                fileWriter.flush();  //Flush后文件立即被更新
                                fileWriter.close(); //自动具有Flush效果
                            } catch (IOException e) {
                                e.printStackTrace();
                                Log.d("Response Exception", e.toString());
                            }
                            Log.d("Response", response);
                            // Only the exact body "1" sets the flag. Any other body leaves
                            // isNetWork at its current value, which is 0 unless checkOrganicFile
                            // was read earlier.
                            if(response.equals("1")){
                                Log.d("Response===1===", response);
                                app.isNetWork = 1;
                            }

                            // Written separately from the id file, so a failure writing the first
                            // file does not stop this one.
                            try {
                                File file = new File(app.getFilesDir(),checkOrganicFile);
                                FileWriter fileWriter = new FileWriter(file);//创建文件写入流
                                fileWriter.append(String.valueOf(app.isNetWork));
                                fileWriter.flush();  //Flush后文件立即被更新
                                fileWriter.close(); //自动具有Flush效果
                            } catch (IOException e) {
                                e.printStackTrace();
                                Log.d("Response Exception", e.toString());
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Nothing is written on failure, so both files stay absent and the next launch
                    // looks up and reports the id again.
                    queue.stop();
                    Log.d("Error.Response", error.toString());
                }
            });
            queue.add(stringRequest);
        }
    }
    Locale locale;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured once here; getLanguage, getCountry and getCountryNew all return this stored
        // locale, not the current configuration.
        locale = this.getResources().getConfiguration().locale;

        // 不是任务根时停止后面onCreate流程，以防应用进入两次
        if (!isTaskRoot()) {
            // A non-root instance returns before setting app, so ads, splash, reminders and
            // SDKWrapper are never initialized for it.
            return;
        }
        // Only the task root becomes the target of every static method.
        AppActivity.app = this;

        // getFileStreamPath names the same file as new File(getFilesDir(), installCheckFile) used
        // below.
        File installedFile = AppActivity.app.getFileStreamPath(installCheckFile);
        if (installedFile != null && installedFile.exists()) {

            try {
                File file = new File(app.getFilesDir(),installCheckFile);

                FileReader fileReader = new FileReader(file);

                BufferedReader bufferedReader = new BufferedReader(fileReader);    //缓冲

                // Only the first line is read; reportInstall writes the id with no line break, so
                // that line is the whole id.
                String str = bufferedReader.readLine();

                //读取一行文本
                if(str!=null){
                    app.logAdid = str;
                    Log.d(TAG, "=========get adid========" + app.logAdid);
                }
                fileReader.close();
                bufferedReader.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }else{
            //invoke google adid
            mTask = new AdvertisingIdTask();
            // Runs with no arguments; fetchAdvertisingId ignores its params.
            mTask.execute();
        }

        // If the file is absent, isNetWork keeps its default of 0.
        File isOrganicFile = app.getFileStreamPath(checkOrganicFile);
        if(isOrganicFile.exists()){

            try {
                File file = new File(app.getFilesDir(),checkOrganicFile);
                FileReader fileReader = new FileReader(file);
                BufferedReader bufferedReader = new BufferedReader(fileReader);
                String str = bufferedReader.readLine();  //读取一行文本
                if(str!=null){
                    // The file holds only what reportInstall wrote, String.valueOf of 0 or 1.
                    app.isNetWork = Integer.parseInt(str);
                }
                fileReader.close();
                bufferedReader.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // SDKWrapper is initialized here and then receives every lifecycle callback forwarded
        // below.
        SDKWrapper.getInstance().init(this);

        sCocos2dxActivity = this;

        // The splash covers the GL view from this point until the script calls hideSplash.
        showSplash();

        /*
        AppLovinMAX Init
         */
        AppLovinSdk.getInstance(this).setMediationProvider(AppLovinMediationProvider.MAX);
        // The callback runs once initialization completes. Ad objects are created only here, so ad
        // calls made earlier find null fields and appLovinOK false.
        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                // AppLovin SDK is initialized, start loading ads
                Log.d(TAG, "============11111=========2");
                // The MREC is created last and is hidden at once inside createMRECsAd; the banner
                // starts out INVISIBLE.
                createRewardedAd();
                createInterstitialAd();
                createAdViewAd(MaxAdFormat.BANNER);
                createMRECsAd();
                // Set only after both ad views are attached, so showBottomBanner and showMREC
                // cannot run before the views exist.
                app.appLovinOK = true;
                Log.d(TAG, "============app.appLovinOK=========:"+app.appLovinOK);

            }
        });

        myVibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);

        // 设置你要发送的通知
        Map<Integer, Reminder> map = new HashMap<Integer, Reminder>();
        long currentTime = System.currentTimeMillis() / 1000;
        Long date = System.currentTimeMillis();
        // 86,400,000 ms, one day.
        Long lday = 24*60*60*1000l;
        Calendar cd = Calendar.getInstance();
        //Get hour minute
        int offset = cd.get(Calendar.ZONE_OFFSET) + cd.get(Calendar.DST_OFFSET);
        // 14 h = 50,400,000 ms. Example at UTC+8 with local time 10:00: (date+offset)%lday is
        // 36,000,000, so todayMidDay = date + 14,400,000, four hours ahead. At 15:00 local it
        // comes out one hour in the past.
        Long midDay =  14*60*60*1000l;
        // (date + offset) % lday is the milliseconds since local midnight, so this is local
        // midnight of the current local day plus 14 h: today's 14:00 local time, daylight saving
        // included.
        Long todayMidDay = midDay - (date+offset)%lday + date;

        Log.d(TAG, "============Map===1111==============" + R.drawable.notification_icon + "====" + offset);
        Log.d(TAG, "============Map=====getCountryNew()=================" + getCountryNew() + "============date=================" + currentTime + "============date=================" + (date+5000l));
        Log.d(TAG, "============Map=====getCountryNew()=================" + getCountryNew() + "============date=================" + currentTime + "============date=================" + todayMidDay);
        // The country code of the stored locale picks the text set: "CN", then "TW", then the
        // English default. All three branches use the same trigger offsets.
        if(getCountryNew().equals("CN")){
            // Trigger times relative to launch: reminder 1 after 2 h, 2 after 22 h, 3 after 2
            // days, 4 after 5 days, 5 after 6 days 22 h.
            Reminder notification = new Reminder(1, R.drawable.notification_icon,
                    "Woody Block 2021",
                    "玩Woody Block 2021，我们还有很多新关卡等您解决",
                    date + 2 * 60 * 60 * 1000l);
            map.put(1, notification);
            notification = new Reminder(2, R.drawable.notification_icon,
                    "Woody Block 2021",
                    "有时间？我已经有一会儿没见到你了",
                    date + 22 * 60 * 60 * 1000l);
            map.put(2, notification);
            notification = new Reminder(3, R.drawable.notification_icon,
                    "Woody Block 2021",
                    "今天有空吗？来挑战10关",
                    date + 2 * lday);
            map.put(3, notification);
            notification = new Reminder(4, R.drawable.notification_icon,
                    "Woody Block 2021",
                    "来休息一下，我们准备了2000关",
                    date + 5 * lday);
            map.put(4, notification);
            notification = new Reminder(5, R.drawable.notification_icon,
                    "你好",
                    "我很久没见到您了，欢迎回来继续挑战！",
                    date + 6 * lday + 22 * 60 * 60 * 1000l);
            map.put(5, notification);
            // Reminder 6 is queued only while today's 14:00 local is still ahead; after 14:00 the
            // map holds five entries.
            if(todayMidDay > date){
                Log.d(TAG, "============Map===2222=============="+todayMidDay+ "====" + date);
                notification = new Reminder(6, R.drawable.notification_icon,
                        "你累了吗？",
                        "玩Woody Block 2021，休息一下吧",
                        todayMidDay);
                map.put(6, notification);
            }
        }else if(getCountryNew().equals("TW")){
            Reminder notification = new Reminder(1, R.drawable.notification_icon,
                    "Woody Block 2021",
                    "玩Woody Block 2021，有很多新關卡等你解決哦",
                    date + 2 * 60 * 60 * 1000l);
            map.put(1, notification);
            notification = new Reminder(2, R.drawable.notification_icon,
                    "Woody Block 2021",
                    "有時間？我已經好久沒見到你了",
                    date + 22 * 60 * 60 * 1000l);
            map.put(2, notification);
            notification = new Reminder(3, R.drawable.notification_icon,
                    "Woody Block 2021",
                    "今天有空嗎？來挑戰10關",
                    date + 2 * lday);
            map.put(3, notification);
            notification = new Reminder(4, R.drawable.notification_icon,
                    "Woody Block 2021",
                    "來休息一下，我們準備了2000關呢！",
                    date + 5 * lday);
            map.put(4, notification);
            notification = new Reminder(5, R.drawable.notification_icon,
                    "你好",
                    "我很久沒見到您了，歡迎回來繼續挑戰",
                    date + 6 * lday + 22 * 60 * 60 * 1000l);
            map.put(5, notification);
            if(todayMidDay > date){
                notification = new Reminder(6, R.drawable.notification_icon,
                        "你累了吗？",
                        "玩Woody Block 2021，休息一下吧",
                        todayMidDay);
                map.put(6, notification);
            }
        }else{
            Log.d(TAG, "============11111=========3");
            Reminder notification = new Reminder(1, R.drawable.notification_icon,
                    "Woody Block 2021",
                    "Play Woody Block 2021, there are many interesting levels waiting for you.",
                    date + 2 * 60 * 60 * 1000l);
            map.put(1, notification);
            notification = new Reminder(2, R.drawable.notification_icon,
                    "Woody Block 2021",
                    "Have time? I haven't seen you for a while.",
                    date + 22 * 60 * 60 * 1000l);
            map.put(2, notification);
            notification = new Reminder(3, R.drawable.notification_icon,
                    "Woody Block 2021",
                    "Are you free today? Come and play with me!",
                    date + 2 * lday);
            map.put(3, notification);
            notification = new Reminder(4, R.drawable.notification_icon,
                    "Woody Block 2021",
                    "Take a break, we have prepared 2000 levels",
                    date + 5 * lday);
            map.put(4, notification);
            notification = new Reminder(5, R.drawable.notification_icon,
                    "Hello",
                    "The game can help you reduce stress and increase positive social interactions.",
                    date + 6 * lday + 22 * 60 * 60 * 1000l);
            map.put(5, notification);
            if(todayMidDay > date){
                notification = new Reminder(6, R.drawable.notification_icon,
                        "Tired?",
                        "This game no pressure and no time limit,why not try?",
                        todayMidDay);
                map.put(6, notification);
            }
        }

        // The same singleton receives the map here and is told to schedule in onStop, so
        // setReminders must run before that schedule call.
        ReminderScheduler n = ReminderScheduler.getInstance();

        // 调用此发通知函数
        n.setReminders(map,app,this.getClass());
    }

    /**
     * Relies on sCocos2dxActivity, so it must run after that field is set and on the UI thread, as
     * onCreate does. The image is stretched with FIT_XY over the whole content area.
     */
    private static void showSplash() {
        sSplashBgImageView = new ImageView(sCocos2dxActivity);
        sSplashBgImageView.setBackgroundColor(sCocos2dxActivity.getResources().getColor(com.mbridge.msdk.R.color.mbridge_cpb_white));
        sSplashBgImageView.setImageResource(R.drawable.splash);
        sSplashBgImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        sCocos2dxActivity.addContentView(sSplashBgImageView,new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT));
    }

    /**
     * Safe to call from the script's thread: the work is posted to the UI thread, and the null
     * check covers a call made before showSplash.
     */
    public static void hideSplash(){
        Log.d(TAG,"=========hideSplash=========");
        sCocos2dxActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG,"=========hideSplash=====1111====");
                if(sSplashBgImageView != null){
                    Log.d(TAG,"=========hideSplash===2222======");
                    sSplashBgImageView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * A new interstitial object is built each call; only the first load starts here, and the
     * listener callbacks below trigger later loads.
     */
    void createInterstitialAd()
    {
        interstitialAd = new MaxInterstitialAd( "6036e1cfd8e2cf1d", this );
        interstitialAd.setListener(app);

        // Load the first ad
        interstitialAd.loadAd();
    }

    void createRewardedAd()
    {
        // getInstance returns the SDK's rewarded object for this ad unit id.
        rewardedAd = MaxRewardedAd.getInstance( "cb3b98ef006bc91a", this );
        rewardedAd.setListener(app);

        // Load the first ad
        rewardedAd.loadAd();
    }

    void createAdViewAd(final MaxAdFormat adFormat)
    {
        // The banner is added INVISIBLE and loads in the background until showBottomBanner reveals
        // it.
        adView = new MaxAdView( "721bb2da1a9a8a13", this );
        adView.setListener(app);

        adView.setVisibility(View.INVISIBLE);
        int heightPx = AppLovinSdkUtils.dpToPx( this, (int)getResources().getDimension( R.dimen.banner_height ) );

        Log.d("==heightPx==",String.valueOf(heightPx));

        // Full width, a fixed 150 px tall and pinned to the bottom of the content frame; heightPx
        // above is only logged.
        adView.setLayoutParams( new FrameLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, 150, Gravity.BOTTOM ) );
        ( (ViewGroup) findViewById( android.R.id.content ) ).addView( adView );

        // Load the ad
        adView.loadAd();
    }

    void createMRECsAd()
    {
        // An MREC sized 300x250 dp and placed by margins inside the content frame.
        adViewMRECs = new MaxAdView("d70b9f6ff02ae300",MaxAdFormat.MREC,this);
        adViewMRECs.setListener(app);

        int width = AppLovinSdkUtils.dpToPx(this, 300);
        int height = AppLovinSdkUtils.dpToPx(this, 250);
        final Point screenDimensions = new Point(); this.getWindowManager().getDefaultDisplay().getRealSize(screenDimensions);
        final int swidth = screenDimensions.x;
        final int sheight = screenDimensions.y;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        // Centred horizontally and placed 170 px below mid-screen. Example: a 1080x2340 screen at
        // density 3 gives width 900, leftMargin 540-450 = 90 and topMargin 1170+170 = 1340.
        // getRealSize includes the system bars.
        layoutParams.leftMargin = swidth/2-width/2;
        layoutParams.topMargin = sheight/2+170;
        adViewMRECs.setLayoutParams(layoutParams);
        ((ViewGroup)this.findViewById(android.R.id.content)).addView(adViewMRECs);
        adViewMRECs.loadAd();
        // hideMREC posts GONE and stopAutoRefresh to the UI thread, so the first MREC loads while
        // hidden until showMREC.
        hideMREC();
    }

    /**
     * Returns the manifest versionName, or an empty string if the package lookup fails.
     */
    public static String getPackageVersion(){
        String version = "";
        try {
            //getting version_name by getting packageInfo class
            PackageInfo packageInfo = app.getPackageManager().getPackageInfo(app.getPackageName(),0);
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    public static int getIsNetwork(){
        return app.isNetWork;
    }

    public static String getLanguage()
    {
        return app.locale.getLanguage();
    }

    /**
     * The log is posted to the GL thread and runs later; the returned code comes straight from the
     * stored locale on the calling thread.
     */
    public static String getCountry(){
        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "=================getCountry()=================" + app.locale.getCountry());
            }
        });
        return app.locale.getCountry();
    }

    /**
     * Instance form used by onCreate to choose the reminder language.
     */
    public String getCountryNew(){
        Log.d(TAG, "============getCountryNew============ " + locale.getCountry());
        return locale.getCountry();
    }

    /**
     * False before SDK initialization, because the field is still null then.
     */
    public static boolean isInterstitialReady()
    {
        return app.interstitialAd != null && app.interstitialAd.isReady();
    }

    /**
     * The int duration is widened to the milliseconds argument of Vibrator.vibrate(long).
     */
    public static void vibrator(int duration)
    {
        Log.d(TAG, "===========vibrate============"+duration);
        myVibrator.vibrate(duration);
    }
    /**
     * Readiness is checked on the calling thread and showAd runs on the UI thread. The two
     * impression events are tracked right after showAd returns, whatever the later display outcome
     * is.
     */
    public static void showInterstitial(){
        if(app.interstitialAd != null) {
            Log.d(TAG, "========enter====showInterstitial========isReady==== " + app.interstitialAd.isReady());
            if (app.interstitialAd.isReady()) {
                app.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        app.interstitialAd.showAd();
                        Log.d(TAG, "============showInterstitial============ ");

                        AdjustEvent adjustEvent = new AdjustEvent(EVENT_125_Debug_Interstitial_show);
                        Adjust.trackEvent(adjustEvent);
                        adjustEvent = new AdjustEvent(EVENT_119_Debug_all_ad_impression);
                        Adjust.trackEvent(adjustEvent);
                        Log.d(TAG, "====EVENT_119_Debug_all_ad_impression===");
                        Log.d(TAG, "====EVENT_125_Debug_Interstitial_show===");
                    }
                });
            }
        }
    }
    /**
     * Does nothing before SDK initialization. Otherwise it reveals the banner and restarts
     * refreshing.
     */
    public static void showBottomBanner(){
        Log.d(TAG, "========enter====showBanner============ ");
        if(app.appLovinOK){
            app.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(app.adView != null){
                        app.adView.setVisibility(View.VISIBLE);
                        app.adView.startAutoRefresh();

                        Log.d(TAG, "========adView====showBanner============ ");
                    }
                }
            });
        }
    }
    /**
     * INVISIBLE keeps the banner's layout space, and its auto refresh is left running.
     */
    public static void hideBottomBanner(){
        Log.d(TAG, "========enter====showBanner============ ");
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(app.adView != null){
                    app.adView.setVisibility(View.INVISIBLE);
                    Log.d(TAG, "========adView====INVISIBLE============ ");
                }
            }
        });
    }
    public static void showMREC(){
        Log.d(TAG, "========enter====showBanner============ ");
        if(app.appLovinOK) {
            app.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(app.adViewMRECs != null){
                        app.adViewMRECs.setVisibility(View.VISIBLE);
                        app.adViewMRECs.startAutoRefresh();

                        Log.d(TAG, "========adView====showMREC============ ");
                    }
                }
            });
        }
    }
    /**
     * Unlike hideBottomBanner, this uses GONE and also stops auto refresh; showMREC restarts it.
     */
    public static void hideMREC(){
        Log.d(TAG, "========enter====showBanner============ ");
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(app.adViewMRECs != null){
                    app.adViewMRECs.setVisibility(View.GONE);
                    app.adViewMRECs.stopAutoRefresh();
                    Log.d(TAG, "========adView====hideMREC============ ");
                }
            }
        });
    }

    public static boolean isRewardReady()
    {
        return app.rewardedAd != null && app.rewardedAd.isReady();
    }

    /**
     * Clears showInterAD so the onRestart that follows the rewarded ad skips the background
     * interstitial. showAd is called on whichever thread invoked this method.
     */
    public static void showRewardVideo(){
        if(app.rewardedAd != null) {
            Log.d(TAG, "=======Reward=====rewardedAd============ " + app.rewardedAd.isReady());
            if (app.rewardedAd.isReady()) {
                app.showInterAD = false;
                app.rewardedAd.showAd();
            }
        }
    }

    /**
     * Opens the store listing as a new task. Any exception, such as no activity handling market
     * URIs, is swallowed and nothing happens.
     */
    public static void goAppShop(){
        try {
            Uri link = Uri.parse("market://details?id=com.clicksplay.merge2048");
            Intent intent = new Intent(Intent.ACTION_VIEW, link);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            app.startActivity(intent);
        }
        catch (Exception e) {
            // Do nothing.
        }
    }

    /**
     * Returns false without ACCESS_NETWORK_STATE or a ConnectivityManager. On API 21+ it returns
     * true for any network with Wi-Fi, cellular, VPN or Ethernet transport; older releases need a
     * connected NetworkInfo. Any exception yields false.
     */
    public boolean isNetAvailable(Context context) {
        if (PackageManager.PERMISSION_GRANTED != context.getPackageManager()
                .checkPermission(Manifest.permission.ACCESS_NETWORK_STATE, context.getPackageName())) {
            return false;
        } else {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                return false;
            } else {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Network[] networks = connectivityManager.getAllNetworks();
                        for (Network network : networks) {
                            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                            if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                    || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                    || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                                    || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))) {
                                return true;
                            }
                        }
                    } else {
                        NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
                        if (info != null) {
                            for (int i = 0; i < info.length; i++) {
                                if (info[i] != null && info[i].isConnected()) {
                                    return true;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                }
                return false;
            }
        }
    }

    /**
     * Runs a chain of independent ifs. Because the names are distinct, at most one event is
     * tracked per call, and an unknown name is only logged.
     */
    public static void logEvent(String event) {
        if(event.equals("100_Resource_load_success")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_100_Resource_load_success);

            Adjust.trackEvent(adjustEvent);
        }

        if(event.equals("101_Guide_adventure_01")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_101_Guide_adventure_01);

            Adjust.trackEvent(adjustEvent);
        }

        if(event.equals("102_Guide_adventure_02")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_102_Guide_adventure_02);

            Adjust.trackEvent(adjustEvent);
        }

        if(event.equals("Ads_direct_request")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_118_Ads_direct_request);

            Adjust.trackEvent(adjustEvent);
        }

        if(event.equals("Ads_All_direct_request")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_120_Ads_All_direct_request);

            Adjust.trackEvent(adjustEvent);
        }
        if(event.equals("Ads_All_direct_play_finished")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_122_Ads_All_direct_play_finished);

            Adjust.trackEvent(adjustEvent);
        }

        if(event.equals("Ads_Interstitial_direct_request")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_123_Ads_Interstitial_direct_request);

            Adjust.trackEvent(adjustEvent);
        }

        if(event.equals("ad_revenue_track_flag")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_227_Ad_revenue_track_flag);
            // Fixed revenue per flag: 0.2 USD for the base flag, 0.1 for _30, _40 and _50, and 0.5
            // for _100.
            adjustEvent.setRevenue(0.2,"USD");
            Adjust.trackEvent(adjustEvent);
        }

        if(event.equals("ad_revenue_track_flag_30")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_228_Ad_revenue_track_flag_30);
            adjustEvent.setRevenue(0.1,"USD");
            Adjust.trackEvent(adjustEvent);
        }

        if(event.equals("ad_revenue_track_flag_40")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_229_Ad_revenue_track_flag_40);
            adjustEvent.setRevenue(0.1,"USD");
            Adjust.trackEvent(adjustEvent);
        }

        if(event.equals("ad_revenue_track_flag_50")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_230_Ad_revenue_track_flag_50);
            adjustEvent.setRevenue(0.1,"USD");
            Adjust.trackEvent(adjustEvent);
        }

        if(event.equals("ad_revenue_track_flag_100")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_235_Ad_revenue_track_flag_100);
            adjustEvent.setRevenue(0.5,"USD");
            Adjust.trackEvent(adjustEvent);
        }

        if(event.equals("Ads_beckground_Interstitial_succ")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_Ads_beckground_Interstitial_succ);
            Adjust.trackEvent(adjustEvent);
        }

        if(event.equals("video_fuhuo_succ")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_video_fuhuo_succ);
            Adjust.trackEvent(adjustEvent);
        }

        // The script's "backhome" name maps to the home interstitial token.
        if(event.equals("Ads_Interstitial_backhome_Succeed")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_Ads_Interstitial_home_Succeed);
            Adjust.trackEvent(adjustEvent);
        }

        if(event.equals("Ads_addCoin_succ")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_Ads_addCoin_succ);
            Adjust.trackEvent(adjustEvent);
        }

        if(event.equals("Ads_Double_coin_succ")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_Ads_Double_coin_succ);
            Adjust.trackEvent(adjustEvent);
        }

        if(event.equals("Ads_Interstitial_restart_Succeed")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_Ads_Interstitial_restart_Succeed);
            Adjust.trackEvent(adjustEvent);
        }

        if(event.equals("gameover_endless_show")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_gameover_endless_show);
            Adjust.trackEvent(adjustEvent);
        }

        if(event.equals("video_fuhuo_click")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_video_fuhuo_click);
            Adjust.trackEvent(adjustEvent);
        }

        if(event.equals("hammer_click")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_hammer_click);
            Adjust.trackEvent(adjustEvent);
        }
        if(event.equals("hammer_consume")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_hammer_consume);
            Adjust.trackEvent(adjustEvent);
        }
        if(event.equals("spin_click")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_spin_click);
            Adjust.trackEvent(adjustEvent);
        }
        if(event.equals("spin_consume")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_spin_consume);
            Adjust.trackEvent(adjustEvent);
        }
        if(event.equals("time_reward_succ")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_time_reward_succ);
            Adjust.trackEvent(adjustEvent);
        }
        if(event.equals("video_cookie_succ")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_video_cookie_succ);
            Adjust.trackEvent(adjustEvent);
        }
        if(event.equals("double_max_num_succ")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_double_max_num_succ);
            Adjust.trackEvent(adjustEvent);
        }
        if(event.equals("video_openbox_succ")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_video_openbox_succ);
            Adjust.trackEvent(adjustEvent);
        }

        if(event.equals("login")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_login);
            Adjust.trackEvent(adjustEvent);
        }

        if(event.equals("logout")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_logout);
            Adjust.trackEvent(adjustEvent);
        }

        if(event.equals("user_cash")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_user_cash);
            Adjust.trackEvent(adjustEvent);
        }

        // "get_cash_1" through "get_cash_50" each map one-to-one to the token with the same
        // number.
        if(event.equals("get_cash_1")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_get_cash_1);
            Adjust.trackEvent(adjustEvent);
        }

        if(event.equals("get_cash_2")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_get_cash_2);
            Adjust.trackEvent(adjustEvent);
        }

        if(event.equals("get_cash_3")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_get_cash_3);
            Adjust.trackEvent(adjustEvent);
        }

        if(event.equals("get_cash_4")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_get_cash_4);
            Adjust.trackEvent(adjustEvent);
        }

        if(event.equals("get_cash_5")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_get_cash_5);
            Adjust.trackEvent(adjustEvent);
        }

        if(event.equals("get_cash_6")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_get_cash_6);
            Adjust.trackEvent(adjustEvent);
        }

        if(event.equals("get_cash_7")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_get_cash_7);
            Adjust.trackEvent(adjustEvent);
        }

        if(event.equals("get_cash_8")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_get_cash_8);
            Adjust.trackEvent(adjustEvent);
        }

        if(event.equals("get_cash_9")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_get_cash_9);
            Adjust.trackEvent(adjustEvent);
        }

        if(event.equals("get_cash_10")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_get_cash_10);
            Adjust.trackEvent(adjustEvent);
        }

        if(event.equals("get_cash_11")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_get_cash_11);
            Adjust.trackEvent(adjustEvent);
        }

        if(event.equals("get_cash_12")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_get_cash_12);
            Adjust.trackEvent(adjustEvent);
        }

        if(event.equals("get_cash_13")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_get_cash_13);
            Adjust.trackEvent(adjustEvent);
        }

        if(event.equals("get_cash_14")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_get_cash_14);
            Adjust.trackEvent(adjustEvent);
        }

        if(event.equals("get_cash_15")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_get_cash_15);
            Adjust.trackEvent(adjustEvent);
        }

        if(event.equals("get_cash_16")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_get_cash_16);
            Adjust.trackEvent(adjustEvent);
        }

        if(event.equals("get_cash_17")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_get_cash_17);
            Adjust.trackEvent(adjustEvent);
        }

        if(event.equals("get_cash_18")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_get_cash_18);
            Adjust.trackEvent(adjustEvent);
        }

        if(event.equals("get_cash_19")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_get_cash_19);
            Adjust.trackEvent(adjustEvent);
        }

        if(event.equals("get_cash_20")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_get_cash_20);
            Adjust.trackEvent(adjustEvent);
        }

        if(event.equals("get_cash_21")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_get_cash_21);
            Adjust.trackEvent(adjustEvent);
        }

        if(event.equals("get_cash_22")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_get_cash_22);
            Adjust.trackEvent(adjustEvent);
        }

        if(event.equals("get_cash_23")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_get_cash_23);
            Adjust.trackEvent(adjustEvent);
        }

        if(event.equals("get_cash_24")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_get_cash_24);
            Adjust.trackEvent(adjustEvent);
        }

        if(event.equals("get_cash_25")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_get_cash_25);
            Adjust.trackEvent(adjustEvent);
        }

        if(event.equals("get_cash_26")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_get_cash_26);
            Adjust.trackEvent(adjustEvent);
        }

        if(event.equals("get_cash_27")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_get_cash_27);
            Adjust.trackEvent(adjustEvent);
        }

        if(event.equals("get_cash_28")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_get_cash_28);
            Adjust.trackEvent(adjustEvent);
        }

        if(event.equals("get_cash_29")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_get_cash_29);
            Adjust.trackEvent(adjustEvent);
        }

        if(event.equals("get_cash_30")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_get_cash_30);
            Adjust.trackEvent(adjustEvent);
        }

        if(event.equals("get_cash_31")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_get_cash_31);
            Adjust.trackEvent(adjustEvent);
        }

        if(event.equals("get_cash_32")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_get_cash_32);
            Adjust.trackEvent(adjustEvent);
        }

        if(event.equals("get_cash_33")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_get_cash_33);
            Adjust.trackEvent(adjustEvent);
        }

        if(event.equals("get_cash_34")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_get_cash_34);
            Adjust.trackEvent(adjustEvent);
        }

        if(event.equals("get_cash_35")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_get_cash_35);
            Adjust.trackEvent(adjustEvent);
        }

        if(event.equals("get_cash_36")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_get_cash_36);
            Adjust.trackEvent(adjustEvent);
        }

        if(event.equals("get_cash_37")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_get_cash_37);
            Adjust.trackEvent(adjustEvent);
        }

        if(event.equals("get_cash_38")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_get_cash_38);
            Adjust.trackEvent(adjustEvent);
        }

        if(event.equals("get_cash_39")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_get_cash_39);
            Adjust.trackEvent(adjustEvent);
        }

        if(event.equals("get_cash_40")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_get_cash_40);
            Adjust.trackEvent(adjustEvent);
        }

        if(event.equals("get_cash_41")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_get_cash_41);
            Adjust.trackEvent(adjustEvent);
        }

        if(event.equals("get_cash_42")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_get_cash_42);
            Adjust.trackEvent(adjustEvent);
        }

        if(event.equals("get_cash_43")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_get_cash_43);
            Adjust.trackEvent(adjustEvent);
        }

        if(event.equals("get_cash_44")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_get_cash_44);
            Adjust.trackEvent(adjustEvent);
        }

        if(event.equals("get_cash_45")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_get_cash_45);
            Adjust.trackEvent(adjustEvent);
        }

        if(event.equals("get_cash_46")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_get_cash_46);
            Adjust.trackEvent(adjustEvent);
        }

        if(event.equals("get_cash_47")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_get_cash_47);
            Adjust.trackEvent(adjustEvent);
        }

        if(event.equals("get_cash_48")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_get_cash_48);
            Adjust.trackEvent(adjustEvent);
        }

        if(event.equals("get_cash_49")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_get_cash_49);
            Adjust.trackEvent(adjustEvent);
        }

        if(event.equals("get_cash_50")){
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_get_cash_50);
            Adjust.trackEvent(adjustEvent);
        }
        // Logged for every call, matched or not.
        Log.d(TAG, "============LogEvent=========:"+event);
    }



    /**
     * Clears showInterAD first, so returning from the share chooser does not show the background
     * interstitial.
     */
    public static void share(){
        app.showInterAD = false;
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "Merge 2048");
            String shareURL = "Let me recommend you this application" + "http://share.example/share.html";
            Log.d(TAG, "=================shareURL=================" + shareURL);
            intent.putExtra(Intent.EXTRA_TEXT, shareURL);
            app.startActivity(Intent.createChooser(intent, "share"));
        }
        catch (Exception e) {

        }
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        // The EGL config requests RGB 5-6-5 with no alpha, a 16-bit depth buffer and an 8-bit
        // stencil buffer.
        Cocos2dxGLSurfaceView glSurfaceView =new Cocos2dxGLSurfaceView(this);
        // create stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        SDKWrapper.getInstance().setGLSurfaceView(glSurfaceView,this);
        return glSurfaceView;
    }

    @Override
    protected void onResume() {
        super.onResume();
        SDKWrapper.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SDKWrapper.getInstance().onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Non-root instances never initialized SDKWrapper in onCreate, so they also skip its
        // onDestroy.
        if (!isTaskRoot()) {
            return;
        }
        SDKWrapper.getInstance().onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDKWrapper.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKWrapper.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs when the activity returns from stopped, for example after backgrounding.
        // Calling showInterstitial also tracks the two impression events besides the background
        // event below.
        SDKWrapper.getInstance().onRestart();
//        invokeAd flag
        if(app.showInterAD && isInterstitialReady()){
            showInterstitial();
            //invoke adjust register event
            AdjustEvent adjustEvent = new AdjustEvent(EVENT_Ads_beckground_Interstitial_succ);

            Adjust.trackEvent(adjustEvent);
        }
        // Reset unconditionally, so a cleared flag suppresses only one return to the foreground.
        app.showInterAD = true;
    }

    @Override
    protected void onStop() {
        // 界面停止的时候调用这一句
        ReminderScheduler n = ReminderScheduler.getInstance();
        // Called before super.onStop; it schedules the reminders handed over in onCreate.
        n.schedule();

        super.onStop();
        SDKWrapper.getInstance().onStop();
    }

    @Override
    public void onBackPressed() {
        // SDKWrapper sees the back press before the default handling, which may finish the
        // activity.
        SDKWrapper.getInstance().onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        SDKWrapper.getInstance().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        SDKWrapper.getInstance().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        SDKWrapper.getInstance().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        // SDKWrapper is notified before super.onStart, while onResume and onPause notify it after
        // super.
        SDKWrapper.getInstance().onStart();
        super.onStart();
    }

 // MAX Ads Callbacks

    @Override
    public void onAdLoaded(MaxAd ad)
    {
        // Ad is ready to be shown. Reset retry attempt
        retryAttempt = 0;
    }

    /**
     * Example: the third consecutive failure waits 2^3 = 8 s, and from the sixth onward the wait
     * is capped at 64 s. Any unit's failure, banners included, reloads both interstitial and
     * rewarded.
     */
    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error)
    {
        // Ad failed to load; retry with exponential backoff.
        retryAttempt++;
        long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );

        // A Handler built with no argument binds to the calling thread's Looper, so the reload
        // runs on that thread.
        new Handler().postDelayed( new Runnable()
        {
            @Override
            public void run()
            {
                interstitialAd.loadAd();
                rewardedAd.loadAd();
            }
        }, delayMillis );
    }

    /**
     * Both full-screen ads are reloaded whichever ad failed, so neither stays unfilled after a
     * display error.
     */
    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error)
    {
        // Ad failed to display. Load the next ad.
        rewardedAd.loadAd();
        interstitialAd.loadAd();
    }

    /**
     * Reloads start as soon as any ad reports display, rather than waiting for it to close.
     */
    @Override
    public void onAdDisplayed(final MaxAd ad) {
        interstitialAd.loadAd();
        rewardedAd.loadAd();
    }

    @Override
    public void onAdClicked(final MaxAd ad) {}

    /**
     * Reloads both full-screen ads again on close, so the next show has a fresh ad.
     */
    @Override
    public void onAdHidden(final MaxAd ad)
    {
        // Ad is hidden. Pre-load the next ad
        interstitialAd.loadAd();
        rewardedAd.loadAd();
    }

    @Override
    public void onAdCollapsed(final MaxAd ad) {}

    @Override
    public void onAdExpanded(final MaxAd ad) {}

    /**
     * Nothing is granted here; the script's reward comes from onRewardedVideoCompleted.
     */
    @Override
    public void onUserRewarded(final MaxAd ad, final MaxReward reward) {

    }

    @Override
    public void onRewardedVideoStarted(final MaxAd ad)
    {
        // Counts every rewarded start as an impression, like the interstitial path does in
        // showInterstitial.
        AdjustEvent adjustEvent = new AdjustEvent(EVENT_119_Debug_all_ad_impression);

        Adjust.trackEvent(adjustEvent);
    }

    @Override
    public void onRewardedVideoCompleted(final MaxAd ad)
    {
        // The JavaScript engine runs on the GL thread, so the reward callback is evaluated there
        // with the arguments 'reward' and 'true'.
        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "=================onRewardedVideoCompleted====evalString=============");
                Cocos2dxJavascriptJavaBridge.evalString("zy.AdHelper.onOpenAdsReward('reward','true');");
            }
        });

        // Tracked on the calling thread right after the script call is posted, before the script
        // has run it.
        AdjustEvent adjustEvent = new AdjustEvent(EVENT_122_Ads_All_direct_play_finished);

        Adjust.trackEvent(adjustEvent);

    }
}
