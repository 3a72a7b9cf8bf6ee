// Stand-in for Firebase / Play services tasks (not served for this support-library app): only the members this app calls.
package com.google.firebase.messaging;

import android.support.annotation.NonNull;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** Topic subscriptions are kept in memory; nothing reaches a push service. */
public class FirebaseMessaging {
    private static final String TAG = "FirebaseMessaging";
    private static final String TOPIC_PATTERN = "[a-zA-Z0-9-_.~%]{1,900}";
    private static FirebaseMessaging instance;

    private final Set<String> topics = new LinkedHashSet<>();

    private FirebaseMessaging() {
    }

    @NonNull
    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** @throws IllegalArgumentException if the topic name is not valid */
    @NonNull
    public Task<Void> subscribeToTopic(@NonNull String topic) {
        String name = checkTopic(topic);
        synchronized (topics) {
            topics.add(name);
        }
        Log.d(TAG, "subscribed to " + name);
        return Tasks.forResult(null);
    }

    /** @throws IllegalArgumentException if the topic name is not valid */
    @NonNull
    public Task<Void> unsubscribeFromTopic(@NonNull String topic) {
        String name = checkTopic(topic);
        synchronized (topics) {
            topics.remove(name);
        }
        Log.d(TAG, "unsubscribed from " + name);
        return Tasks.forResult(null);
    }

    /** The subscribed topics (stand-in only, for inspection). */
    public Set<String> getSubscribedTopics() {
        synchronized (topics) {
            return Collections.unmodifiableSet(new LinkedHashSet<>(topics));
        }
    }

    private static String checkTopic(String topic) {
        String name = topic != null && topic.startsWith("/topics/") ? topic.substring("/topics/".length()) : topic;
        if (name == null || !name.matches(TOPIC_PATTERN)) {
            throw new IllegalArgumentException("Invalid topic name: " + topic);
        }
        return name;
    }
}
