/*
 * A clickable span that turns a tap on linked text into an accessibility action: onClick asks the
 * stored node to perform the stored action code, passing this span's id in a Bundle.
 */
package app.accessibility;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class AccessibilityClickableSpan extends ClickableSpan {
    private final int actionCode;
    private final AccessibilityNodeInfoCompat owner;
    private final int spanId;

    public AccessibilityClickableSpan(int spanId, AccessibilityNodeInfoCompat owner, int actionCode) {
        this.spanId = spanId;
        this.owner = owner;
        this.actionCode = actionCode;
    }

    @Override
    public void onClick(View view) {
        // Each tap builds a fresh Bundle, so nothing carries over between clicks.
        Bundle bundle = new Bundle();
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.spanId);
        this.owner.performAction(this.actionCode, bundle);
    }
}
