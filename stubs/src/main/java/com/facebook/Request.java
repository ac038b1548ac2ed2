// Stand-in for the Facebook SDK 3's Graph requests. They are answered here, later on the main
// looper (executeAndWait at once): "me" gives the signed-in user, a POST of "score" to me/scores
// keeps that user's score, GET <app id>/scores lists the kept scores highest first, and the friend
// lists are empty. A request on a session that is not open gets an error.
package com.facebook;

import android.os.Bundle;
import com.facebook.model.GraphUser;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Request {
    public interface Callback {
        void onCompleted(Response response);
    }

    public interface GraphUserCallback {
        void onCompleted(GraphUser user, Response response);
    }

    public interface GraphUserListCallback {
        void onCompleted(List<GraphUser> users, Response response);
    }

    /** Kept scores by user id, with the names they were posted under. */
    private static final Map<String, Integer> scores = new LinkedHashMap<>();
    private static final Map<String, String> names = new LinkedHashMap<>();

    private final Session session;
    private final String graphPath;
    private final Bundle parameters;
    private final HttpMethod httpMethod;
    private final Callback callback;

    public Request(Session session, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
        this.session = session;
        this.graphPath = graphPath.startsWith("/") ? graphPath.substring(1) : graphPath;
        this.parameters = parameters;
        this.httpMethod = httpMethod;
        this.callback = callback;
    }

    public static Request newGraphPathRequest(Session session, String graphPath, Callback callback) {
        return new Request(session, graphPath, null, HttpMethod.GET, callback);
    }

    public static Request newMeRequest(Session session, final GraphUserCallback callback) {
        return new Request(session, "me", null, HttpMethod.GET, new Callback() {
            @Override
            public void onCompleted(Response response) {
                callback.onCompleted((GraphUser) response.getGraphObject(), response);
            }
        });
    }

    public static Request newMyFriendsRequest(Session session, final GraphUserListCallback callback) {
        return new Request(session, "me/friends", null, HttpMethod.GET, new Callback() {
            @Override
            public void onCompleted(Response response) {
                callback.onCompleted(new ArrayList<GraphUser>(), response);
            }
        });
    }

    public static void executeMeRequestAsync(Session session, GraphUserCallback callback) {
        newMeRequest(session, callback).executeAsync();
    }

    public static void executeBatchAsync(Request... requests) {
        for (Request request : requests) {
            request.executeAsync();
        }
    }

    public void executeAsync() {
        Session.post(new Runnable() {
            @Override
            public void run() {
                executeAndWait();
            }
        });
    }

    public Response executeAndWait() {
        Response response = answer();
        if (callback != null) {
            callback.onCompleted(response);
        }
        return response;
    }

    private Response answer() {
        if (session == null || !session.isOpened()) {
            return new Response(null, new FacebookRequestError("Session is not open"));
        }
        try {
            if (graphPath.equals("me")) {
                return new Response(new JSONObject().put("id", Session.USER_ID).put("name", Session.USER_NAME), null);
            }
            if (graphPath.equals("me/scores") && httpMethod == HttpMethod.POST) {
                scores.put(Session.USER_ID, Integer.parseInt(parameters.getString("score")));
                names.put(Session.USER_ID, Session.USER_NAME);
                return new Response(new JSONObject().put("success", true), null);
            }
            if (graphPath.endsWith("/scores") && httpMethod == HttpMethod.GET) {
                List<String> ids = new ArrayList<>(scores.keySet());
                ids.sort((a, b) -> scores.get(b) - scores.get(a));
                JSONArray data = new JSONArray();
                for (String id : ids) {
                    data.put(new JSONObject().put("score", scores.get(id))
                            .put("user", new JSONObject().put("id", id).put("name", names.get(id))));
                }
                return new Response(new JSONObject().put("data", data), null);
            }
            if (graphPath.equals("me/invitable_friends") || graphPath.equals("me/friends")) {
                return new Response(new JSONObject().put("data", new JSONArray()), null);
            }
        } catch (JSONException | NumberFormatException | NullPointerException e) {
            return new Response(null, new FacebookRequestError(e.toString()));
        }
        return new Response(null, new FacebookRequestError("Unknown path " + graphPath));
    }
}
