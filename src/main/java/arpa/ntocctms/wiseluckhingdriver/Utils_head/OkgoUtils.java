/*
 * Builds OkGo GET, POST, PUT and DELETE requests, sends the map entries as request parameters, and
 * forwards the outcome to a caller-supplied MyStringCallback (raw body on success) or
 * MyStringTestback (parsed ErrorBean on success). Headers are read from MyPreferenceManager at
 * call time. Token-aware methods add "Authorization: Bearer <token>" when the stored token is
 * non-empty and otherwise send the request without it. postId, getID and the MyStringTestback get
 * never send a token. Each request runs through a fresh anonymous subclass, so status parsing and
 * the logout on status 21332 happen there, and the caller only receives onTransformSuccess and
 * onTransformError.
 */
package arpa.ntocctms.wiseluckhingdriver.Utils_head;

import android.text.TextUtils;

import arpa.ntocctms.wiseluckhingdriver.utils.MyPreferenceManager;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;

import java.util.HashMap;

public class OkgoUtils {
    /**
     * Sends client_id and client_secret headers instead of a token or deviceId, whatever the
     * stored login state.
     */
    public static void postHead(final  String url, HashMap<String, String> map, final MyStringCallback callback){
        //post请求工具类
        PostRequest<String> post = OkGo.<String>post(url)
                .headers("client_id", "YOUR_CLIENT_ID")
                .headers("client_secret", "YOUR_CLIENT_SECRET");
        PostRequest request = post.params(map);
        // Only this wrapper is handed to OkGo, so any onSuccess or onError override on the
        // caller's callback never runs; the caller sees just the two transform methods.
        request.execute(new MyStringCallback() {
            @Override
            public void onTransformSuccess(String msg) {
                callback.onTransformSuccess(msg);
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                callback.onTransformError(errorBean);
            }


        });
    }

    /**
     * Reads the token on every call, so a logout affects the very next request. With token "abc"
     * the header is "Authorization: Bearer abc"; with an empty token, only deviceId is sent.
     */
    public static void post(final String url, HashMap<String, String> map, final MyStringCallback callback){
        //post请求工具类
        if (!TextUtils.isEmpty(MyPreferenceManager.getString("token", ""))) {
            PostRequest<String> post = OkGo.<String>post(url)
                    .headers("Authorization", "Bearer " + MyPreferenceManager.getString("token", ""))
                    .headers("deviceId", MyPreferenceManager.getString("deviceid", ""));
            PostRequest request = post.params(map);
            request.execute(new MyStringCallback() {
                @Override
                public void onTransformSuccess(String msg) {
                    callback.onTransformSuccess(msg);
                }

                @Override
                public void onTransformError(ErrorBean errorBean) {
                    callback.onTransformError(errorBean);
                }
            });
        } else {
            // No token is stored, so the request goes out with deviceId alone.
            PostRequest<String> post = OkGo.<String>post(url)
                    .headers("deviceId", MyPreferenceManager.getString("deviceid", ""));
            PostRequest request = post.params(map);

            request.execute(new MyStringCallback() {
                @Override
                public void onTransformSuccess(String msg) {
                    callback.onTransformSuccess(msg);
                }

                @Override
                public void onTransformError(ErrorBean errorBean) {
                    callback.onTransformError(errorBean);
                }
            });
        }
    }
    /**
     * Always sends deviceId only, even when a token is stored.
     */
    public static void postId(final  String url, HashMap<String, String> map, final MyStringCallback callback){
        //post请求工具类
                PostRequest<String> post = OkGo.<String>post(url)
                        .headers("deviceId", MyPreferenceManager.getString("deviceid", ""));
                PostRequest request = post.params(map);

        // Even without Authorization, a 21332 status in the reply still triggers the logout inside
        // the wrapper.
        request.execute(new MyStringCallback() {
            @Override
            public void onTransformSuccess(String msg) {
                callback.onTransformSuccess(msg);
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                callback.onTransformError(errorBean);
            }
        });
    }

