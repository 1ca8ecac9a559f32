/*
 * Saves the logged-in RegisterUser as Gson JSON under a single key in the private "config"
 * preferences. Each getInstance call builds a new wrapper over the application context, so all
 * instances share one store.
 */
package tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import entity.RegisterUser;

/**
 * 登录用户的本地保存，重启应用后仍在
 */
public class Config {
    private static final String USER = "user";
    private final SharedPreferences mPreferences;

    private Config(Context context) {
        mPreferences = context.getApplicationContext().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static Config getInstance(Context context) {
        return new Config(context);
    }

    public RegisterUser getUser() {
        String user = mPreferences.getString(USER, null);
        // null when nothing has been saved, or after DeleteUser.
        return user == null ? null : new Gson().fromJson(user, RegisterUser.class);
    }

    public void putUser(RegisterUser user) {
        mPreferences.edit().putString(USER, new Gson().toJson(user)).apply();
    }

    public void DeleteUser() {
        mPreferences.edit().remove(USER).apply();
    }
}
