package configdata;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

/**
 * Stand-in for Firebase Remote Config's config container (the library is not served here): a set
 * of string values by key, with the time they were fetched.
 */
public final class ConfigData {
    /** The fetch time given to the defaults, which are never fetched. */
    public static final Date DEFAULTS_FETCH_TIME = new Date(0L);

    private final JSONObject configs;
    public final Date fetchTime;
    public final JSONArray abtExperiments;
    public final JSONObject personalizationMetadata;
    public final long templateVersion;

    /**
     * configs is copied, so later changes to the caller's object do not reach this container.
     */
    public ConfigData(JSONObject configs, Date fetchTime, JSONArray abtExperiments,
            JSONObject personalizationMetadata, long templateVersion) throws JSONException {
        this.configs = new JSONObject(configs.toString());
        this.fetchTime = fetchTime;
        this.abtExperiments = abtExperiments;
        this.personalizationMetadata = personalizationMetadata;
        this.templateVersion = templateVersion;
    }

    /** The value stored for key, or null when there is none. */
    public String getValue(String key) {
        return configs.has(key) ? configs.optString(key) : null;
    }
}
