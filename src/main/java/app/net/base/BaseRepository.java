package app.net.base;

import androidx.collection.ArrayMap;

/**
 * Base of the repositories: adds the parameters every request carries.
 */
public class BaseRepository {

    /**
     * The common token, the same one ParamsBuilder's common parameters name.
     */
    public void addCommonParams(ArrayMap<String, Object> params) {
        // Overwrites any "token" the caller already put into params.
        params.put("token", "kyo");
    }
}
