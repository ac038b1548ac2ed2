// Stand-in for the Facebook SDK 3's Response: the Graph object a request gave back, or its error.
package com.facebook;

import com.facebook.model.GraphObject;
import com.facebook.model.GraphUser;
import org.json.JSONObject;

public class Response {
    private final GraphUser graphObject;
    private final FacebookRequestError error;

    Response(final JSONObject json, FacebookRequestError error) {
        this.error = error;
        this.graphObject = json == null ? null : new GraphUser() {
            @Override
            public Object getProperty(String propertyName) {
                return json.opt(propertyName);
            }

            @Override
            public String getId() {
                return json.optString("id", null);
            }

            @Override
            public String getName() {
                return json.optString("name", null);
            }

            @Override
            public String getBirthday() {
                return json.optString("birthday", null);
            }

            @Override
            public String toString() {
                return json.toString();
            }
        };
    }

    public GraphObject getGraphObject() {
        return graphObject;
    }

    public FacebookRequestError getError() {
        return error;
    }

    @Override
    public String toString() {
        return "{Response: " + (error != null ? error : graphObject) + "}";
    }
}
