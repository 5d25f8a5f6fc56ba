/*
 * Checks with Robolectric that clicking an AccessibilityClickableSpan performs exactly one action
 * on the node it wraps and passes the span's id in the action arguments.
 */
package app.accessibility;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccessibilityClickableSpanTest {

    @Test
    public void clickHandsActionAndSpanIdToTheOwningNode() {
        AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain();
        // The arguments are span id 5, the wrapped node and action id 42. Distinct values let the
        // assertions tell them apart.
        AccessibilityClickableSpan span = new AccessibilityClickableSpan(5, AccessibilityNodeInfoCompat.wrap(info), 42);
        span.onClick(new View(RuntimeEnvironment.getApplication()));
        List<Pair<Integer, Bundle>> performed = shadowOf(info).getPerformedActionsWithArgs();
        assertEquals(1, performed.size());
        assertEquals(42, (int) performed.get(0).first);
        // The -1 default makes a missing key fail the check instead of passing as 0.
        assertEquals(5, performed.get(0).second.getInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", -1));
    }
}
