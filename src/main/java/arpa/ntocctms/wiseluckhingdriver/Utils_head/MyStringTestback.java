/*
 * Uses the same status protocol as MyStringCallback, except that a "0" status delivers the body
 * parsed into an ErrorBean rather than the raw string, so success and failure share one bean type.
 * Status "21332" reports the error and then schedules a logout. After a 500 ms delay on a worker
 * thread, message 11 reaches a Handler that clears the push alias and tags, blanks the saved
 * session fields and opens LoginActivity. Non-JSON bodies map to status 8888, and failed requests
 * map to 9999.
 */
package arpa.ntocctms.wiseluckhingdriver.Utils_head;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import arpa.ntocctms.wiseluckhingdriver.app.BaseApp;
import arpa.ntocctms.wiseluckhingdriver.login.LoginActivity;
import arpa.ntocctms.wiseluckhingdriver.utils.AppUtils;
import arpa.ntocctms.wiseluckhingdriver.utils.MyPreferenceManager;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MyStringTestback extends StringCallback {
    /**
     * Static and shared; here it deserializes every body, successful ones included, into
     * ErrorBean.
     */
    static Gson GSON = new GsonBuilder().serializeNulls().create();

    @Override
    public void onSuccess(Response<String> response) {
        String result = response.body();
        try {
            JSONObject jsonObject = new JSONObject(result);
            // A body that is not a JSON object, or that lacks status, throws here and ends in the
            // 8888 branch.
            String status = jsonObject.getString("status");
            Log.w("dq", "onSuccess: "+status );
            if(status.equals("0")){
                // Success receives the whole body as an ErrorBean, so Gson drops any JSON fields
                // that ErrorBean does not declare.
                onTransformSuccess(GSON.fromJson(result , ErrorBean.class));
            }
            else if(status.equals("21332")){
                onTransformError(GSON.fromJson(result , ErrorBean.class));
                handleTokenFailure();
            }
            else {
                onTransformError(GSON.fromJson(result , ErrorBean.class));
            }
        } catch (JSONException e) {
            //解析失败，非标准json格式
            ErrorBean errorBean = new ErrorBean();
            errorBean.setStatus(8888);
            errorBean.setMsg("解析失败");
            onTransformError(errorBean);
        }
    }

    /**
     * Bound to the looper of the constructing thread, since no Looper is passed; building this
     * callback on a thread without a looper throws.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==11){
                //代表token失败
                //先退出登陆，再回到登陆界面
                //退出极光的登陆状态
                JPushInterface.deleteAlias(BaseApp.getContext(),101);
                JPushInterface.cleanTags(BaseApp.getContext(),102);
                        // Saves code as oldcode before it is blanked two lines later, so these two
                        // writes cannot be swapped.
                        MyPreferenceManager.commitString("oldcode",MyPreferenceManager.getString("code",""));
                        MyPreferenceManager.commitString("token","");
                        MyPreferenceManager.commitString("code","");
                        MyPreferenceManager.commitString("deviceid","");
                        MyPreferenceManager.commitString("type","");
                        MyPreferenceManager.commitString("pay","");
                        MyPreferenceManager.commitString("balance","");
                        MyPreferenceManager.commitString("pushbean","");
                        MyPreferenceManager.commitString("phone","");
                        MyPreferenceManager.commitLong("serviceId", 0L);
                        MyPreferenceManager.commitLong("terminalId", 0L);
                        MyPreferenceManager.commitLong("trackId", 0L);

                        Intent intent = new Intent();
                        intent.setClass(BaseApp.getContext(), LoginActivity.class);
                        // Required because the activity is started from the application context,
                        // which is not an Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if(!AppUtils.isActivityTopRunning(BaseApp.getContext(),"LoginActivity"))
                        {
                            //登录界面已在前台时不再重复打开
                            BaseApp.getContext().startActivity(intent);
                        }
            }
        }
    };
    /**
     * Spawns a new thread per call that sleeps 500 ms and then posts message 11, so the logout
     * runs later on the Handler's thread rather than inside onSuccess.
     */
    private synchronized void handleTokenFailure(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                mHandler.sendEmptyMessage(11);
            }
        }).start();
    }

    @Override
    public void onError(Response<String> response) {
        super.onError(response);
        // Request failures become status 9999, with the raw response body as the message.
        ErrorBean errorBean = new ErrorBean();
        errorBean.setStatus(9999);
        errorBean.setMsg(response.body());
        onTransformError(errorBean);
    }


    /**
     * Invoked only for status "0", with the full body mapped onto ErrorBean's fields.
     */
    public abstract void onTransformSuccess(ErrorBean bean);
    public abstract void onTransformError(ErrorBean errorBean);

}