    /**
     * DELETE variant whose success arrives as a parsed ErrorBean; the map goes out as parameters,
     * and the header rule is the same as for the token-aware post.
     */
    public static void del(final  String url, HashMap<String, String> map, final MyStringTestback callback){
        //delete请求工具类
        if (!TextUtils.isEmpty(MyPreferenceManager.getString("token", ""))) {
            DeleteRequest<String> delete = OkGo.<String>delete(url)
                    .headers("Authorization", "Bearer " + MyPreferenceManager.getString("token", ""))
                    .headers("deviceId", MyPreferenceManager.getString("deviceid", ""));
            DeleteRequest request = delete.params(map);

            // Wrapping in MyStringTestback means a 21332 status from this DELETE also clears the
            // session and opens the login screen.
            request.execute(new MyStringTestback() {
                @Override
                public void onTransformSuccess(ErrorBean bean) {
                    callback.onTransformSuccess(bean);
                }

                @Override
                public void onTransformError(ErrorBean errorBean) {
                    callback.onTransformError(errorBean);
                }

            });
        } else {
            // When logged out, the DELETE carries deviceId only, and the status handling stays the
            // same.
            DeleteRequest<String> delete = OkGo.<String>delete(url)
                    .headers("deviceId", MyPreferenceManager.getString("deviceid", ""));
            DeleteRequest request = delete.params(map);

            request.execute(new MyStringTestback() {
                @Override
                public void onTransformSuccess(ErrorBean bean) {
                    callback.onTransformSuccess(bean);
                }

                @Override
                public void onTransformError(ErrorBean errorBean) {
                    callback.onTransformError(errorBean);
                }

            });
        }
    }

    /**
     * Overloads of post are chosen at compile time by the callback's declared type: a
     * MyStringTestback argument selects this one and gets a parsed bean on success.
     */
    public static void post(final String url, HashMap<String, String> map, final MyStringTestback callback) {
        //post请求工具类
        if (!TextUtils.isEmpty(MyPreferenceManager.getString("token", ""))) {
            PostRequest<String> post = OkGo.<String>post(url)
                    .headers("Authorization", "Bearer " + MyPreferenceManager.getString("token", ""))
                    .headers("deviceId", MyPreferenceManager.getString("deviceid", ""));
            PostRequest request = post.params(map);

            request.execute(new MyStringTestback() {
                @Override
                public void onTransformSuccess(ErrorBean bean) {
                    callback.onTransformSuccess(bean);
                }

                @Override
                public void onTransformError(ErrorBean errorBean) {
                    callback.onTransformError(errorBean);
                }

            });
        } else {
            PostRequest<String> post = OkGo.<String>post(url)
                    .headers("deviceId", MyPreferenceManager.getString("deviceid", ""));
            PostRequest request = post.params(map);

            request.execute(new MyStringTestback() {
                @Override
                public void onTransformSuccess(ErrorBean bean) {
                    callback.onTransformSuccess(bean);
                }

                @Override
                public void onTransformError(ErrorBean errorBean) {
                    callback.onTransformError(errorBean);
                }

            });
        }
    }

    /**
     * Token-aware PUT with parameters, whose success arrives as a parsed ErrorBean.
     */
    public static void put(final String url, HashMap<String, String> map, final MyStringTestback callback) {
        //put请求工具类
        if (!TextUtils.isEmpty(MyPreferenceManager.getString("token", ""))) {
            PutRequest<String> put = OkGo.<String>put(url)
                    .headers("Authorization", "Bearer " + MyPreferenceManager.getString("token", ""))
                    .headers("deviceId", MyPreferenceManager.getString("deviceid", ""));
            PutRequest request = put.params(map);

            request.execute(new MyStringTestback() {
                @Override
                public void onTransformSuccess(ErrorBean bean) {
                    callback.onTransformSuccess(bean);
                }

                @Override
                public void onTransformError(ErrorBean errorBean) {
                    callback.onTransformError(errorBean);
                }

            });
        } else {
            PutRequest<String> put = OkGo.<String>put(url)
                    .headers("deviceId", MyPreferenceManager.getString("deviceid", ""));
            PutRequest request = put.params(map);

            request.execute(new MyStringTestback() {
                @Override
                public void onTransformSuccess(ErrorBean bean) {
                    callback.onTransformSuccess(bean);
                }

                @Override
                public void onTransformError(ErrorBean errorBean) {
                    callback.onTransformError(errorBean);
                }

            });
        }
    }

