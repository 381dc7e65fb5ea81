/*
 * An empty subclass of MLUApplication, so all application behaviour comes from that base class.
 */
package com.lib.csmaster.sdk;

import com.melredor.MLUApplication;

public class CSMasterApplication extends MLUApplication {

}
