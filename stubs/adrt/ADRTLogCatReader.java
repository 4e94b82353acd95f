// Stand-in for the IDE's debug log bridge (adrt), which no registry serves. The app only hands it
// its context on start; outside that IDE there is no log to forward, so it does nothing.
package adrt;

import android.content.Context;

public class ADRTLogCatReader {
	public static void onContext(Context context, String idePackage) {
	}
}
