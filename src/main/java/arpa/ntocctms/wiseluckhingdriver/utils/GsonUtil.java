/*
 * Lazily creates one shared instance holding a single Gson, and uses it to parse JSON text into an
 * object of the given class.
 */
package arpa.ntocctms.wiseluckhingdriver.utils;

import com.google.gson.Gson;

public class GsonUtil {
    private static GsonUtil instance;
    private final Gson gson = new Gson();

    public static synchronized GsonUtil gsonIntance() {
        if (instance == null) {
            instance = new GsonUtil();
        }
        return instance;
    }

    public <T> T gsonToBean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }
}
