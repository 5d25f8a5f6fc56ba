package com.lormelin.anxiety.Test;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * onReceive must return quickly, so the work is queued as a job on NotificationService1.
 */
public class AlarmReceiver1 extends BroadcastReceiver {
    /*
    When the alarm is up, start the intent service.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Put it on the queue to be dispatched asynchronously.
        NotificationService1.enqueueWork(context, intent);
    }
}
