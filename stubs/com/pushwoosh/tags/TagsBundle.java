// Stand-in for Pushwoosh's TagsBundle (the Pushwoosh SDK is not served): a set of named tag values.
package com.pushwoosh.tags;

import org.json.JSONException;
import org.json.JSONObject;

public class TagsBundle {
    private final JSONObject values;

    public TagsBundle(JSONObject values) {
        this.values = copy(values);
    }

    public JSONObject toJson() {
        return copy(values);
    }

    private static JSONObject copy(JSONObject values) {
        try {
            return new JSONObject(values.toString());
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public static class Builder {
        private final JSONObject values = new JSONObject();

        public Builder putString(String key, String value) {
            return put(key, value);
        }

        public Builder putInt(String key, int value) {
            return put(key, value);
        }

        public Builder putBoolean(String key, boolean value) {
            return put(key, value);
        }

        public TagsBundle build() {
            return new TagsBundle(values);
        }

        private Builder put(String key, Object value) {
            try {
                values.put(key, value == null ? JSONObject.NULL : value);
            } catch (JSONException ignored) {
            }
            return this;
        }
    }
}
