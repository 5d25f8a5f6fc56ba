package app.resources;

import com.google.firebase.analytics.FirebaseAnalytics;

// Holds Firebase Analytics instance so other classes can use it
public abstract class FirebaseAnalyticsHolder {

    // Firebase analytics instance
    private static FirebaseAnalytics firebaseAnalyticsInstance;

    // Get the instance
    public static final FirebaseAnalytics getAnalytics() {

        // Return object
        return firebaseAnalyticsInstance;
    }

    // Set the instance
    public static final void setAnalytics(FirebaseAnalytics analytics) {
        // getAnalytics returns null until this has been called; the last value set wins.
        firebaseAnalyticsInstance = analytics;
    }
}
