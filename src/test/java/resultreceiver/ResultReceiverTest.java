/*
 * Tests for the ResultReceiver in this package. A receiver written to a Parcel and read back must
 * forward each send to the instance that was written. A receiver holding a Handler must post each
 * result to it instead of calling onReceiveResult at once. Recorder turns results into strings so
 * whole sequences compare as one list.
 */
package resultreceiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultReceiverTest {

    /** Records each result as "code:text". */
    static final class Recorder extends ResultReceiver {
        final List<String> results = new ArrayList<>();

        Recorder(Handler handler) {
            super(handler);
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            // String concatenation turns a null bundle, or a bundle without "text", into
            // "code:null".
            results.add(resultCode + ":" + (resultData == null ? null : resultData.getString("text")));
        }
    }

    private static ResultReceiver throughParcel(ResultReceiver receiver) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeParcelable(receiver, 0);
            // Writing leaves the position at the end, so it must be reset to 0 or the read would
            // find no data.
            parcel.setDataPosition(0);
            return parcel.readParcelable(ResultReceiver.class.getClassLoader(), ResultReceiver.class);
        } finally {
            parcel.recycle();
        }
    }

    private static Bundle text(String text) {
        Bundle bundle = new Bundle();
        bundle.putString("text", text);
        return bundle;
    }

    @Test
    public void copyReadFromParcelSendsToTheWriter() {
        // With no handler, results reach the writer during send itself, so no looper needs idling.
        Recorder writer = new Recorder(null);
        ResultReceiver copy = throughParcel(writer);
        copy.send(7, text("calm"));
        copy.send(8, null);
        assertEquals(List.of("7:calm", "8:null"), writer.results);
    }

    @Test
    public void copySendsThroughTheWritersHandler() {
        Recorder writer = new Recorder(new Handler(Looper.getMainLooper()));
        ResultReceiver copy = throughParcel(writer);
        copy.send(7, text("calm"));
        // Nothing has arrived yet: the copy routes through the writer's handler, and the posted
        // message runs only once the main looper is idled.
        assertTrue(writer.results.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("7:calm"), writer.results);
    }

    @Test
    public void writerSendsToItselfThroughItsHandler() {
        Recorder writer = new Recorder(new Handler(Looper.getMainLooper()));
        writer.send(3, text("self"));
        assertTrue(writer.results.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("3:self"), writer.results);
    }
}
