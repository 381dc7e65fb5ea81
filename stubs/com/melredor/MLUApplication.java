// Stand-in for the MelreDor SDK's application class; it adds nothing here.
package com.melredor;

import android.app.Application;

public class MLUApplication extends Application {
}