    /**
     * Sends only deviceId and never Authorization, unlike the MyStringCallback overload of get.
     */
    public static void get(final String url, HashMap<String, String> map, final MyStringTestback callback){
        GetRequest<String> get = OkGo.<String>get(url)
                .headers("deviceId", MyPreferenceManager.getString("deviceid",""));
        GetRequest request = get.params(map);
        // A 21332 reply still triggers the wrapper's logout even though this request carried no
        // token.
        request.execute(new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean bean) {
                callback.onTransformSuccess(bean);
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                callback.onTransformError(errorBean);

            }

        });
    }
    /**
     * Token-aware GET that hands the raw body to the caller on success.
     */
    public static void get(final String url, HashMap<String, String> map, final MyStringCallback callback) {
        //get请求工具类
        if (!TextUtils.isEmpty(MyPreferenceManager.getString("token", ""))) {
            String tokens = "Bearer " + MyPreferenceManager.getString("token", "");
            GetRequest<String> get = OkGo.<String>get(url)
                    .headers("Authorization", "Bearer " + MyPreferenceManager.getString("token", ""))
                    .headers("deviceId", MyPreferenceManager.getString("deviceid", ""));
            GetRequest request = get.params(map);
            request.execute(new MyStringCallback() {
                @Override
                public void onTransformSuccess(String msg) {
                    callback.onTransformSuccess(msg);
                }

                @Override
                public void onTransformError(ErrorBean errorBean) {
                    callback.onTransformError(errorBean);
                }

            });
        } else {
            // Without a token, the GET carries deviceId only.
            GetRequest<String> get = OkGo.<String>get(url)
                    .headers("deviceId", MyPreferenceManager.getString("deviceid", ""));
            GetRequest request = get.params(map);
            request.execute(new MyStringCallback() {
                @Override
                public void onTransformSuccess(String msg) {
                    callback.onTransformSuccess(msg);
                }

                @Override
                public void onTransformError(ErrorBean errorBean) {
                    callback.onTransformError(errorBean);
                }

            });
        }
    }
    /**
     * Like the token-aware get but never adds Authorization, even when logged in; only deviceId is
     * sent.
     */
    public static void getID(final String url, HashMap<String, String> map, final MyStringCallback callback){
        GetRequest<String> get = OkGo.<String>get(url)
                .headers("deviceId", MyPreferenceManager.getString("deviceid",""));
        GetRequest request = get.params(map);
        request.execute(new MyStringCallback() {
            @Override
            public void onTransformSuccess(String msg) {
                callback.onTransformSuccess(msg);
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                callback.onTransformError(errorBean);
            }

        });
    }

    /**
     * Token-aware PUT with no parameters; neither branch sends deviceId, unlike the other
     * token-aware methods.
     */
    public static void put(final  String url, final MyStringCallback callback){
        //put请求工具类
        if (!TextUtils.isEmpty(MyPreferenceManager.getString("token", ""))) {
            PutRequest<String> put = OkGo.<String>put(url)
                    .headers("Authorization", "Bearer " + MyPreferenceManager.getString("token", ""));
            put.execute(new MyStringCallback() {
                @Override
                public void onTransformSuccess(String msg) {
                    callback.onTransformSuccess(msg);
                }

                @Override
                public void onTransformError(ErrorBean errorBean) {
                    callback.onTransformError(errorBean);
                }

            });
        } else {
            // No token is stored, so this request carries no custom headers at all.
            PutRequest<String> put = OkGo.<String>put(url);
            put.execute(new MyStringCallback() {
                @Override
                public void onTransformSuccess(String msg) {
                    callback.onTransformSuccess(msg);
                }

                @Override
                public void onTransformError(ErrorBean errorBean) {
                    callback.onTransformError(errorBean);
                }

            });
        }
    }

    /**
     * Token-aware PUT with parameters and deviceId, which hands the raw body to the caller on
     * success.
     */
    public static void put(final String url, HashMap<String, String> map, final MyStringCallback callback) {
        //put请求工具类
        if (!TextUtils.isEmpty(MyPreferenceManager.getString("token", ""))) {
            PutRequest<String> post = OkGo.<String>put(url)
                    .headers("Authorization", "Bearer " + MyPreferenceManager.getString("token", ""))
                    .headers("deviceId", MyPreferenceManager.getString("deviceid", ""));
            PutRequest request = post.params(map);

            request.execute(new MyStringCallback() {
                @Override
                public void onTransformSuccess(String msg) {
                    callback.onTransformSuccess(msg);
                }

                @Override
                public void onTransformError(ErrorBean errorBean) {
                    callback.onTransformError(errorBean);
                }

            });
        } else {
            // Without a token, only deviceId is attached to the PUT.
            PutRequest<String> post = OkGo.<String>put(url)
                    .headers("deviceId", MyPreferenceManager.getString("deviceid", ""));
            PutRequest request = post.params(map);

            request.execute(new MyStringCallback() {
                @Override
                public void onTransformSuccess(String msg) {
                    callback.onTransformSuccess(msg);
                }

                @Override
                public void onTransformError(ErrorBean errorBean) {
                    callback.onTransformError(errorBean);
                }

            });
        }
    }

}
