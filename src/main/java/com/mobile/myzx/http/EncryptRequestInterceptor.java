/*
 * OkHttp interceptor that adds token and device headers to every request and, for methods other
 * than GET or HEAD, rewrites the form fields into an encrypted payload. The form's name/value
 * pairs are packed into one JSON object, encrypted, and sent as a new form body under the field
 * datas. Paths beginning apps/mpv1 use a separately stored token and the fixed WX_DESKEY. All
 * other paths use a random DES key for each request, and that key plus a timestamp is
 * RSA-encrypted with the public key and sent as identifier.
 */
package com.mobile.myzx.http;

import android.text.TextUtils;

import com.fastlib.utils.ContextHolder;
import com.google.gson.JsonObject;
import com.mobile.myzx.help.BaseHelper;
import com.mobile.myzx.help.DESUtil;
import com.mobile.myzx.help.RSAUtil;
import com.mobile.myzx.help.SharedPreferencesUtils;
import com.mobile.myzx.util.DeviceUtil;

import java.io.IOException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import timber.log.Timber;

class EncryptRequestInterceptor implements Interceptor {
    private static final String TAG = "OkHttp";
    public static final String WX_DESKEY = "YOUR_WX_DES_KEY";
    /**
     * A system property myzx.public_key, when set, replaces the built-in key; the key is parsed
     * once when the class loads.
     */
    public static final PublicKey PUBLIC_KEY = RSAUtil.keyStrToPublicKey(System.getProperty("myzx.public_key", "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAhAgJ3GHA6sGstH229KqgoyiFlA2SZfqx3NokVpxRK1EYJBTT49vGsLlKhpNYhPIM65iGw2zYJRaN0D/M1FGgOfFeELy+kfBrAyB06EPHRmxwA6nso2xHDsxr/yPAssxuIROOZRqMBYtuDRfjzhHLWckuO0Ev3tRe7QRZihL4OU0F1ZDHGKj+9ONVYqIgEinkMpPmkYw9V2Y0cFR++rRe2RWW5E7CcZIK2VLYrHWP7A9jnW4Hiocit9P9iJbbtU/YB+hGQJ1fDqxWYM2Y5wZtbvOBtYSzS5EuloMccg6N373vZDRdc9rcFXL63JAYYGjVEptb4lccJbP4Qa7YQBGOoQIDAQAB"));
    private static final SecureRandom RANDOM = new SecureRandom();
    /**
     * Resolved when the interceptor is constructed, so ContextHolder must already hold a context
     * by then.
     */
    private final SharedPreferencesUtils sharedPreferencesUtils = BaseHelper.getSp(ContextHolder.getContext());

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        // 1.创建新请求的builder
        Request.Builder newestBuilder = originalRequest.newBuilder();

        List<String> pathSegments = originalRequest.url().pathSegments();
        // Only the first two path segments decide the branch: a URL path of /apps/mpv1/... selects
        // the wxToken and WX_DESKEY.
        boolean isWx = pathSegments.get(0).equals("apps") && pathSegments.get(1).equals("mpv1");
        String token;
        if (isWx) {
            token = (String) sharedPreferencesUtils.getParam("wxToken", "");
            // Only whether a token exists is logged, never its value.
            Timber.tag(TAG).d("wxToken present: %s", !TextUtils.isEmpty(token));
        }else {
            token = (String) sharedPreferencesUtils.getParam("token", "");
            Timber.tag(TAG).d("token present: %s", !TextUtils.isEmpty(token));
        }
        //获取token后加入请求头
        if (!TextUtils.isEmpty(token)) {
            newestBuilder.addHeader("usertoken", token);
        }

        newestBuilder.addHeader("device", DeviceUtil.getDeviceid())
                .addHeader("platform", "android");

        // GET, HEAD and any request with a non-empty NO_ENCRYPTION header go out with the added
        // headers but the original body, and the NO_ENCRYPTION header stays on the request.
        if (originalRequest.method().equals("GET")
                || originalRequest.method().equals("HEAD")
                || !TextUtils.isEmpty(originalRequest.header("NO_ENCRYPTION"))) {
            return chain.proceed(newestBuilder.build());
        }

        // 3.获取原始请求body的数据(明文部分)
        RequestBody body = originalRequest.body();
        FormBody rawFormBody;
        // A body that is not a form, or no body at all, is treated as an empty form, so datas then
        // carries the encryption of {}.
        if (body instanceof FormBody) rawFormBody = (FormBody) body;
        else rawFormBody = new FormBody.Builder().build();

        // 4.创建新的form builder
        FormBody.Builder newFormBodyBuilder = new FormBody.Builder();


        // 5.创建Json object, 用于存放消息体数据
        JsonObject jsonObject = new JsonObject();
        for (int i = 0; i < rawFormBody.size(); ++i) {
            // addProperty replaces an existing name, so only the last value of a duplicated field
            // survives. For example, the fields a=1 and b=2 become {"a":"1","b":"2"}, with every
            // value as a string.
            jsonObject.addProperty(rawFormBody.name(i), rawFormBody.value(i));
        }
        String originalData = jsonObject.toString();
        Timber.tag(TAG).d("original data: %s", originalData);

        // 6.返回的加密数据
        String encryptedData;

        if (isWx) {
            encryptedData = DESUtil.encryptWithECBPKCS5Padding(WX_DESKEY, originalData);
        } else {
            // 6.1 生成8位随机数字作为des秘钥, 用公钥加密秘钥和时间戳
            int desKey = RANDOM.nextInt(90000000) + 10000000;
            // The RSA plaintext is the key, an underscore and the seconds; for example, key
            // 12345678 at 1000 seconds gives 12345678_1000.
            byte[] plain = (desKey + "_" + getTime()).getBytes();
            String encrypted = RSAUtil.encryptDataByPublicKey(plain, PUBLIC_KEY);
            newFormBodyBuilder.add("identifier", encrypted);
            encryptedData = DESUtil.encode(desKey + "", originalData);
        }
        Timber.tag(TAG).d("encrypted data: %s", encryptedData);

        // 7.添加加密消息体,并发起call请求
        newFormBodyBuilder.add("datas", encryptedData);
        // Reusing the original method with the new body keeps the URL and the headers added above;
        // when identifier is present, it comes before datas in the form.
        return chain.proceed(newestBuilder.method(originalRequest.method(), newFormBodyBuilder.build()).build());
    }

    /**
     * 得到时间戳(秒)
     */
    public static String getTime() {
        // Whole seconds since the epoch, truncated by integer division.
        return String.valueOf((System.currentTimeMillis() / 1000));
    }
}
