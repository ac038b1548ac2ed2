// Stand-in for the Facebook SDK 3's share dialog: it keeps what it is given and, presented, hands
// back a call that holds it; no dialog shows.
package com.facebook.widget;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;

public class FacebookDialog {
    private final Map<String, String> fields;

    private FacebookDialog(Map<String, String> fields) {
        this.fields = fields;
    }

    public PendingCall present() {
        return new PendingCall(fields);
    }

    public static class PendingCall {
        private final Map<String, String> fields;

        PendingCall(Map<String, String> fields) {
            this.fields = fields;
        }

        /**
         * Reads back a field the builder set, or null if it was never set; the SDK's PendingCall
         * has no such getter.
         */
        public String get(String field) {
            return fields.get(field);
        }
    }

    public static class ShareDialogBuilder {
        private final Map<String, String> fields = new HashMap<>();

        public ShareDialogBuilder(Activity activity) {
        }

        private ShareDialogBuilder put(String field, String value) {
            fields.put(field, value);
            return this;
        }

        public ShareDialogBuilder setApplicationName(String value) {
            return put("applicationName", value);
        }

        public ShareDialogBuilder setCaption(String value) {
            return put("caption", value);
        }

        public ShareDialogBuilder setDescription(String value) {
            return put("description", value);
        }

        public ShareDialogBuilder setLink(String value) {
            return put("link", value);
        }

        public ShareDialogBuilder setPicture(String value) {
            return put("picture", value);
        }

        public ShareDialogBuilder setName(String value) {
            return put("name", value);
        }

        public FacebookDialog build() {
            return new FacebookDialog(new HashMap<>(fields));
        }
    }
}
