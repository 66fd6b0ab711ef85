package user;

import android.content.Context;
import android.content.SharedPreferences;

import com.braravio.datafactory.App;
import com.braravio.datafactory.bean.LoginBean;
import com.braravio.datafactory.bean.UserInfoBean;
import com.google.gson.Gson;

/**
 * The signed-in user, kept in SharedPreferences so that it outlives the process: the login bean
 * (tokens), the token sent with each request, the user's info, and the first-run flags.
 */
public class UserManager {
    private static final String SP_NAME = "user_manager";
    private static final String KEY_LOGIN_BEAN = "login_bean";
    private static final String KEY_USER_INFO = "user_info";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_GUIDE_SHOWN = "guide_shown";
    private static final String KEY_AGREED = "agreed";

    public static final UserManager instance = new UserManager();

    private final Gson gson = new Gson();

    private UserManager() {
    }

    public static UserManager getInstance() {
        return instance;
    }

    /** The same instance, under the name the upload paths read the user from. */
    public static UserManager getUserState() {
        return instance;
    }

    private SharedPreferences sp() {
        return App.requireApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    private <T> T read(String key, Class<T> type) {
        String json = sp().getString(key, null);
        return json == null ? null : gson.fromJson(json, type);
    }

    private void write(String key, Object value) {
        sp().edit().putString(key, value == null ? null : gson.toJson(value)).apply();
    }

    public LoginBean getLoginBean() {
        return read(KEY_LOGIN_BEAN, LoginBean.class);
    }

    public void setLoginBean(LoginBean loginBean) {
        write(KEY_LOGIN_BEAN, loginBean);
    }

    /** Keeps the login bean and makes its access token the one sent with each request. */
    public void saveLoginBean(LoginBean loginBean) {
        setLoginBean(loginBean);
        setToken(loginBean == null ? null : loginBean.access_token);
    }

    public void saveLoginInfo(LoginBean loginBean) {
        saveLoginBean(loginBean);
    }

    public LoginBean getLoginInfo() {
        return getLoginBean();
    }

    public String getToken() {
        return sp().getString(KEY_TOKEN, null);
    }

    /** Clearing the token (null) signs out: the saved login goes with it. */
    public void setToken(String token) {
        sp().edit().putString(KEY_TOKEN, token).apply();
        if (token == null) {
            setLoginBean(null);
        }
    }

    public UserInfoBean getUserInfo() {
        return read(KEY_USER_INFO, UserInfoBean.class);
    }

    public void setUserInfo(UserInfoBean userInfo) {
        write(KEY_USER_INFO, userInfo);
    }

    public void saveUserInfo(UserInfoBean userInfo) {
        setUserInfo(userInfo);
    }

    public UserInfoBean getUserInfoBean() {
        return getUserInfo();
    }

    /** A user is logged in while a token is kept. */
    public boolean isLoggedIn() {
        String token = getToken();
        return token != null && !token.isEmpty();
    }

    public boolean isGuideShown() {
        return sp().getBoolean(KEY_GUIDE_SHOWN, false);
    }

    public void setGuideShown(boolean shown) {
        sp().edit().putBoolean(KEY_GUIDE_SHOWN, shown).apply();
    }

    public boolean isAgreed() {
        return sp().getBoolean(KEY_AGREED, false);
    }

    public void setAgreed(boolean agreed) {
        sp().edit().putBoolean(KEY_AGREED, agreed).apply();
    }
}
